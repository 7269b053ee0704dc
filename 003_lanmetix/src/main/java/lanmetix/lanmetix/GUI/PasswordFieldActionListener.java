/*
 * Forwards the password field's action events to GUILogin.passwordFieldActionPerformed.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasswordFieldActionListener implements ActionListener {
    private GUILogin login;

    PasswordFieldActionListener(GUILogin login) {
        this.login = login;
    }

    /**
     * For a password field the action event comes from pressing Enter, so this lets the user start
     * the login without clicking the button.
     */
    public final void actionPerformed(ActionEvent evt) {
        login.passwordFieldActionPerformed(evt);
    }
}
