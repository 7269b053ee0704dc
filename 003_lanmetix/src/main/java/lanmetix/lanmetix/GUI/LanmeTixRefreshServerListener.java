/*
 * Forwards each action event of the refresh-server-maps item, unchanged, to GUILanmeTix.refreshServerItemActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixRefreshServerListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixRefreshServerListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.refreshServerItemActionPerformed(lanmeTix, evt);
    }
}
