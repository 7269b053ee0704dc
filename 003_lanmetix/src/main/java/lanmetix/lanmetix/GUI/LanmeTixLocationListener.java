/*
 * Forwards each action event it receives, unchanged, to changeLocation on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixLocationListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixLocationListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.changeLocation(evt);
    }
}
