/*
 * Folders and addresses of the map library. Paths are relative to the working folder of the
 * server tool (<base>/servertool). The map library server's address is the setting "server" in
 * the library's settings file (the same ini that keeps the remembered login); it defaults to this
 * machine. Every server address is built from it.
 */
package lanmetix.settings;

import java.io.File;

import lanmetix.util.FileHelper;

public final class PathRegistry {

    private static PathRegistry instance;

    /** The library's ini: keys usr, auth (remembered login) and server (server address). */
    public String settingsFile = "settings" + File.separator + "maplibrarysettings.ini";
    /** Local world templates, one folder each. */
    public String templatesDir = "worlds" + File.separator + "templates" + File.separator;
    /** Where uploads are zipped and downloads are stored before unpacking. */
    public String transferDir = System.getProperty("java.io.tmpdir");
    /** The server listing as last downloaded. */
    public String listingFile = "settings" + File.separator + "maplisting.txt";

    public String serverUrl;
    public String loginUrl;
    public String listUrl;
    public String downloadUrl;
    public String uploadUrl;
    public String reportUrl;
    public String thumbnailUrl;
    public String mapPageUrl;
    public String forgotPasswordPage;
    public String localizedForgotPasswordPage;

    private PathRegistry() {
        String server = FileHelper.readIniValue(settingsFile, "server");
        setServer(server == null || server.equals("") ? "http://localhost:8642/" : server);
    }

    public static synchronized PathRegistry getInstance() {
        if (instance == null) {
            instance = new PathRegistry();
        }
        return instance;
    }

    /**
     * Points every server address at the given server, e.g. http://localhost:8642/
     */
    public void setServer(String server) {
        serverUrl = server.endsWith("/") ? server : server + "/";
        loginUrl = serverUrl + "login";
        listUrl = serverUrl + "list";
        downloadUrl = serverUrl + "download";
        uploadUrl = serverUrl + "upload";
        reportUrl = serverUrl + "report";
        thumbnailUrl = serverUrl + "thumbnail";
        mapPageUrl = serverUrl + "map";
        forgotPasswordPage = serverUrl + "forgot";
        localizedForgotPasswordPage = serverUrl + "forgot?lang=fi";
    }
}
