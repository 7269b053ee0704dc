/*
 * Forwards each action event it receives, unchanged, to saveAllToDir on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixSaveAllToDirListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixSaveAllToDirListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.saveAllToDir(evt);
    }
}
