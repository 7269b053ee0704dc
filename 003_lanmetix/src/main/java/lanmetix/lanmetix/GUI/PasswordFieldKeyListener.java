/*
 * Passes key presses in the password field to GUILogin.passwordFieldKeyAction.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PasswordFieldKeyListener extends KeyAdapter {
    private GUILogin login;

    PasswordFieldKeyListener(GUILogin login) {
        this.login = login;
    }

    @Override public final void keyPressed(KeyEvent evt) {
        login.passwordFieldKeyAction(evt);
    }
}
