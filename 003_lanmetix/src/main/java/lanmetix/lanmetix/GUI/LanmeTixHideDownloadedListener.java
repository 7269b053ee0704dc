/*
 * Forwards each action event of the hide-downloaded box, unchanged, to GUILanmeTix.hideDownloadedBoxActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixHideDownloadedListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixHideDownloadedListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.hideDownloadedBoxActionPerformed(lanmeTix, evt);
    }
}
