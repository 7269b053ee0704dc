/*
 * The rules of one table's filter panel, read from its controls when built: the map language,
 * the tag (combo index 0 = all, index i+1 = category id i), a search text matched against the name
 * (search-by 0), author (1) or id (2), only maps owned by the logged-in user, and (online list)
 * hiding maps already in the local list. Empty combos mean no restriction.
 */
package lanmetix.ui.maptable.filter;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import app.util.Localizer;
import lanmetix.map.MapInfo;
import lanmetix.maptable.MapTable;
import lanmetix.settings.MapSelection;

public class MapFilter {

    private final int column;
    private final boolean caseSensitive;
    private final MapTable table;
    private final String language;
    private final int tagIndex;
    private final String searchText;
    private final int searchBy;
    private final boolean ownedByMe;
    private final boolean hideDownloaded;
    private ArrayList localMaps = new ArrayList();

    public MapFilter(int column, boolean caseSensitive, MapTable table, JComboBox languageCombo, JComboBox tagCombo,
            JTextField searchField, JComboBox searchByCombo, boolean ownedByMe, boolean hideDownloaded) {
        this.column = column;
        this.caseSensitive = caseSensitive;
        this.table = table;
        Object selectedLanguage = languageCombo.getSelectedItem();
        this.language = selectedLanguage == null ? null : Localizer.getLanguageKey(selectedLanguage.toString());
        this.tagIndex = tagCombo.getSelectedIndex();
        this.searchText = searchField.getText() == null ? "" : searchField.getText();
        this.searchBy = searchByCombo.getSelectedIndex();
        this.ownedByMe = ownedByMe;
        this.hideDownloaded = hideDownloaded;
    }

    public int getColumn() {
        return column;
    }

    public MapTable getTable() {
        return table;
    }

    /**
     * @param maps the local maps, whose ids hideDownloaded hides
     */
    public void setLocalMaps(ArrayList maps) {
        this.localMaps = maps;
    }

    public boolean include(MapInfo map) {
        if (language != null && !map.getLanguages().isEmpty() && !map.getLanguages().contains(language)) {
            return false;
        }
        if (tagIndex > 0 && !hasTag(map, Integer.toString(tagIndex - 1))) {
            return false;
        }
        if (!searchText.equals("")) {
            String value = searchBy == 1 ? map.getAuthor() : searchBy == 2 ? map.getId() : map.getName(language == null ? "en" : language);
            if (!(caseSensitive ? value.contains(searchText) : value.toLowerCase().contains(searchText.toLowerCase()))) {
                return false;
            }
        }
        if (ownedByMe && !map.getAuthorUsername().equalsIgnoreCase(MapSelection.getInstance().getUser())) {
            return false;
        }
        if (hideDownloaded) {
            for (Object local : localMaps) {
                if (((MapInfo) local).getId().equalsIgnoreCase(map.getId())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean hasTag(MapInfo map, String id) {
        for (int i = 0; i < map.getTagCount(); i++) {
            if (map.getTag(i).equals(id)) {
                return true;
            }
        }
        return false;
    }
}
