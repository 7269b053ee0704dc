/*
 * The server wizard's paths, relative to its working folder (the install's servertool folder), as
 * the launcher and the server mod expect them: the wizard ini in settings/, the game server in
 * server/, the world the server runs in worlds/tmpworld/ and the saved maps in worlds/savedmaps/.
 * Folder paths that get a file name appended end with a separator.
 */
package aldaren2;

import java.io.File;

import lanmetix.util.FileHelper;

public final class AldaRenConfig
{
    /** The working folder, ending with a separator; shown in front of the relative paths. */
    public String appDir = new File("").getAbsolutePath() + File.separator;
    public String serverProperties = "server/server.properties";
    public String serverJarName = "server/minecraftedu_server.jar";
    /** The wizard ini, also read by the server mod and written by the launcher and installer. */
    public String settingsFile = "settings/serverwizardsettings.ini";
    public String savedMapsDir = "worlds/savedmaps/";
    public String defaultWorldDir = "worlds/defaultworld";
    /** The world the server runs; the chosen map is copied into it before each start. */
    public String worldDir = "worlds/tmpworld/";
    public String backupDir = "worlds/backup/";
    /** A copy of the last chosen map, kept beside the backup. */
    public String materialDir = "worlds/backup/material/";
    /** The server's working folder, relative to appDir. */
    public String runDir = "server/";
    /** The server.properties level-name: worldDir as seen from the server's folder. */
    public String defaultLevelName = "../worlds/tmpworld";
    /** EduWorldSettings.ini of the map in use; set by initSettingsFile. */
    public String worldSettingsFile = "";

    /**
     * Takes the chosen map's EduWorldSettings.ini; a null path (no map chosen yet) keeps the
     * current one.
     */
    public void initSettingsFile(String path)
    {
        if (path != null)
        {
            worldSettingsFile = path;
        }
    }

    /** The wizard's language code from its ini, "en" when none is set. */
    public static String getLanguage()
    {
        String language = FileHelper.readIniValue(new AldaRenConfig().settingsFile, "language");
        if (language == null || language.trim().equals(""))
        {
            return "en";
        }
        return language.trim().toLowerCase();
    }
}
