/*
 * Runs the update check against a local UpdateServer stub that serves version.txt and a changelog
 * from the install's updates folder. setUp starts the server with port 0, writes the port that
 * start returns as update-url into the ini, and each test sets version.txt before triggering the
 * check. Depending on the version served, the launcher opens an UpdateGUI window, asks whether to
 * show the changelog, or reports errors. The helpers find the shown update window and read its
 * changelog as plain text.
 */
package launcher.GUI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import stubs.update.UpdateServer;

@Tag("launcher")
class UpdateCheckTest {

    UpdateServer server;
    LauncherGUI gui;

    @BeforeEach
    void setUp() throws Exception {
        Install.clean();
        // HTML tags plus non-ASCII letters: the test later expects the tags to be gone and the
        // letters to arrive intact.
        Install.file("updates/changelog/en.html", "<html><b>Uutta</b>: ääkköset</html>\n");
        server = new UpdateServer(new File(Install.BASE, "updates"));
        Install.file(Install.INI, "language=en\nupdate-url=http://localhost:" + server.start(0) + "/\n");
        gui = new LauncherGUI();
    }

    @AfterEach
    void tearDown() {
        server.stop();
        Install.closeAll();
    }

    /**
     * Polls all frames for up to 15 seconds, in 50 ms steps, for a showing UpdateGUI, and returns
     * null on timeout, so a caller's next use then fails.
     */
    static UpdateGUI updateWindow() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof UpdateGUI && f.isShowing()) {
                    return (UpdateGUI) f;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    static String text(UpdateGUI u) throws Exception {
        // The document text is the rendered content without HTML markup, unlike getText on the
        // pane, which returns the source.
        return u.changelogPane.getDocument().getText(0, u.changelogPane.getDocument().getLength());
    }

    @Test
    void newerVersionOpensTheUpdateWindowWithTheChangelog() throws Exception {
        // 0.985 is newer than the running version, so an update is offered; 0.984 in the next test
        // is the equal case.
        Install.file("updates/version.txt", "0.985\n");
        LauncherGUI.checkUpdatesActionPerformed(gui, null);
        UpdateGUI u = updateWindow();
        assertEquals("New version available: 0.985", u.titleLabel.getText());
        assertTrue(text(u).contains("Uutta: ääkköset"), text(u));
        assertTrue(u.updateButton.isVisible());
        u.closeButton.doClick();
        assertFalse(u.isShowing());
    }

    @Test
    void equalVersionAsksAndOnYesShowsTheChangelog() throws Exception {
        Install.file("updates/version.txt", "0.984");
        LauncherGUI.checkUpdatesActionPerformed(gui, null);
        assertEquals("No updates|You have the latest version. Do you want to see the changelog?",
                Install.answer(Install.dialog(5000), JOptionPane.YES_OPTION));
        UpdateGUI u = updateWindow();
        assertEquals("Changelog, latest version: 0.984", u.titleLabel.getText());
        assertFalse(u.updateButton.isVisible());
    }

    @Test
    void noAnswerGivesTheTimeoutMessage() throws Exception {
        // This socket never accepts, so connections only wait in its backlog of five and the
        // request hangs until the launcher's timeout.
        ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("localhost"));
        Install.file(Install.INI, "language=en\nupdate-url=http://localhost:" + silent.getLocalPort() + "/\n");
        LauncherGUI.checkUpdatesActionPerformed(gui, null);
        assertEquals("Timeout|Timeout when trying to fetch version number and changelog information.",
                Install.answer(Install.dialog(8000), JOptionPane.OK_OPTION));
        // Closing the socket ends the hung request, which then produces two more error dialogs in
        // this order.
        silent.close();
        assertTrue(Install.answer(Install.dialog(5000), 0).startsWith("Could not read version from server.|"));
        assertTrue(Install.answer(Install.dialog(5000), 0).startsWith("Error checking updates|"));
    }

    @Test
    void aBadVersionIsReportedOnceWithoutALaterTimeout() throws Exception {
        Install.file("updates/version.txt", "new");
        LauncherGUI.checkUpdatesActionPerformed(gui, null);
        javax.swing.JOptionPane pane = Install.dialog(5000);
        // Waiting past five seconds before answering shows that a parse error does not also
        // produce a timeout dialog.
        Thread.sleep(5500);
        assertTrue(Install.answer(pane, 0).startsWith("Error parsing the version number|"));
        assertTrue(Install.answer(Install.dialog(3000), 0).startsWith("Error checking updates|"));
        assertNull(Install.dialog(500));
    }
}
