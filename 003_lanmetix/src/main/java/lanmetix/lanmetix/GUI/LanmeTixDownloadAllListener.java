/*
 * Forwards each action event it receives, unchanged, to downloadAll on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixDownloadAllListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixDownloadAllListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.downloadAll(evt);
    }
}
