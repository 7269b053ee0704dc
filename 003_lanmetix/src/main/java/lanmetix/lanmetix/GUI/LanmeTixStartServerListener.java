/*
 * Forwards each action event of the start-server button, unchanged, to GUILanmeTix.startServerButtonActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixStartServerListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixStartServerListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.startServerButtonActionPerformed(lanmeTix, evt);
    }
}
