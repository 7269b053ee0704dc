/*
 * Runs a login attempt on its own thread and then switches the launcher windows to the play panel.
 * The login button is disabled when run starts and re-enabled on every return path. The remote
 * request runs only when onlineMode is true. With onlineMode false, a true frame.b(username)
 * skips straight to the play panel, and a false one stops with a message.
 */
package launcher.login;

import java.util.HashMap;
import java.util.Map;

import launcher.GUI.GUIMCLauncher;
import launcher.ServerToolLauncher;
import launcher.config.Localization;

import net.minecraft.I;
import net.minecraft.LauncherFrame;
import net.minecraft.f;

public final class LoginThread extends Thread
{
	private GUIMCLauncher gui;
	private String username;
	private String password;
	private boolean onlineMode;
	private LauncherFrame frame;
	
	public LoginThread(GUIMCLauncher gui, String username, String password, boolean onlineMode)
	{
		this.gui 			= gui;
		this.username 		= username;
		this.password 		= password;
		this.onlineMode 	= onlineMode;
		this.frame 			= new LauncherFrame();
	}
	
	/**
	 * Always returns false, so callers assign its result to loggedIn to mark a failure. translate
	 * returns its input unchanged when no entry matches, so text that is already translated passes
	 * through.
	 */
	private static boolean reportLoginFailure(String message)
	{
		String err = Localization.getInstance().translate(message);
		ServerToolLauncher.showMessage("FailedMinecraftLogin", Localization.getInstance().translate("FailedMinecraftLogin") + ": " + err + ".");
		return false;
	}
	
	/**
	 * With onlineMode set, both username and password go to launcherFrame.a; otherwise only the
	 * username does.
	 */
	private void showPlayPanel()
	{
		if(this.onlineMode)
		{
			gui.setVisible(false);
			gui.launcherGUI.setVisible(false);
			gui.launcherFrame.a(this.username, this.password);
			gui.launcherFrame.setVisible(true);
		} else
		{
			gui.setVisible(false);
			gui.launcherGUI.setVisible(false);
			gui.launcherFrame.a(this.username);
			gui.launcherFrame.setVisible(true);
		}
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final void run()
	{	
		gui.disableLoginButton();
		
		if(onlineMode || !frame.b(username))
		{
			if(!onlineMode && !frame.b(username))
			{
				ServerToolLauncher.showMessage(Localization.getInstance().translate("GamefilesNotFound"), "<html>Your Minecraft base game files are missing.<br>You must login at least once in online mode<br>before you can use offline mode.</html>");
				gui.enableLoginButton();
				return;
			}
			
			boolean loggedIn = false;
			Map params = new HashMap();

			params.put("user", this.username);
			params.put("password", this.password);
			params.put("version", 13);

			// A reply containing ":" counts as success. Three known replies map to localized
			// messages, and any other reply text is shown as the failure reason.
			String result = I.a("https://login.minecraft.net/", params);
			if (result == null)
			{
				loggedIn = reportLoginFailure("Can't connect to minecraft.net");
			}
			else if (!result.contains(":"))
			{
				if (result.trim().equals("Bad login"))
				{
					loggedIn = reportLoginFailure(Localization.getInstance().translate("LoginFailed"));
				}
				else if (result.trim().equals("Old version"))
				{
					loggedIn = reportLoginFailure(Localization.getInstance().translate("OutdatedLauncher"));
				}
				else if (result.trim().equals("User not premium"))
				{
					loggedIn = reportLoginFailure(Localization.getInstance().translate("UserNotPremium"));
				} else
				{
					loggedIn = reportLoginFailure(result);
				}
			} else if (result.split(":").length < 4)
			{
				// Expects at least four colon-separated parts; a shorter reply is shown as the
				// failure reason.
				loggedIn = reportLoginFailure(result);
			} else
			{
				// The parts come in the order latestVersion, downloadTicket, userName, sessionId.
				String[] values = result.split(":");
				f data = gui.launcherFrame.a_3;
				if (data == null)
				{
					data = new f();
					gui.launcherFrame.a_3 = data;
				}
				data.a.put("userName", values[2].trim());
				data.a.put("latestVersion", values[0].trim());
				data.a.put("downloadTicket", values[1].trim());
				data.a.put("sessionId", values[3].trim());
				loggedIn = true;
			}
			if (!loggedIn)
			{
				gui.enableLoginButton();
				return;
			}
			
			if(!gui.launcherFrame.b(username))
			{
				ServerToolLauncher.showMessage("Updater", "<html>Your Minecraft base files are missing.<br>Minecraft will now be updated.</br>");
				
				if (gui.launcherFrame.a_3 == null)
				{
					gui.launcherFrame.a_3 = new f();
				}
				
				net.minecraft.a.e = true;
			}
		}
		
		showPlayPanel();		
		
		gui.enableLoginButton();
	}
}
