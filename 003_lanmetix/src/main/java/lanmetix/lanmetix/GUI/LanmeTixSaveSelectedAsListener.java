/*
 * Forwards each action event it receives, unchanged, to saveSelectedAs on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixSaveSelectedAsListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixSaveSelectedAsListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.saveSelectedAs(evt);
    }
}
