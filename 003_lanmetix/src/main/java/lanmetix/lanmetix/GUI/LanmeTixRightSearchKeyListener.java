/*
 * Passes key releases in the right search field to GUILanmeTix.rightSearchFieldKeyReleased for the given GUILanmeTix window; presses and
 * typed keys are ignored.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class LanmeTixRightSearchKeyListener extends KeyAdapter {
    private GUILanmeTix lanmeTix;

    LanmeTixRightSearchKeyListener(GUILanmeTix lanmeTix){
        this.lanmeTix=lanmeTix;
    }

    @Override public final void keyReleased(KeyEvent evt) {
        GUILanmeTix.rightSearchFieldKeyReleased(lanmeTix, evt);
    }
}
