/*
 * Forwards each action event of the right search-by combo, unchanged, to GUILanmeTix.rightSearchByComboActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixActionListener500 implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixActionListener500(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.rightSearchByComboActionPerformed(lanmeTix, evt);
    }
}
