/*
 * Forwards each action event of the transfer menu, unchanged, to GUILanmeTix.transferMenuActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixTransferMenuListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixTransferMenuListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.transferMenuActionPerformed(lanmeTix, evt);
    }
}
