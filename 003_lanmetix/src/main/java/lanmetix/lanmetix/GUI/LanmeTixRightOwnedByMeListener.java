/*
 * Forwards each action event of the right owned-by-me box, unchanged, to GUILanmeTix.rightOwnedByMeBoxActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixRightOwnedByMeListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixRightOwnedByMeListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.rightOwnedByMeBoxActionPerformed(lanmeTix, evt);
    }
}
