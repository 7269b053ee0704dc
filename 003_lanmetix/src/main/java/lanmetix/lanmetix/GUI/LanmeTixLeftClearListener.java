/*
 * Forwards each action event of the left clear button, unchanged, to GUILanmeTix.leftClearButtonActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLeftClearListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLeftClearListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.leftClearButtonActionPerformed(lanmeTix, evt);
    }
}
