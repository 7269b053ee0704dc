/*
 * Forwards each action event it receives, unchanged, to update on the GUILanmeTix window passed to
 * its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixUpdateListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixUpdateListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.update(evt);
    }
}
