/*
 * Runs 20 seconds after a login started: when the login has not finished by then, the login
 * window gives up with the LoginTimeout message (on the event thread).
 */
package lanmetix.lanmetix.GUI;

import java.awt.EventQueue;
import java.util.TimerTask;

import app.util.Localizer;
import lanmetix.upload.LoginResult;

final class LoginTimeoutTask extends TimerTask {
    private GUILogin login;

    LoginTimeoutTask(GUILogin login) {
        this.login = login;
    }

    @Override public final void run() {
        EventQueue.invokeLater(new LoginResult(login, Localizer.getInstance().translate("LoginTimeout")));
    }
}
