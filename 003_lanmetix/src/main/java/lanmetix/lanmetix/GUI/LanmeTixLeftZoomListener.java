/*
 * Forwards each action event of the left zoom button, unchanged, to GUILanmeTix.leftZoomButtonActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLeftZoomListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLeftZoomListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.leftZoomButtonActionPerformed(lanmeTix, evt);
    }
}
