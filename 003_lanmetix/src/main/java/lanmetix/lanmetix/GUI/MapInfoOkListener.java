package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener: forwards the OK button's action events to GUIMapInfo
 */
final class MapInfoOkListener implements ActionListener{
    private GUIMapInfo mapInfo;
    MapInfoOkListener( GUIMapInfo mapInfo ) {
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
