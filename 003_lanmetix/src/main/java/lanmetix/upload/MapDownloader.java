/*
 * Downloads one online world template: fetches its zip from the map library server with
 * progress (state 101), unpacks it into a new folder of the local templates folder (102), writes
 * the server's metadata into the folder's MCEdu/mapinfo.ini (so the local copy keeps the map's id)
 * and finishes (103).
 */
package lanmetix.upload;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.util.LookAndFeelManager;
import lanmetix.exceptions.AuthenticationException;
import lanmetix.lanmetix.GUI.GUILanmeTix;
import lanmetix.map.LocalMap;
import lanmetix.map.MapInfo;
import lanmetix.settings.MapSelection;
import lanmetix.settings.PathRegistry;
import lanmetix.util.FileHelper;

/**
 * A download task: the true passed to MapTask marks it as a download, and each setState call makes
 * the map controller redraw the progress with the current state.
 */
public final class MapDownloader extends MapTask {

    public MapDownloader(GUILanmeTix gui, MapInfo map, String language) {
        super(true, gui, language);
        setMapData(map);
    }

    @Override
    public void run() {
        MapInfo map = getMapData();
        // Every character outside letters, digits, underscore and hyphen becomes an underscore, so
        // an id "a/b c" gives a_b_c.zip in the transfer folder.
        File zip = new File(PathRegistry.getInstance().transferDir, map.getId().replaceAll("[^A-Za-z0-9_-]", "_") + ".zip");
        try {
            // Each state is set before its step starts, so the window shows the step in progress.
            setState(101);
            download(zip);
            setState(102);
            File folder = new File(PathRegistry.getInstance().templatesDir, folderName(map));
            unzip(zip, folder);
            LocalMap.writeInfo(folder, map);
            setState(103);
        } catch (AuthenticationException e) {
            LookAndFeelManager.showMessage("AUTHENTICATION_FAILED", e.getMessage());
        } catch (Exception e) {
            LookAndFeelManager.showError("", "Error downloading map.", e.toString());
        }
        // Runs after success and after failure; if the zip was never created, delete just returns
        // false.
        zip.delete();
    }

    private void download(File zip) throws IOException, AuthenticationException {
        URL url = new URL(PathRegistry.getInstance().downloadUrl + "?uniqueid=" + FileHelper.urlEncode(getMapData().getId())
                + "&sesid=" + MapSelection.getInstance().getSessionId());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // -1 when the server sends no length; percent then stays 0.
        int total = connection.getContentLength();
        InputStream in = new BufferedInputStream(connection.getInputStream());
        // A text reply means the server sent an error instead of a zip; "AUTHENTICATION_FAILED
        // SessionExpired", for example, becomes an AuthenticationException with "SessionExpired".
        if (connection.getContentType() != null && connection.getContentType().startsWith("text")) {
            String reply = new String(in.readAllBytes(), "UTF-8").trim();
            in.close();
            if (reply.startsWith("AUTHENTICATION_FAILED")) {
                throw new AuthenticationException(reply.replace("AUTHENTICATION_FAILED", "").trim());
            }
            throw new IOException(reply);
        }
        OutputStream out = new FileOutputStream(zip);
        byte[] buffer = new byte[8192];
        int read;
        int written = 0;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            written += read;
            // With 4096 of 8192 bytes written, percent is 50.0.
            percent = total > 0 ? written * 100.0 / total : 0;
            gui.notifyProgress(getMapData().getId(), total, written);
        }
        out.close();
        in.close();
    }

    /**
     * The map's name made fit for a folder name; the id is added when that folder exists.
     */
    private String folderName(MapInfo map) {
        // Keeps letters, digits, spaces, underscores and hyphens, so "My map: 2" becomes "My map_
        // 2".
        String name = map.getName(language).replaceAll("[^\\p{L}\\p{N} _-]", "_").trim();
        // An empty or taken name gets the cleaned id, so "Castle" with id x.1 becomes Castle_x_1
        // and an empty name becomes _x_1.
        if (name.equals("") || new File(PathRegistry.getInstance().templatesDir, name).exists()) {
            name = name + "_" + map.getId().replaceAll("[^A-Za-z0-9_-]", "_");
        }
        return name;
    }

    private static void unzip(File zip, File folder) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        byte[] buffer = new byte[8192];
        ZipEntry entry;
        while ((entry = in.getNextEntry()) != null) {
            File target = new File(folder, entry.getName());
            // Entries whose path resolves outside the folder, such as "../x", are skipped; the
            // appended separator keeps a sibling like folderX from matching.
            if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                continue;
            }
            if (entry.isDirectory()) {
                target.mkdirs();
                continue;
            }
            // The parent is created because a zip may list a file without a separate entry for its
            // folder.
            target.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(target);
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
        }
        in.close();
        // Makes sure the folder exists even when the zip had no usable entries, before writeInfo
        // writes into it.
        folder.mkdirs();
    }
}
