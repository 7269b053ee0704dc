/*
 * Tests the create-shortcut action with user.home pointed at a temporary folder, so the Desktop it
 * writes to is under test control. One test creates a Desktop folder, then opens the shortcut jar
 * to check the install path stored in it and that no edutmp folder remains. The other test leaves
 * Desktop out and expects error 007 naming the missing path. tearDown restores user.home before
 * deleting the temporary folder.
 */
package launcher.GUI;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.jar.JarFile;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

@Tag("launcher")
class ShortcutTest {

    String home;
    File tempHome;

    @BeforeEach
    void setUp() throws Exception {
        Install.clean();
        Install.settings();
        // Keep the real home so tearDown can put it back; otherwise later tests would see a
        // deleted folder.
        home = System.getProperty("user.home");
        tempHome = Files.createTempDirectory("home").toFile();
        System.setProperty("user.home", tempHome.getPath());
    }

    @AfterEach
    void tearDown() {
        System.setProperty("user.home", home);
        Install.delete(tempHome);
        Install.closeAll();
    }

    @Test
    void createsADesktopShortcutThatStartsTheLauncherInItsFolder() throws Exception {
        new File(tempHome, "Desktop").mkdirs();
        LauncherGUI gui = new LauncherGUI();
        Install.async(() -> LauncherGUI.createShortcutActionPerformed(gui, null));
        assertEquals("Notice|The desktop shortcut was created.", Install.answer(Install.dialog(5000), JOptionPane.OK_OPTION));
        JarFile jar = new JarFile(new File(tempHome, "Desktop/MinecraftEdu.jar"));
        // The shortcut jar carries the install folder as text in edupath.ini, and it must equal
        // Install.BASE exactly.
        String path = new String(jar.getInputStream(jar.getEntry("desktoplauncher/edupath.ini")).readAllBytes(), "UTF-8");
        jar.close();
        assertEquals(Install.BASE.getPath(), path);
        // No edutmp folder is left behind in the install folder after the shortcut is built.
        assertFalse(new File(Install.BASE, "edutmp").exists());
    }

    @Test
    void aMissingDesktopIsReported() throws Exception {
        LauncherGUI gui = new LauncherGUI();
        Install.async(() -> LauncherGUI.createShortcutActionPerformed(gui, null));
        String text = Install.answer(Install.dialog(5000), JOptionPane.OK_OPTION);
        assertTrue(text.startsWith("Error|There was an error.\nError code: 007\nError message: Could not create shortcut."), text);
        assertTrue(text.contains("Destination path does not exist: " + new File(tempHome, "Desktop")), text);
    }
}
