/*
 * A world template in the local templates folder. Its metadata (the same fields as MapInfo) is
 * kept in MCEdu/mapinfo.ini inside the template folder; a folder without one is listed under its
 * folder name, with the folder name as its id. Screenshots are the files in MCEdu/screenshots.
 */
package lanmetix.map;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import lanmetix.util.FileHelper;

public class LocalMap extends MapInfo {

    public static final String INFO_FILE = "MCEdu" + File.separator + "mapinfo.ini";

    private final File folder;

    public LocalMap(File folder) {
        super(readInfo(folder));
        this.folder = folder;
        if (get("uniqueid").equals("")) {
            fields.put("uniqueid", folder.getName());
        }
        if (get("title").equals("")) {
            fields.put("title", SPLIT + "EN" + folder.getName());
        }
        setSize(FileHelper.getFolderSize(folder.getPath()));
    }

    private static Map<String, String> readInfo(File folder) {
        Map<String, String> values = new LinkedHashMap<String, String>();
        File info = new File(folder, INFO_FILE);
        if (info.isFile()) {
            Properties props = new Properties();
            try {
                Reader in = new InputStreamReader(new FileInputStream(info), "UTF-8");
                props.load(in);
                in.close();
            } catch (IOException e) {
                System.out.println("Could not read " + info + ": " + e);
            }
            for (String key : props.stringPropertyNames()) {
                values.put(key, props.getProperty(key));
            }
        }
        return values;
    }

    /**
     * Writes the map's fields into folder/MCEdu/mapinfo.ini.
     */
    public static void writeInfo(File folder, MapInfo map) throws IOException {
        File info = new File(folder, INFO_FILE);
        info.getParentFile().mkdirs();
        Properties props = new Properties();
        props.putAll(map.getFields());
        Writer out = new OutputStreamWriter(new FileOutputStream(info), "UTF-8");
        props.store(out, null);
        out.close();
    }

    public File getFolder() {
        return folder;
    }

    public File getWorldSettingsFile() {
        return new File(folder, "EduWorldSettings.ini");
    }

    public void setSize(long size) {
        fields.put("size", Long.toString(size));
    }

    @Override
    public int getScreenshotCount() {
        File[] shots = new File(folder, "MCEdu" + File.separator + "screenshots").listFiles();
        return shots == null ? 0 : shots.length;
    }
}
