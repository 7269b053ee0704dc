/*
 * Forwards each action event of the download-listing item, unchanged, to GUILanmeTix.downloadListingItemActionPerformed for the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixDownloadListingListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixDownloadListingListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    public final void actionPerformed(ActionEvent evt) {
        GUILanmeTix.downloadListingItemActionPerformed(lanmeTix, evt);
    }
}
