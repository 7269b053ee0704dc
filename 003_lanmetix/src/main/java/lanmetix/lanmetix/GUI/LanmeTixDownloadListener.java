package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener: forwards the download button's action events to GUILanmeTix
 */
final class LanmeTixDownloadListener implements ActionListener{
    private GUILanmeTix lanmeTix;
    LanmeTixDownloadListener(GUILanmeTix lanmeTix){
        this.lanmeTix = lanmeTix;
    }

    /**
     * Button action performed
     * @param evt Event
     */
    public final void actionPerformed( ActionEvent evt ) {
        GUILanmeTix.downloadButtonActionPerformed(lanmeTix, evt);
    }
}
