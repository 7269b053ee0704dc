/*
 * Forwards the login button's action events to GUILogin.loginButtonActionPerformed.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoginButtonListener implements ActionListener {
    private GUILogin login;

    LoginButtonListener(GUILogin login) {
        this.login = login;
    }

    /**
     * Each button press, unchanged, reaches the login window fixed by the constructor; the login
     * work itself happens in GUILogin.
     */
    public final void actionPerformed(ActionEvent evt) {
        login.loginButtonActionPerformed(evt);
    }
}
