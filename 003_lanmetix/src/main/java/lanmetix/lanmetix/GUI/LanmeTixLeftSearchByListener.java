package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener: forwards the left search-by combo's action events to GUILanmeTix
 */
final class LanmeTixLeftSearchByListener implements ActionListener{
    private GUILanmeTix lanmeTix;
    LanmeTixLeftSearchByListener(GUILanmeTix lanmeTix){
        this.lanmeTix = lanmeTix;
    }

    /**
     * Button action performed
     * @param evt Event
     */
    public final void actionPerformed( ActionEvent evt ) {
        GUILanmeTix.leftSearchByComboActionPerformed(lanmeTix, evt);
    }
}
