package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener: forwards the comment button's action events to GUIMapInfo
 */
final class MapInfoCommentListener implements ActionListener {

    private GUIMapInfo mapInfo;

    MapInfoCommentListener( GUIMapInfo mapInfo ) {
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
