/*
 * Forwards each action event it receives, unchanged, to save on the GUILanmeTix window passed to
 * its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixSaveListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixSaveListener(GUILanmeTix gui){
        this.lanmeTix=gui;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.save(evt);
    }
}
