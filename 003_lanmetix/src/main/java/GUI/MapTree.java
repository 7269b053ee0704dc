/*
 * The wizard's view of the local world templates: the selected node holds the template selected
 * in the map library window, or null when none (or an online map) is selected.
 */
package GUI;

import javax.swing.tree.DefaultMutableTreeNode;

import lanmetix.map.LocalMap;
import lanmetix.map.MapInfo;

public final class MapTree
{
    private final StartGUI startGui;

    MapTree(StartGUI startGui)
    {
        this.startGui = startGui;
    }

    public DefaultMutableTreeNode getSelectedNode()
    {
        MapInfo map = startGui.getLanmeTix().getMapController().getSelectedMap();
        return new DefaultMutableTreeNode(map instanceof LocalMap ? map : null);
    }
}
