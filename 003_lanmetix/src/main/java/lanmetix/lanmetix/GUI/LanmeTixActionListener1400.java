/*
 * Forwards each action event of the left zoom button, unchanged, to GUILanmeTix.leftZoomButtonActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixActionListener1400 implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixActionListener1400(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.leftZoomButtonActionPerformed(lanmeTix, evt);
    }
}
