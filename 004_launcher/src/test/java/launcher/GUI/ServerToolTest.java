/*
 * Checks the server tool button. The test builds an empty jar whose manifest starts ToolStarted
 * with the test classes on its class path, then clicks the button and expects the launcher to exit
 * with status 0. A second click should show a wait notice instead. A security manager turns the
 * exit into an exception so the test JVM keeps running, and it is removed again in finally. Last,
 * the test polls for the file that the started tool writes.
 */
package launcher.GUI;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

@Tag("launcher")
class ServerToolTest {

    @AfterEach
    void tearDown() {
        Install.closeAll();
    }

    @Test
    void startsTheServerToolInItsFolderExitsAndRefusesASecondClick() throws Exception {
        Install.clean();
        Install.settings();
        File jar = new File(Install.BASE, "servertool/AldaRen.jar");
        jar.getParentFile().mkdirs();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, ToolStarted.class.getName());
        manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH,
                ToolStarted.class.getProtectionDomain().getCodeSource().getLocation().toString());
        new JarOutputStream(new FileOutputStream(jar), manifest).close();

        LauncherGUI gui = new LauncherGUI();
        assertTrue(LauncherGUITest.visibleButtons(gui).contains("Start the server tool"));
        // The first click ends in System.exit(0), which this manager turns into a
        // SecurityException whose message carries the status.
        System.setSecurityManager(new LauncherGUITest.NoExit());
        try {
            SecurityException exit = assertThrows(SecurityException.class,
                    () -> LauncherGUI.serverToolActionPerformed(gui, null));
            assertEquals("exit 0", exit.getMessage());
            // The second click runs on another thread because it blocks on a modal notice that
            // this thread has to answer.
            Install.async(() -> LauncherGUI.serverToolActionPerformed(gui, null));
            assertEquals("Notice|You already tried to start Server Tool. Please wait a few seconds before starting it again.",
                    Install.answer(Install.dialog(3000), JOptionPane.OK_OPTION));
        } finally {
            System.setSecurityManager(null);
        }
        File started = new File(Install.BASE, "servertool/started.txt");
        // ToolStarted writes started.txt relative to its working folder, so finding it under
        // servertool shows the tool ran there; the separate JVM gets up to 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!started.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals("started", Install.read("servertool/started.txt"));
    }
}
