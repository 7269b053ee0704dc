/*
 * Passes key releases to searchField on the given GUILanmeTix window; presses and typed keys are
 * ignored.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class LanmeTixSearchKeyListener extends KeyAdapter {
    private GUILanmeTix lanmeTix;

    LanmeTixSearchKeyListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    @Override public final void keyReleased(KeyEvent evt) {
        lanmeTix.searchField(evt);
    }
}
