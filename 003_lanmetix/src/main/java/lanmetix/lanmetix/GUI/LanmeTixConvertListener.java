/*
 * Forwards each action event of the convert item, unchanged, to GUILanmeTix.convertItemActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixConvertListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixConvertListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.convertItemActionPerformed(lanmeTix, evt);
    }
}
