package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener: forwards action events to GUIMapInfo
 */
final class MapInfoSecondActionListener implements ActionListener{
    private GUIMapInfo mapInfo;
    MapInfoSecondActionListener( GUIMapInfo mapInfo ) {
        this.mapInfo = mapInfo;
    }

    /**
     * Action performed
     * @param evt Event
     */
    public final void actionPerformed( ActionEvent evt ) {
        mapInfo.okButtonActionPerformed( evt );
    }
}
