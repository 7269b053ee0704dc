/*
 * Routes action events to UpdateGUI.updateButtonActionPerformed together with the update window
 * given at construction.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateButtonListener implements ActionListener {

    private UpdateGUI updateWindow;

    UpdateButtonListener(final UpdateGUI updateWindow) {
        this.updateWindow = updateWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        UpdateGUI.updateButtonActionPerformed(this.updateWindow, ae);
    }
}
