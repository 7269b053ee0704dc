/*
 * Forwards each action event of the right language combo, unchanged, to GUILanmeTix.rightLanguageComboActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixRightLanguageListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixRightLanguageListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.rightLanguageComboActionPerformed(lanmeTix, evt);
    }
}
