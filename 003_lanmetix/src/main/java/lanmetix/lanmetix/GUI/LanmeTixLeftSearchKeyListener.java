package lanmetix.lanmetix.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key release listener: forwards key releases in the left search field to GUILanmeTix
 */
final class LanmeTixLeftSearchKeyListener extends KeyAdapter{
    private GUILanmeTix lanmeTix;
    LanmeTixLeftSearchKeyListener(GUILanmeTix lanmeTix){
        this.lanmeTix = lanmeTix;
    }

    /**
     * Key released
     * @param evt Event
     */
    @Override
    public final void keyReleased( KeyEvent evt ) {
        GUILanmeTix.leftSearchFieldKeyReleased(lanmeTix, evt);
    }
}
