/*
 * Passes mouse clicks on the transfer menu to GUILanmeTix.transferMenuMouseClicked for the given GUILanmeTix window; other mouse
 * events keep MouseAdapter's empty defaults.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LanmeTixTransferMenuMouseListener extends MouseAdapter {
    private GUILanmeTix lanmeTix;

    LanmeTixTransferMenuMouseListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    @Override public final void mouseClicked(MouseEvent evt) {
        GUILanmeTix.transferMenuMouseClicked(lanmeTix, evt);
    }
}
