/*
 * Passes mouse clicks to menuClick on the given GUILanmeTix window; other mouse events keep
 * MouseAdapter's empty defaults.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LanmeTixMenuMouseListener extends MouseAdapter {
    private GUILanmeTix lanmeTix;

    LanmeTixMenuMouseListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    @Override public final void mouseClicked(MouseEvent evt) {
        lanmeTix.menuClick(evt);
    }
}
