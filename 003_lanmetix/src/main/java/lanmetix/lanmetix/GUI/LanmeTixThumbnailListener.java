/*
 * Forwards each action event it receives, unchanged, to cacheThumbnails on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixThumbnailListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixThumbnailListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.cacheThumbnails(evt);
    }
}
