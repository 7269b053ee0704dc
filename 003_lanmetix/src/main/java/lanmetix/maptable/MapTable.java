/*
 * A read-only single-selection table of maps over its own MapTableModel. The transfer window's
 * table (transferTable) lists the maps in transfer and tells the window which one is selected.
 */
package lanmetix.maptable;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import org.jdesktop.swingx.JXTable;

import lanmetix.lanmetix.GUI.BaseFrame;
import lanmetix.lanmetix.GUI.GUITraffic;
import lanmetix.map.MapInfo;

public class MapTable extends JXTable {

    private final MapTableModel mapModel = new MapTableModel();
    private final BaseFrame owner;
    private final boolean transferTable;

    public MapTable(BaseFrame owner, String name, boolean transferTable) {
        setModel(mapModel);
        setName(name);
        setEditable(false);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.owner = owner;
        this.transferTable = transferTable;
    }

    public MapTableModel getMapModel() {
        return mapModel;
    }

    /**
     * The model of the transfer table: the maps in transfer.
     */
    public MapTableModel getAltMapModel() {
        return mapModel;
    }

    /**
     * @return the selected map, or null
     */
    public MapInfo getSelectedMap() {
        int row = getSelectedRow();
        if (row < 0) {
            return null;
        }
        return (MapInfo) mapModel.getMaps().get(convertRowIndexToModel(row));
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        super.valueChanged(e);
        if (transferTable && !e.getValueIsAdjusting()) {
            ((GUITraffic) owner).setTransfer(getSelectedMap());
        }
    }
}
