/*
 * Relays action events to UpdateGUI.closeButtonActionPerformed, passing the update window it was
 * built with.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateCloseListener implements ActionListener {

    private UpdateGUI updateWindow;

    UpdateCloseListener(final UpdateGUI updateWindow) {
        this.updateWindow = updateWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        UpdateGUI.closeButtonActionPerformed(this.updateWindow, ae);
    }
}
