/*
 * Forwards each action event it receives, unchanged, to loadFromServer on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLoadFromServerListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLoadFromServerListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.loadFromServer(evt);
    }
}
