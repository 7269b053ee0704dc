/*
 * Forwards each action event of the left owned-by-me box, unchanged, to GUILanmeTix.leftOwnedByMeBoxActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLeftOwnedByMeListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLeftOwnedByMeListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.leftOwnedByMeBoxActionPerformed(lanmeTix, evt);
    }
}
