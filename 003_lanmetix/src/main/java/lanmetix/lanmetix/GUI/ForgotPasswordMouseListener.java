/*
 * Passes clicks on the forgot-password label to GUILogin.forgotPasswordLabelMouseAction.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ForgotPasswordMouseListener extends MouseAdapter {
    private GUILogin login;

    ForgotPasswordMouseListener(GUILogin login) {
        this.login = login;
    }

    /**
     * Only full clicks are forwarded; presses, releases, enter and exit keep MouseAdapter's empty
     * defaults, so merely hovering over the label triggers nothing.
     */
    @Override public final void mouseClicked(MouseEvent evt) {
        login.forgotPasswordLabelMouseAction(evt);
    }
}
