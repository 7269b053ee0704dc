/*
 * Forwards each action event of the right search-by combo, unchanged, to GUILanmeTix.rightSearchByComboActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixRightSearchByListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixRightSearchByListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.rightSearchByComboActionPerformed(lanmeTix, evt);
    }
}
