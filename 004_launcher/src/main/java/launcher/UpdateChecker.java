/*
 * Checks a remote version file against the launcher's own version and two local jar versions on a
 * background thread, then shows either the changelog with an update offer or a prompt to view it.
 * The constructor starts a new Thread that targets this object, so run executes off the caller's
 * thread. isUpdateAvailable creates the shared timer and schedules an UpdateTimeoutTask before
 * reading; run cancels that timer on both branches, so isUpdateAvailable must run first. Network
 * and parse failures show a dialog and then throw a bare Exception, which run catches to show one
 * more error dialog.
 */
package launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;

import javax.swing.JOptionPane;

import launcher.GUI.LauncherGUI;
import launcher.GUI.UpdateGUI;
import launcher.config.Localization;
import launcher.env.LauncherSettings;

/**
 * This class handles update checking functionality of Launcher.
 * Runs in separate thread.
 *
 */
public final class UpdateChecker extends Thread {

    /**
     * Set from the parsed server value in isUpdateAvailable and passed to UpdateGUI; stays 0.0 if
     * parsing fails.
     */
    private double latestVersion;
    /**
     * Package-visible so UpdateTimeoutTask can cancel it; null until isUpdateAvailable runs.
     */
    Timer timer;
    /**
     * Also read by UpdateTimeoutTask to translate its dialog text.
     */
    Localization translator = Localization.getInstance();
    private LauncherGUI gui;

    /**
     * Checks for updates
     */
    public UpdateChecker(LauncherGUI gui) {
        this.gui = gui;
        // The new Thread targets this object, so run executes once on that thread; this Thread
        // subclass itself is not started here.
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * Runnable method. Checks for new version, if found, shows
     * new version info, otherwise asks if user wants to see the changelog.
     *
     */
    @Override
    public final void run() {
        try {
            // Is update available?                
            // If updates are available, show changelog and option to download
            // Fetch changelog
            if (isUpdateAvailable()) {
                // The changelog is fetched before the timer is cancelled, so the timeout can still
                // fire during this download; a failed fetch yields an empty changelog.
                String changelog = fetchChangelog();
                UpdateGUI updateGUI;
                updateGUI = new UpdateGUI(changelog, this.latestVersion, true);
                // Cancelling a timer whose task already ran has no further effect.
                timer.cancel();
                updateGUI.showAt(true, gui.getLocation(), gui.getSize().width);
            } else {
                // Cancel timer
                timer.cancel();

                // if no updates become available, ask user if he wants to see
                // the changelog.
                int showChangelog = JOptionPane.showConfirmDialog(null,
                        translator.translate("LatestVersionAskChangelog"),
                        translator.translate("NoUpdates"),
                        JOptionPane.YES_NO_OPTION);
                // The changelog is downloaded only on Yes; UpdateGUI then gets false here where
                // the update branch passes true.
                if (showChangelog == JOptionPane.YES_OPTION) {
                    // Fetch changelog
                    String changelog = fetchChangelog();
                    UpdateGUI updateGUI;
                    updateGUI = new UpdateGUI(changelog, this.latestVersion, false);
                    updateGUI.showAt(true, gui.getLocation(), gui.getSize().width);
                }
            }
        } catch (Exception ex) {
            // Failures from isUpdateAvailable have already shown their own dialog, so one failure
            // can produce two dialogs.
            ex.printStackTrace();
            JOptionPane.showMessageDialog(
                    null,
                    translator.translate("Error occurred when checking for updates. Exception: ") + ex,
                    translator.translate("Error checking updates"),
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Fetches changelog from the update server
     * @return changelog html, or empty string on error
     */
    private String fetchChangelog() {
        String line;
        String html = "";
        URL changelog = null;
        LauncherSettings ls = LauncherSettings.getInstance();
        String filename = "en.html";
        // The changelog address is fixed to the English page and does not read the language
        // setting; the server is the update-url setting.
        String clurl = ls.getUpdateUrl() + "changelog/" + filename;
        try {
            changelog = new URL(clurl);
            InputStream in = null;
            in = changelog.openStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            // readLine drops line terminators and nothing is added back, so "a" and "b" on two
            // lines become "ab".
            try {
                while ((line = reader.readLine()) != null) {
                    html = html + line;
                }
            } finally {
                reader.close();
            }
        } catch (MalformedURLException ex) {
            JOptionPane.showMessageDialog(
                    null,
                    translator.translate("Error reading version from server. Exception: ") + ex,
                    translator.translate("Could not read version from server."),
                    JOptionPane.ERROR_MESSAGE);
            // On failure an empty string is returned, so the caller still opens UpdateGUI with
            // empty text.
            return "";
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(
                    null,
                    translator.translate("Error reading version from server. Exception: ") + ex,
                    translator.translate("Could not read version from server."),
                    JOptionPane.ERROR_MESSAGE);
            return "";
        }
        return html;
    }

    /**
     * Compares server version number with stored version number
     * @return
     */
    private boolean isUpdateAvailable() throws Exception {
        URL version = null;
        String line;
        String rawversion = "";
        try {

            // Set timer
            // If update check is not completed within 5 seconds, show
            // dialog saying it timed out.
            timer = new Timer();
            // Per java.util.Timer the task runs once after 5000 milliseconds unless cancelled
            // first; each call creates a new Timer whose thread is not a daemon.
            timer.schedule(new UpdateTimeoutTask(this), 5 * 1000);

            LauncherSettings ls = LauncherSettings.getInstance();
            version = new URL(ls.getUpdateUrl() + "version.txt");
            InputStream in = null;
            in = version.openStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            // Lines are joined with no separator, e.g. a body of "1.5" followed by a newline
            // yields "1.5".
            try {
                while ((line = reader.readLine()) != null) {
                    rawversion = rawversion + line;
                }
            } finally {
                reader.close();
            }
        } catch (MalformedURLException ex) {
            timer.cancel();
            JOptionPane.showMessageDialog(
                    null,
                    translator.translate("Error reading version from server. Exception: ") + ex,
                    translator.translate("Could not read version from server."),
                    JOptionPane.ERROR_MESSAGE);
            // The original exception is not attached, so run's dialog shows only a bare Exception.
            throw new Exception();
        } catch (IOException ex) {
            timer.cancel();
            JOptionPane.showMessageDialog(
                    null,
                    translator.translate("Error reading version from server. Exception: ") + ex,
                    translator.translate("Could not read version from server."),
                    JOptionPane.ERROR_MESSAGE);
            throw new Exception();
        }
        try {
            // Double.parseDouble ignores surrounding whitespace and throws NumberFormatException
            // on other text, which the catch below turns into a dialog and a bare Exception.
            this.latestVersion = Double.parseDouble(rawversion);
            // Compare with gui version
            LauncherSettings ls = LauncherSettings.getInstance();
            // e.g. server "1.5" against a launcher version of 1.4 returns true; an equal value
            // falls through to the jar checks.
            if (Double.parseDouble(rawversion) > ls.version) {
                // Update available

                return true;
            }
            // Compare with MinecraftEdu.jar version
            // Might not be upgraded locally... We will make this
            // check only if we managed to get version of local jar
            ls = LauncherSettings.getInstance();
            // A local version of 0 counts as unknown and is skipped, e.g. server 2.0, launcher 2.0
            // and jar 1.9 returns true here.
            if (ls.getMinecraftEduVersion() != 0) {
                if (Double.parseDouble(rawversion) > ls.getMinecraftEduVersion()) {
                    // update available
                    return true;
                }
            }
            // Compare with ServerTool.jar version
            // Might not be upgraded locally... We will make this
            // check only if we managed to get version of local jar
            ls = LauncherSettings.getInstance();
            if (ls.getAldaRenVersion() != 0) {
                if (Double.parseDouble(rawversion) > ls.getAldaRenVersion()) {
                    // update available
                    return true;
                }
            }
        } catch (Exception ex) {
            timer.cancel();
            JOptionPane.showMessageDialog(
                    null,
                    translator.translate("Error parsing version double. Exception: ") + ex,
                    translator.translate("Error parsing version double"),
                    JOptionPane.ERROR_MESSAGE);
            throw new Exception();
        }

        // Reached only when the server value exceeds no known local version; equal versions mean
        // no update.
        return false;
    }
}
