/*
 * Forwards each action event it receives, unchanged, to saveAll on the GUILanmeTix window passed
 * to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixSaveAllListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixSaveAllListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.saveAll(evt);
    }
}
