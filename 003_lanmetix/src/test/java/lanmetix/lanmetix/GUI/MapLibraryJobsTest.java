/*
 * Drives the map library's network jobs end to end: stored and typed logins, uploads, downloads,
 * the transfer queue and map reports. Each test gets a fresh LibraryTestSupport, whose template
 * folders and server folder stand in for local and online maps, and closes it afterwards. GUI
 * calls run on the event thread through onEdt, then the test thread polls with waitFor until
 * background transfers settle, and closeDialog dismisses a shown dialog and returns its message.
 * The login lives in the MapSelection singleton and in the settings ini, so tests that need a
 * session call logIn first.
 */
package lanmetix.lanmetix.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import app.util.Localizer;
import lanmetix.lanmetix.MapController;
import lanmetix.map.LocalMap;
import lanmetix.map.MapInfo;
import lanmetix.settings.MapSelection;
import lanmetix.settings.PathRegistry;
import lanmetix.upload.MapDownloader;
import lanmetix.util.FileHelper;
import stubs.library.MapLibraryServer;

/**
 * The test body runs on its own thread, so a waitFor whose condition never comes true is cut off
 * after 60 seconds instead of hanging the build.
 */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class MapLibraryJobsTest {

    /**
     * Rebuilt for every test and closed in tearDown, so no template, server map or window carries
     * over between tests.
     */
    private LibraryTestSupport env;
    /**
     * Path of the settings ini that storedLogin writes the remembered user and password hash into.
     */
    private String ini;

    @BeforeEach
    void setUp() throws Exception {
        env = new LibraryTestSupport();
        ini = PathRegistry.getInstance().settingsFile;
    }

    @AfterEach
    void tearDown() throws Exception {
        env.close();
    }

    /**
     * Writes the remembered user under "usr" and the password hash under "auth", and only then
     * builds the login window.
     */
    private GUILogin storedLogin(String user, String hash) {
        FileHelper.writeIniValue(ini, "usr", user);
        FileHelper.writeIniValue(ini, "auth", hash);
        return new GUILogin();
    }

    /**
     * Logs in the way the client does: the login URL gets the user and the hashed password, and
     * the second space-separated word of the reply becomes the session id. A reply without a space
     * would throw here.
     */
    private void logIn() throws Exception {
        String reply = FileHelper.fetchContent(PathRegistry.getInstance().loginUrl + "?user=teacher&pass="
                + MapLibraryServer.hash("teacher", "secret"), false);
        MapSelection.getInstance().setLogin("teacher", reply.split(" ")[1]);
    }

    /**
     * A remembered, correct hash should log in without typing, fill the local list with the one
     * template and swap the login window for the library.
     */
    @Test
    void storedLoginLogsInAndOpensTheLibrary() throws Exception {
        env.template("Castle", "castle-1");
        GUILanmeTix library = LibraryTestSupport.newLibrary();
        String hash = MapLibraryServer.hash("teacher", "secret");
        GUILogin login = storedLogin("teacher", hash);
        LibraryTestSupport.onEdt(() -> {
            login.showAt(false, new Point(0, 0), 0, library.wizardGui, 1);
            login.startLogin();
        });
        LibraryTestSupport.waitFor(() -> library.getLeftTable().getMapModel().getMaps().size() == 1);

        assertEquals("teacher", MapSelection.getInstance().getUser());
        assertFalse(MapSelection.getInstance().getSessionId().equals(""));
        // The hash in the ini must be left as it was after a successful login.
        assertEquals(hash, FileHelper.readIniValue(ini, "auth"));
        assertEquals(1, library.getLeftTable().getMapModel().getMaps().size());
        assertFalse(login.isVisible());
        assertTrue(library.isVisible());
    }

    @Test
    void wrongPasswordTimeoutAndTypingOverTheStoredLogin() throws Exception {
        // Hashing the wrong password makes the server refuse the stored login.
        GUILogin login = storedLogin("teacher", MapLibraryServer.hash("teacher", "wrong"));
        LibraryTestSupport.onEdt(() -> login.startLogin());
        assertEquals(Localizer.getInstance().translate("WrongPassword"), LibraryTestSupport.closeDialog());
        // The login counts as finished even when it fails, and no session id is kept.
        assertTrue(login.loginFinished);
        assertEquals("", MapSelection.getInstance().getSessionId());

        // The flag is cleared so that the timeout task finds the login still pending and shows its
        // timeout dialog.
        login.loginFinished = false;
        new Thread(new LoginTimeoutTask(login)).start();
        assertEquals(Localizer.getInstance().translate("LoginTimeout"), LibraryTestSupport.closeDialog());

        // Enter keeps the stored hash for the login; any other key starts a new password.
        KeyEvent enter = new KeyEvent(login.passwordField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        // Enter logs in again with the stored hash, so the password stays non-empty; the dialog
        // this raises is dismissed below.
        LibraryTestSupport.onEdt(() -> login.passwordFieldKeyAction(enter));
        assertFalse(login.getPassword().equals(""));
        LibraryTestSupport.closeDialog();
        // Any other key drops the stored hash and empties the password.
        LibraryTestSupport.onEdt(() -> login.passwordFieldKeyAction(new KeyEvent(login.passwordField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a')));
        assertEquals("", login.getPassword());
    }

    @Test
    void uploadThenDownloadATemplate() throws Exception {
        // Uploading needs a session id on MapSelection.
        logIn();
        File castle = env.template("Castle", "castle-1");
        new File(castle, "MCEdu/screenshots").mkdirs();
        // The two-byte screenshot should reach the server as picture0.
        Files.write(new File(castle, "MCEdu/screenshots/shot.png").toPath(), new byte[]{9, 9});
        GUILanmeTix library = LibraryTestSupport.newLibrary();
        MapController controller = library.getMapController();
        LibraryTestSupport.onEdt(() -> {
            library.showAt(false, new Point(0, 0), 0, 5);
            controller.open();
            controller.setSelectedMap((MapInfo) library.getLeftTable().getMapModel().getMaps().get(0));
            ((javax.swing.JButton) library.getUploadPanel().getComponent(0)).doClick();
        });
        File stored = new File(env.serverFolder, "maps/castle-1");
        // The upload is done once the server holds info.properties and the controller has no
        // current transfer.
        LibraryTestSupport.waitFor(() -> new File(stored, "info.properties").exists() && controller.getCurrentTransfer() == null);
        assertTrue(new File(stored, "picture0").isFile());
        assertEquals(1, library.getRightTable().getMapModel().getMaps().size());

        // The upload button is usable again after the transfer.
        assertTrue(((javax.swing.JButton) library.getUploadPanel().getComponent(0)).isEnabled());
        // The local copy is deleted so the download below has to recreate it.
        FileHelper.deleteDirectory(castle.getPath());
        LibraryTestSupport.onEdt(() -> {
            controller.refreshLocalMaps();
            controller.refreshServerMaps();
        });
        MapInfo online = (MapInfo) library.getRightTable().getMapModel().getMaps().get(0);
        assertEquals("Castle fi", online.getName("fi"));
        LibraryTestSupport.onEdt(() -> {
            controller.setSelectedMap(online);
            GUILanmeTix.downloadButtonActionPerformed(library, null);
        });
        // The download is done once the map shows up in the local list again.
        LibraryTestSupport.waitFor(() -> library.getLeftTable().getMapModel().getMaps().size() == 1);

        LocalMap local = (LocalMap) library.getLeftTable().getMapModel().getMaps().get(0);
        assertEquals("castle-1", local.getId());
        // The downloaded folder holds the archive's files: a 2000-byte region file and a README.
        assertEquals(2000, new File(local.getFolder(), "region/r.0.0.mca").length());
        assertTrue(new File(local.getFolder(), "README").isFile());
        // A map that exists locally has status 1, as against 0 for an unknown map and 2 for a
        // queued one in the queue test.
        assertEquals(1, controller.checkMapStatus(online));
    }

    @Test
    void uploadAnswersMapExistsAuthenticationFailedAndAMissingFolder() throws Exception {
        logIn();
        env.template("Castle", "castle-1");
        GUILanmeTix library = LibraryTestSupport.newLibrary();
        MapController controller = library.getMapController();
        LibraryTestSupport.onEdt(() -> {
            controller.refreshLocalMaps();
            controller.setSelectedMap((MapInfo) library.getLeftTable().getMapModel().getMaps().get(0));
            controller.uploadSelectedMap();
        });
        // Waits for the first upload to finish, so the second one finds the map already on the
        // server.
        LibraryTestSupport.waitFor(() -> new File(env.serverFolder, "maps/castle-1/map.zip").exists() && controller.getCurrentTransfer() == null);

        LibraryTestSupport.onEdt(() -> controller.uploadSelectedMap());
        assertEquals("This map already exists on the server, you cannot upload it.", LibraryTestSupport.closeDialog());

        // A session id the server does not accept turns the next upload's answer into the
        // session-expired text.
        MapSelection.getInstance().setLogin("teacher", "expired");
        LibraryTestSupport.onEdt(() -> controller.uploadSelectedMap());
        // That text is shown in the upload panel's label, not in a dialog.
        javax.swing.JLabel message = (javax.swing.JLabel) library.getUploadPanel().getComponent(1);
        String expired = Localizer.getInstance().translate("SessionExpired");
        LibraryTestSupport.waitFor(() -> message.getText().equals(expired));
        assertEquals(expired, message.getText());

        // A template whose folder is gone ends its upload with an error.
        LibraryTestSupport.waitFor(() -> controller.getCurrentTransfer() == null);
        FileHelper.deleteDirectory(new File(env.templates, "Castle").getPath());
        // The selected map still points at the deleted folder, so archiving it fails.
        LibraryTestSupport.onEdt(() -> controller.uploadSelectedMap());
        assertTrue(LibraryTestSupport.closeDialog().contains("Error archiving map"));
        LibraryTestSupport.waitFor(() -> controller.getCurrentTransfer() == null);
        assertNull(controller.getCurrentTransfer());
    }

    @Test
    void queueRefusesDuplicatesAndRemovesEveryEntryOfAMap() throws Exception {
        env.template("Castle", "castle-1");
        GUILanmeTix library = LibraryTestSupport.newLibrary();
        MapController controller = library.getMapController();
        LibraryTestSupport.onEdt(() -> controller.refreshLocalMaps());
        // Maps are parsed from query-string form; castle exists locally and tower does not.
        MapInfo castle = MapInfo.parse("uniqueid=castle-1&title=Castle");
        MapInfo tower = MapInfo.parse("uniqueid=tower-2&title=Tower");
        assertEquals(1, controller.checkMapStatus(castle));
        assertEquals(0, controller.checkMapStatus(tower));

        controller.addToQueue(tower);
        // Tower is queued twice, once as a map and once as a downloader, to check that removal
        // takes out both entries.
        controller.addToQueue(new MapDownloader(library, tower, "en"));
        controller.addToQueue(MapInfo.parse("uniqueid=lake-3&title=Lake"));
        assertEquals(2, controller.checkMapStatus(tower));

        GUITraffic traffic = library.getTrafficWindow();
        LibraryTestSupport.onEdt(() -> {
            traffic.setWindows(library, controller);
            controller.updateQueue();
            traffic.setTransfer(tower);
            // Removing the selected transfer takes every entry for tower, leaving only lake and
            // clearing the window's transfer.
            new TrafficRemoveListener(traffic).actionPerformed(null);
        });
        List queue = controller.getTransferQueue();
        assertEquals(1, queue.size());
        assertEquals(0, controller.checkMapStatus(tower));
        assertNull(traffic.transfer);
    }

    @Test
    void removingAQueuedDownloadDuringProgressKeepsItFromDownloading() throws Exception {
        logIn();
        // Each server map gets an info.properties and a one-byte map.zip, enough to be listed and
        // downloaded.
        for (String id : new String[]{"lake-1", "tower-2"}) {
            File map = new File(env.serverFolder, "maps/" + id);
            map.mkdirs();
            Files.write(new File(map, "info.properties").toPath(), ("uniqueid=" + id + "\ntitle=" + id).getBytes());
            Files.write(new File(map, "map.zip").toPath(), new byte[1]);
        }
        GUILanmeTix library = LibraryTestSupport.newLibrary();
        MapController controller = library.getMapController();
        LibraryTestSupport.onEdt(() -> {
            controller.refreshServerMaps();
            // The worker takes the first download once this lock is free.
            synchronized (controller) {
                // Both online maps are queued while the lock is held, so neither download can
                // start yet.
                for (Object map : library.getRightTable().getMapModel().getMaps()) {
                    controller.setSelectedMap((MapInfo) map);
                    GUILanmeTix.downloadButtonActionPerformed(library, null);
                }
                // The second row of the transfer table is selected for removal.
                library.getTrafficWindow().getTransferTable().setRowSelectionInterval(1, 1);
                // A progress update refreshes the transfer views.
                controller.run();
                // The selected queued download is removed before the lock is released, so only one
                // map should be downloaded.
                new TrafficRemoveListener(library.getTrafficWindow()).actionPerformed(null);
            }
        });
        LibraryTestSupport.waitFor(() -> library.getLeftTable().getMapModel().getMaps().size() > 0 && controller.getCurrentTransfer() == null);
        assertEquals(1, library.getLeftTable().getMapModel().getMaps().size());
    }

    @Test
    void loggingInAgainShowsTheLibraryWithItsLists() throws Exception {
        // The remembered login is written before the launcher starts, so its login window finds
        // it.
        FileHelper.writeIniValue(ini, "usr", "teacher");
        FileHelper.writeIniValue(ini, "auth", MapLibraryServer.hash("teacher", "secret"));
        LibraryTestSupport.onEdt(new LanmeTixLauncher());
        GUILanmeTix library = LibraryTestSupport.showing(GUILanmeTix.class);
        GUILogin login = LibraryTestSupport.showing(GUILogin.class);
        env.template("Castle", "castle-1");
        LibraryTestSupport.onEdt(() -> {
            // Clicks the second item of the library's first menu, then starts the login from the
            // window the launcher opened.
            library.getJMenuBar().getMenu(0).getItem(1).doClick();
            login.startLogin();
        });
        LibraryTestSupport.waitFor(() -> library.getLeftTable().getMapModel().getMaps().size() == 1);
        assertTrue(library.isVisible());
        assertEquals(1, library.getLeftTable().getMapModel().getMaps().size());
    }

    @Test
    void reportIsSentOrRefused() throws Exception {
        logIn();
        // The reported map is uploaded first so the server knows it.
        env.template("Castle", "castle-1");
        GUILanmeTix library = LibraryTestSupport.newLibrary();
        LibraryTestSupport.onEdt(() -> {
            library.getMapController().refreshLocalMaps();
            library.getMapController().setSelectedMap((MapInfo) library.getLeftTable().getMapModel().getMaps().get(0));
            library.getMapController().uploadSelectedMap();
        });
        LibraryTestSupport.waitFor(() -> new File(env.serverFolder, "maps/castle-1/map.zip").exists() && library.getMapController().getCurrentTransfer() == null);

        GUIReportMap report = new GUIReportMap();
        LibraryTestSupport.onEdt(() -> {
            // The title is URL-encoded text carrying the English marker, as stored titles are.
            report.showTemplate(MapInfo.parse("uniqueid=castle-1&title=%3CI8SPLIT%3EENCastle"), "en");
            // A description of blanks only counts as empty and must be refused.
            report.descriptionArea.setText("   ");
        });
        // Posted without waiting so the test thread can dismiss the dialog the handler opens.
        java.awt.EventQueue.invokeLater(() -> report.sendButtonActionPerformed(null));
        assertEquals("Report description cannot be empty.", LibraryTestSupport.closeDialog());
        LibraryTestSupport.onEdt(() -> {
            report.descriptionArea.setText("Rude signs");
            report.sendButtonActionPerformed(null);
        });
        assertEquals("Report was sent successfully! Thank you.", LibraryTestSupport.closeDialog());
        // The server appends one tab-separated line per report: map id, user and description.
        assertTrue(new String(Files.readAllBytes(new File(env.serverFolder, "reports.txt").toPath())).contains("castle-1\tteacher\tRude signs"));

        // The next report waits for the previous sender thread to end.
        LibraryTestSupport.waitFor(() -> !report.sender.isAlive());
        LibraryTestSupport.onEdt(() -> {
            // An id the server does not know makes the report fail.
            report.showTemplate(MapInfo.parse("uniqueid=nothing&title=Nothing"), "en");
            report.sendButtonActionPerformed(null);
        });
        assertTrue(LibraryTestSupport.closeDialog().endsWith("REPORT_FAILED"));
    }
}
