/*
 * Forwards each action event of the right clear button, unchanged, to GUILanmeTix.rightClearButtonActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixActionListener1700 implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixActionListener1700(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.rightClearButtonActionPerformed(lanmeTix, evt);
    }
}
