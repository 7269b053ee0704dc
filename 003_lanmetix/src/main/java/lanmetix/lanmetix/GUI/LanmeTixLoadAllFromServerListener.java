/*
 * Forwards each action event it receives, unchanged, to loadAllFromServer on the GUILanmeTix
 * window that was passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLoadAllFromServerListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLoadAllFromServerListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.loadAllFromServer(evt);
    }
}
