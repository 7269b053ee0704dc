/*
 * Creates the desktop shortcut that starts the launcher in its install folder. The shortcut is the
 * installer's own (app.locale.InstallTasks): a .lnk on Windows, an .app bundle on macOS and a
 * starter jar on the desktop elsewhere. Success and failure are told in a dialog.
 */
package launcher.config;

import java.io.File;

import app.locale.InstallTasks;
import launcher.ServerToolLauncher;

public final class FileOpener
{
	public void createShortcut(File launcherDir)
	{
		try
		{
			new InstallTasks().createShortcut(launcherDir);
			ServerToolLauncher.showMessage("Notice", "ShortcutCreated");
		} catch (Exception ex)
		{
			ServerToolLauncher.showError("007", "Could not create shortcut", ex.toString());
		}
	}
}
