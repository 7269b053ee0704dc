/*
 * Tests the launcher's main window through launcher.main, its static handlers and the Install
 * helpers. Each test starts from an emptied install folder and ends by disposing every window. The
 * tests cover: the buttons shown for the jars that exist, the default settings written at start,
 * error 004 for missing folders, the report pages, where the credits and settings windows open,
 * and System.exit(0) on exit. The start without a settings file runs in a separate process with a
 * temporary working folder.
 */
package launcher.GUI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

@Tag("launcher")
class LauncherGUITest {

    @BeforeEach
    void setUp() {
        Install.clean();
    }

    @AfterEach
    void tearDown() {
        Install.closeAll();
    }

    /**
     * Only buttons placed directly in the content pane are counted. ChangeLanguageTest uses this
     * too.
     */
    static List<String> visibleButtons(LauncherGUI gui) {
        List<String> texts = new ArrayList<>();
        for (Component c : gui.getContentPane().getComponents()) {
            if (c instanceof JButton && c.isVisible()) {
                texts.add(((JButton) c).getText());
            }
        }
        return texts;
    }

    @Test
    void startOpensTheWindowWithTheButtonsWhoseJarsExist() throws Exception {
        // Only the existence of these jars matters to the button choice, so one byte of content is
        // enough.
        Install.file("launcher_res/jar/minecraftedu.jar", "x");
        Install.file("launcher_res/jar/minecraft_custom.jar", "x");
        launcher.main.main(new String[0]);
        LauncherGUI gui = null;
        // Disposed frames from earlier tests still appear in Frame.getFrames, so only a showing
        // LauncherGUI is taken.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof LauncherGUI && f.isShowing()) {
                gui = (LauncherGUI) f;
            }
        }
        assertNotNull(gui);
        // Comparing sets ignores button order.
        assertEquals(Set.of("Start the Edu game", "Start custom Minecraft", "Check for updates"), Set.copyOf(visibleButtons(gui)));
        assertEquals("Edu launcher 0.984 (29Oct12/10:49) Classroom", gui.getTitle());
        String ini = "launcher_res/settings/launchersettings.ini";
        assertEquals("en", Install.ini(ini, "language"));
        // The first start writes the default client RAM into the settings file.
        assertEquals("700", Install.ini(ini, "client-ram"));
    }

    @Test
    void aStartWithoutTheSettingsFileStillRecordsTheVersion() throws Exception {
        // The install's settings folder without its file, as after deleting it to reset the settings.
        File dir = Files.createTempDirectory("install").toFile();
        File ini = new File(dir, Install.INI);
        ini.getParentFile().mkdirs();
        // A child JVM is needed because this JVM's working folder is the install folder and cannot
        // be changed; the child runs launcher.main from the test's class location with the
        // temporary folder as its working folder. Its output is discarded.
        Process launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                new File(LauncherGUI.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath(),
                "launcher.main").directory(dir).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Properties saved = new Properties();
        long end = System.currentTimeMillis() + 15000;
        // Polls every 200 ms for up to 15 s until client-ram shows up. The file may be read while
        // half written, so it is reloaded each time, as ISO-8859-1, the encoding Properties files
        // use.
        while (saved.getProperty("client-ram") == null && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            if (ini.exists()) {
                saved.load(new StringReader(new String(Files.readAllBytes(ini.toPath()), "ISO-8859-1")));
            }
        }
        // The launcher keeps its window open, so the process is killed before the folder is
        // deleted.
        launcher.destroy();
        launcher.waitFor();
        Install.delete(dir);
        assertEquals("700", saved.getProperty("client-ram"));
        assertEquals("0.984", saved.getProperty("version"));
    }

    @Test
    void openFolderItemsReportAMissingFolderWithError004() throws Exception {
        Install.settings();
        LauncherGUI gui = new LauncherGUI();
        String base = Install.BASE.getPath();
        // Each path is written as the launcher builds it: the server tool path has a trailing
        // slash, the others do not.
        String[] expected = {base + "/minecraft", base + "/servertool/", base + "/servertool/worlds"};
        Runnable[] items = {
            () -> LauncherGUI.openMinecraftFolderActionPerformed(gui, null),
            () -> LauncherGUI.openServerToolFolderActionPerformed(gui, null),
            () -> LauncherGUI.openMapsFolderActionPerformed(gui, null)};
        for (int i = 0; i < items.length; i++) {
            Install.async(items[i]);
            // Each handler blocks in its error dialog, so it runs on a helper thread while this
            // thread closes the dialog with OK.
            String text = Install.answer(Install.dialog(3000), JOptionPane.OK_OPTION);
            assertTrue(text.contains("Error code: 004"), text);
            assertTrue(text.endsWith("Folder should be here: " + expected[i]), text);
        }
    }

    @Test
    void reportItemsOpenTheirPagesInTheBrowser() throws Exception {
        Install.settings();
        LauncherGUI gui = new LauncherGUI();
        Install.async(() -> LauncherGUI.reportProblemActionPerformed(gui, null));
        JOptionPane pane = Install.dialog(2000);
        // Without a browser the launcher names the page to open by hand.
        if (pane != null) {
            assertTrue(Install.answer(pane, 0).contains("/extra/report.php?id=report"));
        }
        Install.async(() -> LauncherGUI.featureRequestActionPerformed(gui, null));
        pane = Install.dialog(2000);
        if (pane != null) {
            assertTrue(Install.answer(pane, 0).contains("/extra/report.php?id=feature"));
        }
    }

    @Test
    void creditsAndSettingsOpenBesideTheWindow() throws Exception {
        Install.settings();
        LauncherGUI gui = new LauncherGUI();
        gui.setLocation(10, 20);
        LauncherGUI.creditsActionPerformed(gui, null);
        assertTrue(gui.creditsWindow.isShowing());
        // Credits open right of the main window at the same height, at (10 + width, 20).
        assertEquals(new java.awt.Point(10 + gui.getWidth(), 20), gui.creditsWindow.getLocation());
        assertEquals("Edu launcher credits", gui.creditsWindow.getTitle());
        LauncherGUI.clientSettingsActionPerformed(gui, null);
        assertTrue(gui.settingsWindow.isShowing());
        assertEquals("Client settings", gui.settingsWindow.getTitle());
    }

    /**
     * Allows every permission but turns System.exit into a SecurityException that carries the
     * status, so the test JVM keeps running.
     */
    static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    void exitEndsTheProgram() {
        System.setSecurityManager(new NoExit());
        try {
            // Both arguments are null, so the test needs the handler to reach System.exit(0)
            // without using them.
            SecurityException e = assertThrows(SecurityException.class, () -> LauncherGUI.exitActionPerformed(null, null));
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Resetting in finally restores normal exit behaviour even when the assertion fails.
            System.setSecurityManager(null);
        }
    }
}
