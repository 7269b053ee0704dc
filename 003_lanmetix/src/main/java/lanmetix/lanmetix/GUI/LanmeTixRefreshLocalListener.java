/*
 * Forwards each action event of the refresh-local-maps item, unchanged, to GUILanmeTix.refreshLocalItemActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixRefreshLocalListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixRefreshLocalListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.refreshLocalItemActionPerformed(lanmeTix, evt);
    }
}
