/* Stand-in for the game server (host) that loads the mod: server.properties (missing keys give the default). */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ev {
    private final Properties properties = new Properties();

    public ev(File file) {
        // Without this file every key gives its default, whereas the real server writes a new
        // server.properties.
        if (!file.isFile()) return;
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            System.out.println("Failed to load " + file + ": " + e);
        }
    }

    public String a(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public int a(String key, int defaultValue) {
        try {
            return Integer.parseInt(properties.getProperty(key, "" + defaultValue).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
