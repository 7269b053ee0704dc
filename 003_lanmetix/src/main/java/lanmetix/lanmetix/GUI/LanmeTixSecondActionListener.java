package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener: forwards the left search field's action events to GUILanmeTix
 */
final class LanmeTixSecondActionListener implements ActionListener{
    private GUILanmeTix lanmeTix;
    LanmeTixSecondActionListener(GUILanmeTix lanmeTix){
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
