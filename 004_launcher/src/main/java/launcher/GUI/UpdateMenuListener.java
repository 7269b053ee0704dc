/*
 * Relays action events to UpdateGUI.menuActionPerformed, passing the update window it was built
 * with.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateMenuListener implements ActionListener {

    private UpdateGUI updateWindow;

    UpdateMenuListener(final UpdateGUI updateWindow) {
        this.updateWindow = updateWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        UpdateGUI.menuActionPerformed(this.updateWindow, ae);
    }
}
