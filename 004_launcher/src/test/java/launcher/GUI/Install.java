package launcher.GUI;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: the install folder is the test JVM's working folder (its own folder under the build
 * folder, see the pom), emptied before each test; modal dialogs are found and answered.
 */
final class Install {

    static final File BASE = new File("").getAbsoluteFile();

    static void clean() {
        for (String name : new String[] {"launcher_res", "minecraft", "servertool", "debug", "dist", "updates", "edutmp"}) {
            delete(new File(BASE, name));
        }
    }

    static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    static final String INI = "launcher_res/settings/launchersettings.ini";

    /** The launcher's settings file as the first start leaves it. */
    static void settings() throws Exception {
        file(INI, "language=en\n");
    }

    static File file(String path, String content) throws Exception {
        File f = new File(BASE, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content.getBytes("UTF-8"));
        return f;
    }

    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(BASE, path).toPath()), "UTF-8");
    }

    static String ini(String path, String key) throws Exception {
        Properties p = new Properties();
        FileInputStream in = new FileInputStream(new File(BASE, path));
        p.load(in);
        in.close();
        return p.getProperty(key);
    }

    /** Runs a handler that may block on a modal dialog. */
    static Thread async(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** The option pane of the first dialog that shows within the time, or null. */
    static JOptionPane dialog(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()
                        && ((JDialog) w).getContentPane().getComponentCount() > 0
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Closes the dialog of the pane with the given answer; returns "title|message". */
    static String answer(JOptionPane pane, Object value) throws Exception {
        JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(pane);
        String text = dialog.getTitle() + "|" + pane.getMessage();
        // A dialog clears its value when its shown event arrives: answer after that, until it closes.
        Thread.sleep(300);
        for (int i = 0; i < 50 && dialog.isShowing(); i++) {
            SwingUtilities.invokeAndWait(() -> pane.setValue(value));
            Thread.sleep(100);
        }
        return text;
    }

    /** Disposes every window the test left open. */
    static void closeAll() {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }
}
