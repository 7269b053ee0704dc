/*
 * Forwards each action event of the transfer menu, unchanged, to GUILanmeTix.transferMenuActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixActionListener2200 implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixActionListener2200(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.transferMenuActionPerformed(lanmeTix, evt);
    }
}
