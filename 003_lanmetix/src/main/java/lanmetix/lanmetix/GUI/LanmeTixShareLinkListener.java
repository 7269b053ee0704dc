/*
 * Forwards each action event it receives, unchanged, to createShareLink on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixShareLinkListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixShareLinkListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.createShareLink(evt);
    }
}
