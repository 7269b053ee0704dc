/*
 * Forwards each action event it receives, unchanged, to load on the GUILanmeTix window passed to
 * its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLoadListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLoadListener(GUILanmeTix gui){
        this.lanmeTix=gui;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.load(evt);
    }
}
