/*
 * Forwards the cancel button's action events to GUILogin.cancelButtonActionPerformed.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {
    /**
     * The login window fixed by the constructor; each event, unchanged, goes to its
     * cancelButtonActionPerformed, so cancel behaviour is changed only in GUILogin.
     */
    private GUILogin login;

    CancelButtonListener(GUILogin login) {
        this.login = login;
    }

    public final void actionPerformed(ActionEvent evt) {
        login.cancelButtonActionPerformed(evt);
    }
}
