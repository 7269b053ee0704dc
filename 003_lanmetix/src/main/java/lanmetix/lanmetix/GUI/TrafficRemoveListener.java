/*
 * Handles the remove button. It drops the selected transfer, matched by id, from the map library
 * window's transfer queue and from the transfer table's map list. It then clears the selection and
 * asks the controller to refresh the queue.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.util.Localizer;
import app.util.LookAndFeelManager;
import lanmetix.map.MapInfo;
import lanmetix.maptable.MapTable;
import lanmetix.upload.MapTask;

final class TrafficRemoveListener implements ActionListener{

    private GUITraffic traffic;

    TrafficRemoveListener(GUITraffic traffic){
        this.traffic=traffic;
    }

    @Override public final void actionPerformed(ActionEvent e) {
        // With nothing selected it shows a translated notice and returns without touching either
        // list.
        if(traffic.transfer==null){
            LookAndFeelManager.showMessage(Localizer.getInstance().translate("CannotRemoveTransfer"),
                    Localizer.getInstance().translate("NoTransferSelected"));
            return;
        }
        for(int i=traffic.controller.getTransferQueue().size()-1; i>=0;i--){
            // Ids are compared ignoring case, so "Ab1" matches "AB1".
            if(traffic.transfer.getId().equalsIgnoreCase(((MapTask) traffic.controller.getTransferQueue().get(i)).getMapData().getId())){
                traffic.controller.getTransferQueue().remove(i);
            }
        }
        for (int i = ((MapTable)traffic.transferTable).getAltMapModel().getMaps().size() - 1; i >= 0; i--) {
            // The same id is matched against the MapInfo entries held by the table's alternative
            // model.
            if (traffic.transfer.getId().equalsIgnoreCase(((MapInfo) ((MapTable)traffic.transferTable).getAltMapModel().getMaps().get(i)).getId())) {
                ((MapTable)traffic.transferTable).getAltMapModel().getMaps().remove(i);
            }
        }
        // Clearing the selection means a second press without a new setTransfer only shows the
        // notice.
        traffic.transfer = null;
        traffic.controller.updateQueue();
    }
}
