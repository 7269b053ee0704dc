/*
 * Drives the launcher's login window through its Swing fields. Each test starts from a freshly
 * prepared install that has two game jars, opens the window through one of the start actions,
 * types user and password, picks online or offline, clicks login and answers the dialogs that
 * follow. The helpers poll rather than wait on events: login waits for the login button to become
 * enabled, and awaitGame waits for the game frame to show. The tests check which jar became the
 * game jar and what the game frame received.
 */
package launcher.GUI;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

@Tag("launcher")
class LoginTest {

    GUIMCLauncher mc;
    LauncherGUI gui;

    @BeforeEach
    void setUp() throws Exception {
        // clean runs before settings and the two jar files, so each test sees only these jars and
        // no game folder; the first test relies on the game files being missing.
        Install.clean();
        Install.settings();
        Install.file("launcher_res/jar/minecraftedu.jar", "edu jar");
        Install.file("launcher_res/jar/minecraft_custom.jar", "custom jar");
        gui = new LauncherGUI();
        gui.setVisible(true);
        // mc is the login window held by gui; both helpers and the assertions read its components.
        mc = gui.minecraftLauncher;
    }

    @AfterEach
    void tearDown() {
        Install.closeAll();
    }

    void login(String user, String password, boolean online) throws Exception {
        // Polls for at most five seconds in 50 ms steps; at the deadline the loop ends even if the
        // button is still disabled, and the fields are filled anyway.
        long end = System.currentTimeMillis() + 5000;
        while (!mc.loginButton.isEnabled() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        mc.userField.setText(user);
        mc.passwordField.setText(password);
        (online ? mc.onlineButton : mc.offlineButton).setSelected(true);
        mc.loginButton.doClick();
    }

    void awaitGame() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!mc.launcherFrame.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(mc.launcherFrame.isShowing());
        // Once the game is showing, both the main launcher window and the login window must be
        // hidden.
        assertFalse(gui.isShowing());
        assertFalse(mc.isShowing());
    }

    @Test
    void onlineLoginCopiesTheChosenJarUpdatesTheGameAndStartsIt() throws Exception {
        LauncherGUI.startEduActionPerformed(gui, null);
        assertTrue(mc.isShowing());
        assertEquals("Login", mc.getTitle());
        login("student", "secret", true);
        // No game files yet: the game is told to update first.
        String notice = Install.answer(Install.dialog(5000), JOptionPane.OK_OPTION);
        assertTrue(notice.startsWith("Updater|<html>Your Minecraft base files are missing."), notice);
        awaitGame();
        assertEquals("edu jar", Install.read("minecraft/bin/minecraft.jar"));
        assertEquals("student", mc.launcherFrame.a_3.a.get("userName"));
        assertFalse(((String) mc.launcherFrame.a_3.a.get("sessionId")).isEmpty());
        assertTrue(mc.launcherFrame.b("student"));
    }

    @Test
    void offlinePlayNeedsTheGameFiles() throws Exception {
        LauncherGUI.startCustomActionPerformed(gui, null);
        login("student", "", false);
        String text = Install.answer(Install.dialog(5000), JOptionPane.OK_OPTION);
        assertTrue(text.startsWith("Game files not found|<html>Your Minecraft base game files are missing."), text);
        assertFalse(mc.launcherFrame.isShowing());

        // Writing a version file is enough for the offline check to pass on the second try, and
        // the custom jar then becomes the game jar.
        Install.file("minecraft/bin/version", "1");
        login("student", "", false);
        awaitGame();
        assertEquals("custom jar", Install.read("minecraft/bin/minecraft.jar"));
        assertNull(mc.launcherFrame.a_3);
    }

    @Test
    void failedSignInsShowTheirReason() throws Exception {
        LauncherGUI.startEduActionPerformed(gui, null);
        // Each row holds the user, the password and the reason expected in the failure dialog; the
        // empty pair shows that empty input gives the same reason as a wrong password.
        String[][] cases = {
            {"student", "wrong", "Wrong user name or password"},
            {"", "", "Wrong user name or password"},
            {"guest", "guest", "This user has not bought Minecraft"}};
        for (String[] c : cases) {
            login(c[0], c[1], true);
            assertEquals("Minecraft login failed|Minecraft login failed: " + c[2] + ".",
                    Install.answer(Install.dialog(5000), JOptionPane.OK_OPTION));
        }
        // After every failed attempt the game never started and the login window stays open for
        // another try.
        assertFalse(mc.launcherFrame.isShowing());
        assertTrue(mc.isShowing());
    }
}
