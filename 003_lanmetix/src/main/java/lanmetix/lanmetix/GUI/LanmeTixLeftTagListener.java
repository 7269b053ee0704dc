/*
 * Forwards each action event of the left tag combo, unchanged, to GUILanmeTix.leftTagComboActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLeftTagListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLeftTagListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.leftTagComboActionPerformed(lanmeTix, evt);
    }
}
