/*
 * Starts the server tool as a separate process and reports problems through dialogs.
 * startServerTool uses the guard timer to refuse a repeat start while it is still waiting, expands
 * a configurable command template through buildLaunchCommand, runs the result from the folder
 * holding the server wizard jar, and exits the launcher once the process is spawned. openFolder,
 * showMessage and showError are static helpers for translated notices and coded error dialogs.
 * checkUpdates only constructs an UpdateChecker, which starts its own background thread.
 */
package launcher;

import java.awt.Desktop;
import java.io.File;

import javax.swing.JOptionPane;

import launcher.GUI.LauncherGUI;
import launcher.GUI.SettingsGUI;
import launcher.config.FileUtils;
import launcher.config.Localization;
import launcher.env.LauncherSettings;
import launcher.login.IdleTimer;

public class ServerToolLauncher {

    /*
     * This class handles ServerTool Launcher functionality
     */
    private LauncherGUI gui;
    /**
     * Shared across calls to startServerTool: isRunning and startWaiting are the only calls made
     * on it, and together they reject start attempts during its wait window.
     */
    private IdleTimer guard;

    /**
     * Use this constructor before startServerTool or checkUpdates; the no-argument one leaves gui
     * and guard null.
     */
    public ServerToolLauncher(LauncherGUI gui) {
        // Initializes the settings object
        LauncherSettings ls = LauncherSettings.getInstance();
        
        this.gui = gui;
        
        // Initializes timeouts
        guard = new IdleTimer(gui, 5000);
    }

    /**
     * Checks for updates
     */
    public final void checkUpdates() {
        // The checker starts its own thread in its constructor, so this returns at once; no
        // reference is kept.
        new UpdateChecker(gui);
    }

    /**
     * Opens folder
     */
    public static void openFolder(String folder) {
        // Open folder
        try {
            File f = new File(folder);
            // A missing path gets code 004 before any open attempt, with the expected location as
            // the detail line.
            if (!f.exists()) {
                ServerToolLauncher.showError("004", "Could not find folder to open.", "Folder should be here: " + folder);
                return;
            }
            // Desktop support is checked first because getDesktop throws where it is unsupported;
            // the empty detail string selects showError's short form.
            if (Desktop.isDesktopSupported()) {
                Desktop.getDesktop().open(f);
            } else {
                ServerToolLauncher.showError("005", "Java Desktop function is not supported in your system, so cannot open folder.", "");
            }
        } catch (Exception ce) {
            ServerToolLauncher.showError("006", "Could not open folder.", ce.toString());
        }
    }

    /**
     * Starts ServerTool
     */
    public final void startServerTool() {
        // Check if Servertool is already starting (within last 5 seconds)
        if (guard.isRunning()) {
            // Returns without restarting the timer, so repeated clicks do not extend the wait.
            showMessage("Notice", "You already tried to start Server Tool. Please wait few seconds before starting it again.");
            return;
        }

        // Not running
        // Start waiting.
        guard.startWaiting();

        // start servertool
        Boolean serverToolStarted = true;
        
        // Get Server Tool parameters
        String serverToolParam;
        serverToolParam = SettingsGUI.getServertoolParams();
        // A blank or unset setting falls back to a template that runs the server wizard jar with
        // the resolved Java executable.
        if (serverToolParam == null || serverToolParam.trim().equals("")) {
            serverToolParam = "%JAVAEXEC% -jar %JARSERVERTOOL%";
        }
                                
        try {
            LauncherSettings ls = LauncherSettings.getInstance();
            String path = ls.getAldaRenJarPath();        
            ls = LauncherSettings.getInstance();
            // The working directory is the jar path with the jar name cut out, e.g.
            // "/opt/st/Wizard.jar" minus "Wizard.jar" gives "/opt/st/"; replace removes every
            // occurrence of the name.
            String servertoolpath = path.replace(ls.getAldaRenJarName(), "");
                        
            // Runtime.exec splits this single string on whitespace, and the process is not waited
            // on, so success here only means it was spawned.
            Runtime.getRuntime().exec(buildLaunchCommand(serverToolParam), null, new File(servertoolpath));

        } catch (Exception e) {
            serverToolStarted = false;
            // Shows both the raw template and its expansion; buildLaunchCommand is called again
            // because the expanded string was not stored.
            showError("", "Could not start Servertool", e + "\nRaw Launch Parameters: " + serverToolParam + "\nWorking Launch Parameters: " + buildLaunchCommand(serverToolParam));
        }

        // if servertool started, quit launcher
        if (serverToolStarted) {
            // Reached only when exec did not throw; the child process keeps running after the
            // launcher exits.
            System.exit(0);
        }
    }
    
    /**
     * Generates launch command based on param
     * @param serverToolParam
     * @return generated command
     */
    private static String buildLaunchCommand(String serverToolParam) {

        // OS specific java.exe/javaw.exe
        String javaExe = "java";
        // On Windows the javaw of the running JRE is used, quoted because java.home may contain
        // spaces; elsewhere "java" is looked up by the system.
        if (System.getProperty("os.name").startsWith("Windows")) {
            // windows
            javaExe = "\"" + System.getProperty("java.home") + "\\bin\\javaw" + "\"";
        }

        // RAM
        String clientRam = SettingsGUI.getClientRam();
        if (clientRam == null || clientRam.trim().equals("")) {
            // 700 is substituted for %CLIENTRAM% when the settings give nothing.
            clientRam = "700";
        }
        
        // Replace tokens in string
        String command1 = serverToolParam.replace("%CLIENTRAM%", clientRam);
        String command2 = command1.replace("%JAVAEXEC%", javaExe);
        String command3 = command2.replace("%NOUPDATE%", "--noupdate");
        LauncherSettings ls = LauncherSettings.getInstance();
        String command4 = command3.replace("%JARSERVERTOOL%", ls.getAldaRenJarName());        
        command4 = command4.replace("%JARMINECRAFT%", "Minecraft.jar");
        command4 = command4.replace("%LAUNCHERSTARTCLASS%", "net.minecraft.LauncherFrame");

        return command4;
    }

    /**
     * Leaves gui and guard null, so only the static helpers are usable through an instance built
     * this way.
     */
    public ServerToolLauncher() {}

    /**
     * Shows a translated information message
     */
    public static void showMessage(String titleEN, String messageEN) {

        // Title and message are both passed to the translator, so callers supply English keys.
        Localization translator = Localization.getInstance();

        JOptionPane.showMessageDialog(
                null,
                translator.translate(messageEN),
                translator.translate(titleEN),
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Shows an error dialog with error code and optional details
     */
    public static void showError(String errorcode, String title, String error) {
        String none = "";
        // An empty detail string picks the shorter message without a detail line; a null one makes
        // equals throw NullPointerException.
        boolean noDetail = error.equals(none);
        String message;
        if (noDetail) {
            message = "There was an error.\nError code: " + errorcode + "\n" + "Error message" + ": " + title;
        } else {
            // Unlike showMessage, this text is not translated; e.g. code "006" with an exception's
            // text gives header, code, title and detail lines.
            message = "There was an error.\nError code: " + errorcode + "\n" + "Error message" + ": " + title + ".\n" + "Detailed error message" + ": " + error;
        }

        int errortype = JOptionPane.ERROR_MESSAGE;
        JOptionPane.showMessageDialog(null, message, "Error", errortype);
    }
}
