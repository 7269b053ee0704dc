/*
 * Forwards each action event of the right zoom button, unchanged, to GUILanmeTix.rightZoomButtonActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixRightZoomListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixRightZoomListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.rightZoomButtonActionPerformed(lanmeTix, evt);
    }
}
