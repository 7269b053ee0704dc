/*
 * Forwards each action event it receives, unchanged, to loadAll on the GUILanmeTix window passed
 * to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLoadAllListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLoadAllListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.loadAll(evt);
    }
}
