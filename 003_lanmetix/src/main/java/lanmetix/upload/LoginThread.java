/*
 * Logs in to the map library server with the login window's user name and password hash. The
 * server answers "LOGIN_SUCCESSFUL <session id>" or "AUTHENTICATION_FAILED <reason>". On success
 * the session goes to MapSelection and the window finishes the login; otherwise the window shows
 * the error (both on the event thread). Nothing is done when the window has already given up
 * (timeout).
 */
package lanmetix.upload;

import java.awt.EventQueue;

import app.util.Localizer;
import lanmetix.exceptions.AuthenticationException;
import lanmetix.lanmetix.GUI.GUILogin;
import lanmetix.settings.MapSelection;
import lanmetix.settings.PathRegistry;
import lanmetix.util.FileHelper;

public class LoginThread extends Thread {

    public static final String LOGIN_SUCCESSFUL = "LOGIN_SUCCESSFUL";

    private final GUILogin gui;

    public LoginThread(GUILogin gui) {
        this.gui = gui;
    }

    @Override
    public void run() {
        String password = gui.isPasswordEntered() ? gui.getPassword() : gui.hashPassword();
        String error;
        try {
            String reply = FileHelper.fetchContent(PathRegistry.getInstance().loginUrl
                    + "?user=" + FileHelper.urlEncode(gui.getName())
                    + "&pass=" + FileHelper.urlEncode(password), false).trim();
            if (reply.startsWith(LOGIN_SUCCESSFUL + " ")) {
                if (!gui.loginFinished) {
                    MapSelection.getInstance().setLogin(gui.getName(), reply.substring(LOGIN_SUCCESSFUL.length() + 1));
                    EventQueue.invokeLater(new LoginResult(gui, null));
                }
                return;
            }
            error = reply;
        } catch (AuthenticationException e) {
            error = Localizer.getInstance().translate(e.getMessage());
        } catch (Exception e) {
            error = e.toString();
        }
        EventQueue.invokeLater(new LoginResult(gui, error));
    }
}
