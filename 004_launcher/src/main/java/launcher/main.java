/*
 * Entry point: sets macOS menu-bar properties, ensures the launcher settings file exists, seeding
 * it with language "en" only when it was just created, tunes tooltip timing, then creates and
 * shows the launcher window. The system properties are set before any Swing window exists.
 */
package launcher;

import launcher.GUI.LauncherGUI;
import launcher.config.FileUtils;
import launcher.env.LauncherSettings;

/**
 * This is the main class for Minecraft Edu Launcher and it handles the
 * scheduling of the GUI
 *
 */
public class main {

    /**
     * 	This starts the Launcher
     */
    public static void main(String args[]) {

        // Set OSX system properties
        System.setProperty("apple.laf.useScreenMenuBar", "true");
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", "MinecraftEdu Launcher");

        // Properties init
        LauncherSettings ls = LauncherSettings.getInstance();

        // Only a true result writes the language, so an existing file keeps its value.
        boolean newini = (FileUtils.createFileIfMissing(ls.getLauncherSettingsPath()));
        if (newini) {
            FileUtils fu = new FileUtils();
            ls = LauncherSettings.getInstance();
            fu.writeIniValue(ls.getLauncherSettingsPath(), "language", "en");
        }

        // Extend tooltip visibility time to 10 seconds.
        javax.swing.ToolTipManager.sharedInstance().setDismissDelay(10000);

        // Set tooltip initial delay to 0 seconds.
        javax.swing.ToolTipManager.sharedInstance().setInitialDelay(0);

        // Start the GUI
        LauncherGUI gui;
        gui = new LauncherGUI();
        gui.setVisible(true);

    }
}
