/*
 * Forwards each action event of the right tag combo, unchanged, to GUILanmeTix.rightTagComboActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixRightTagListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixRightTagListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.rightTagComboActionPerformed(lanmeTix, evt);
    }
}
