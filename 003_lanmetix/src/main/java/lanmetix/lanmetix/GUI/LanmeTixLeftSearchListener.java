package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener: forwards the left search field's action events to GUILanmeTix
 */
final class LanmeTixLeftSearchListener implements ActionListener{
    private GUILanmeTix lanmeTix;
    LanmeTixLeftSearchListener(GUILanmeTix lanmeTix){
        this.lanmeTix = lanmeTix;
    }

    /**
     * Action performed
     * @param evt Event
     */
    public final void actionPerformed( ActionEvent evt ) {
        GUILanmeTix.leftSearchFieldActionPerformed(lanmeTix, evt);
    }
}
