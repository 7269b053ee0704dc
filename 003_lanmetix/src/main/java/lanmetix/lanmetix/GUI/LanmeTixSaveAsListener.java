/*
 * Forwards each action event it receives, unchanged, to saveAs on the GUILanmeTix window passed to
 * its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixSaveAsListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixSaveAsListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.saveAs(evt);
    }
}
