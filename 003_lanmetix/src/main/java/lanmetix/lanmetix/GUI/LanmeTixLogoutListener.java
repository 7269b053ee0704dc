/*
 * Forwards each action event of the Logout item, unchanged, to GUILanmeTix.logoutItemActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLogoutListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLogoutListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.logoutItemActionPerformed(lanmeTix, evt);
    }
}
