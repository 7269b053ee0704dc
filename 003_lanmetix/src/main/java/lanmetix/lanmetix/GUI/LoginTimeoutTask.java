/*
 * Runs 20 seconds after a login started: when the login has not finished by then, the login
 * window gives up with the LoginTimeout message.
 */
package lanmetix.lanmetix.GUI;

import java.util.TimerTask;

import app.util.Localizer;

final class LoginTimeoutTask extends TimerTask {
    private GUILogin login;

    LoginTimeoutTask(GUILogin login) {
        this.login = login;
    }

    @Override public final void run() {
        if (!login.loginFinished) {
            login.showLoginError(Localizer.getInstance().translate("LoginTimeout"));
        }
    }
}
