/*
 * Forwards each action event it receives, unchanged, to loadAllFromDir on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLoadAllFromDirListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLoadAllFromDirListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.loadAllFromDir(evt);
    }
}
