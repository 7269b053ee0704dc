/*
 * Forwards each action event of the right clear button, unchanged, to GUILanmeTix.rightClearButtonActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixRightClearListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixRightClearListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.rightClearButtonActionPerformed(lanmeTix, evt);
    }
}
