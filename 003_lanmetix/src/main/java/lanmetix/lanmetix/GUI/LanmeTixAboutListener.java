/*
 * Forwards each action event of the About item, unchanged, to GUILanmeTix.aboutItemActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixAboutListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixAboutListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.aboutItemActionPerformed(lanmeTix, evt);
    }
}
