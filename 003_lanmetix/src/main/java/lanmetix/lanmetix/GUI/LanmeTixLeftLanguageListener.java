/*
 * Forwards each action event of the left language combo, unchanged, to GUILanmeTix.leftLanguageComboActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLeftLanguageListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLeftLanguageListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.leftLanguageComboActionPerformed(lanmeTix, evt);
    }
}
