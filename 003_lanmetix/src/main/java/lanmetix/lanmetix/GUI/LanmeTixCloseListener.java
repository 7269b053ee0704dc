/*
 * Forwards each action event of the Close item, unchanged, to GUILanmeTix.closeItemActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixCloseListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixCloseListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.closeItemActionPerformed(lanmeTix, evt);
    }
}
