/*
 * Forwards each action event of the right owned-by-me box, unchanged, to GUILanmeTix.rightOwnedByMeBoxActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixActionListener600 implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixActionListener600(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.rightOwnedByMeBoxActionPerformed(lanmeTix, evt);
    }
}
