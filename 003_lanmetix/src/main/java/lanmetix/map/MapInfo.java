/*
 * One world template as the map library server lists it. The fields are the ones an upload sends
 * (uniqueid, title, description, author, authorusername, size, tags, rating, shotamount,
 * mapversion, eduversion, creationtime). title and description hold one text per language, each
 * starting with <I8SPLIT> and the upper-case language code, e.g. <I8SPLIT>ENCastle<I8SPLIT>FILinna.
 * The server listing is a run of records, each a URL-encoded query string ended by ';'.
 */
package lanmetix.map;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapInfo {

    public static final String SPLIT = "<I8SPLIT>";

    protected final Map<String, String> fields = new LinkedHashMap<String, String>();

    public MapInfo(Map<String, String> values) {
        fields.putAll(values);
    }

    /**
     * Reads a server listing into maps; empty records are skipped.
     */
    public static List<MapInfo> parseListing(String listing) {
        List<MapInfo> maps = new ArrayList<MapInfo>();
        for (String record : listing.split(";")) {
            if (!record.trim().equals("")) {
                maps.add(parse(record.trim()));
            }
        }
        return maps;
    }

    /**
     * Reads one record: key=value pairs joined by '&', values URL-encoded.
     */
    public static MapInfo parse(String record) {
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (String pair : record.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    values.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return new MapInfo(values);
    }

    public static MapInfo fromLocalMap(LocalMap map) {
        return new MapInfo(map.fields);
    }

    public Map<String, String> getFields() {
        return fields;
    }

    protected final String get(String key) {
        String value = fields.get(key);
        return value == null ? "" : value;
    }

    /**
     * The text for the language, else the first text given, else the whole field.
     */
    private String localized(String key, String language) {
        String text = get(key);
        if (!text.contains(SPLIT)) {
            return text;
        }
        String first = null;
        for (String part : text.split(SPLIT)) {
            if (part.length() < 2) {
                continue;
            }
            if (part.substring(0, 2).equalsIgnoreCase(language)) {
                return part.substring(2);
            }
            if (first == null) {
                first = part.substring(2);
            }
        }
        return first == null ? "" : first;
    }

    public String getId() {
        return get("uniqueid");
    }

    public String getName(String language) {
        return localized("title", language);
    }

    public String getDescription(String language) {
        return localized("description", language);
    }

    /**
     * @return the lower-case codes of the languages the title is given in
     */
    public List<String> getLanguages() {
        List<String> languages = new ArrayList<String>();
        if (get("title").contains(SPLIT)) {
            for (String part : get("title").split(SPLIT)) {
                if (part.length() >= 2) {
                    languages.add(part.substring(0, 2).toLowerCase());
                }
            }
        }
        return languages;
    }

    public String getAuthor() {
        return get("author");
    }

    public String getAuthorUsername() {
        return get("authorusername");
    }

    public String getRating() {
        return get("rating");
    }

    public int getScreenshotCount() {
        try {
            return Integer.parseInt(get("shotamount"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getMapVersion() {
        return get("mapversion");
    }

    public String getEduVersion() {
        return get("eduversion");
    }

    public String getCreationDate() {
        return get("creationtime");
    }

    public int getTagCount() {
        return get("tags").equals("") ? 0 : get("tags").split(",").length;
    }

    /**
     * @return the category id of the i-th tag
     */
    public String getTag(int i) {
        return get("tags").split(",")[i].trim();
    }

    public long getSize() {
        try {
            return Long.parseLong(get("size"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return the size in megabytes with two decimals
     */
    public String getSizeText() {
        return String.format(java.util.Locale.ROOT, "%.2f", getSize() / 1048576.0);
    }

    @Override
    public String toString() {
        return getName("en");
    }
}
