/*
 * Test helpers of the map library: a map library server stand-in started in-process on a free
 * port, with the library's folders and settings in a temporary folder, a library window with the
 * wizard's start screen behind it, and closing of the message dialogs the jobs show.
 */
package lanmetix.lanmetix.GUI;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import GUI.AldaRenGUI;
import lanmetix.settings.MapSelection;
import lanmetix.settings.PathRegistry;
import stubs.library.MapLibraryServer;

final class LibraryTestSupport {

    final File root;
    final File templates;
    final File serverFolder;
    final MapLibraryServer server;

    LibraryTestSupport() throws IOException {
        root = Files.createTempDirectory("maplibrary").toFile();
        templates = new File(root, "templates");
        templates.mkdirs();
        serverFolder = new File(root, "server");
        server = new MapLibraryServer(serverFolder);
        server.addUser("teacher", "secret");
        int port = server.start(0);
        PathRegistry paths = PathRegistry.getInstance();
        paths.setServer("http://localhost:" + port + "/");
        paths.templatesDir = templates.getPath() + File.separator;
        paths.transferDir = root.getPath();
        paths.settingsFile = new File(root, "maplibrarysettings.ini").getPath();
        paths.listingFile = new File(root, "maplisting.txt").getPath();
        MapSelection.getInstance().clear();
    }

    void close() throws IOException {
        server.stop();
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
        Files.walk(root.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
    }

    static GUILanmeTix newLibrary() {
        AldaRenGUI wizard = new AldaRenGUI();
        return wizard.startGUI.getLanmeTix();
    }

    /**
     * The showing window of a type, such as the windows the map library's own start opens.
     */
    static <T extends Window> T showing(Class<T> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        return null;
    }

    /**
     * Runs a user's action on the event thread, as Swing runs it.
     */
    static void onEdt(Runnable action) throws Exception {
        java.awt.EventQueue.invokeAndWait(action);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    /**
     * Waits for a message dialog, closes it and returns its message.
     */
    static String closeDialog() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = find((JDialog) w);
                    String message = pane == null ? "" : String.valueOf(pane.getMessage());
                    w.dispose();
                    return message;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static JOptionPane find(JDialog dialog) {
        for (java.awt.Component c : dialog.getContentPane().getComponents()) {
            if (c instanceof JOptionPane) {
                return (JOptionPane) c;
            }
        }
        return null;
    }

    /**
     * Makes a local world template folder with a map file and map information.
     */
    File template(String name, String id) throws IOException {
        File folder = new File(templates, name);
        new File(folder, "region").mkdirs();
        Files.write(new File(folder, "level.dat").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(folder, "region/r.0.0.mca").toPath(), new byte[2000]);
        Files.write(new File(folder, "README").toPath(), "no extension".getBytes());
        new File(folder, "MCEdu").mkdirs();
        Files.write(new File(folder, "MCEdu/mapinfo.ini").toPath(), ("uniqueid=" + id + "\ntitle=<I8SPLIT>EN" + name
                + "<I8SPLIT>FI" + name + " fi\nauthor=Teacher\nauthorusername=teacher\ntags=2\n").getBytes("UTF-8"));
        return folder;
    }
}
