package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener: forwards action events to GUIMapInfo
 */
final class MapInfoActionListener implements ActionListener {

    private GUIMapInfo mapInfo;

    MapInfoActionListener( GUIMapInfo mapInfo ) {
        this.mapInfo = mapInfo;
    }

    /**
     * Action performed
     * @param evt Event
     */
    public final void actionPerformed( ActionEvent evt ) {
        mapInfo.commentButtonActionPerformed( evt );
    }
}
