/*
 * Forwards each action event it receives, unchanged, to loadRandom on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLoadRandomListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLoadRandomListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.loadRandom(evt);
    }
}
