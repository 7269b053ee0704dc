/*
 * Forwards each action event it receives, unchanged, to saveSelected on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixSaveSelectedListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixSaveSelectedListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.saveSelected(evt);
    }
}
