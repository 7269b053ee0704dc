/*
 * Holds build-wide values in public static fields that the constructor fills in, so every new
 * instance rewrites version, build date, format version and wiki links, while language keeps
 * whatever was last assigned to it. The constructor also resolves an options.txt path, preferring
 * a dist folder beneath the working directory.
 */
package launcher;

import java.io.File;

/**
 * This class holds build specific information about the application.
 */
public final class AppInfo {
    
    /** The application's version string. */
    public static String version;
    
    /** Build date in DDMMMYY/hh:mm format */
    public static String buildDate;

    /** Format version number. */
    public static int formatVersion;
    
    /** Language code, defaults to English. */
    public static String language = "en";
    
    /** URL to the wiki page of this version. */
    public static String versionWikiUrl;
    
    /** URL to the "getting started" guide page on the wiki. */
    public static String gettingStartedUrl;
    
    /**
     * Sets the build information and resolves the location
     * of the options.txt file (Minecraft). The location is not stored.
     */
    public AppInfo() {
        version = "0.984";
        buildDate = "29Oct12/10:49";
        formatVersion = 2;
        // The version is appended here, so this link follows the value assigned two lines above
        // and must stay after it.
        versionWikiUrl = "http://launcher.example/wiki/index.php?title=Release_" + version;
        gettingStartedUrl = "http://launcher.example/wiki/index.php?title=Getting_started";
        
        StringBuilder builder = new StringBuilder();
        String minecraftFolder = "minecraft";
        File optionsFile;
        // An existing dist directory relative to the working directory selects dist/minecraft;
        // otherwise minecraft is resolved directly against the working directory, and
        // getAbsoluteFile turns either into a full path.
        if (new File("dist" + File.separatorChar).exists()) {
            optionsFile = new File("dist" + File.separatorChar + minecraftFolder);
        } else {
            optionsFile = new File(minecraftFolder);
        }
        builder.append(optionsFile.getAbsoluteFile());
        builder.append("/options.txt");
    }
}
