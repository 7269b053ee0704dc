/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** WorldEdit settings read from a properties file (a missing file leaves the defaults). */
public class PropertiesConfiguration {
    protected final File path;
    protected final Properties properties = new Properties();

    public PropertiesConfiguration(File path) { this.path = path; }

    public void load() {
        if (!path.isFile()) return;
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException e) {
            System.out.println("Could not read " + path + ": " + e);
        }
    }
}
