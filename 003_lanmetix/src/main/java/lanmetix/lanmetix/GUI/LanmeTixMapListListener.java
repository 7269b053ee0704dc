/*
 * Forwards each action event it receives, unchanged, to loadMapList on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixMapListListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixMapListListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.loadMapList(evt);
    }
}
