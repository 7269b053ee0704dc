/*
 * Hands the end of a login to the login window on the event thread: finishLogin when the error is
 * null, else showLoginError with it; nothing when the window has already ended the login.
 */
package lanmetix.upload;

import lanmetix.lanmetix.GUI.GUILogin;

public final class LoginResult implements Runnable {
    private final GUILogin gui;
    private final String error;

    public LoginResult(GUILogin gui, String error) {
        this.gui = gui;
        this.error = error;
    }

    @Override
    public void run() {
        if (gui.loginFinished) {
            return;
        }
        if (error == null) {
            gui.finishLogin();
        } else {
            gui.showLoginError(error);
        }
    }
}
