/*
 * Mouse handling of a map table in the library window. A click selects the map under the mouse:
 * the controller remembers it, the description pane shows it, and the start-server button (local
 * map) or the download button (online map) is enabled. The popup trigger also opens a menu over
 * the same jobs: map information, and for online maps download and report.
 */
package lanmetix.maptable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import app.util.Localizer;
import lanmetix.lanmetix.GUI.GUILanmeTix;
import lanmetix.lanmetix.GUI.GUIMapInfo;
import lanmetix.lanmetix.GUI.GUIReportMap;
import lanmetix.map.LocalMap;
import lanmetix.map.MapInfo;

public class MapPopupHandler extends MouseAdapter implements ActionListener {

    private final MapTable table;
    private final GUILanmeTix gui;

    public MapPopupHandler(MapTable table, GUILanmeTix gui) {
        this.table = table;
        this.gui = gui;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        select(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        select(e);
    }

    private void select(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        if (row < 0) {
            return;
        }
        table.setRowSelectionInterval(row, row);
        MapInfo map = table.getSelectedMap();
        gui.getMapController().setSelectedMap(map);
        gui.showMapInfo(map, table.getMapModel().getLanguage());
        gui.startServerButton.setEnabled(map instanceof LocalMap);
        gui.downloadButton.setEnabled(!(map instanceof LocalMap));
        if (e.isPopupTrigger()) {
            JPopupMenu menu = new JPopupMenu();
            addItem(menu, "MapInfo");
            if (!(map instanceof LocalMap)) {
                addItem(menu, "DownloadWorldTemplate");
                addItem(menu, "ReportMap");
            }
            menu.show(table, e.getX(), e.getY());
        }
    }

    private void addItem(JPopupMenu menu, String key) {
        JMenuItem item = new JMenuItem(Localizer.getInstance().translate(key));
        item.setActionCommand(key);
        item.addActionListener(this);
        menu.add(item);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MapInfo map = table.getSelectedMap();
        String language = table.getMapModel().getLanguage();
        if (e.getActionCommand().equals("MapInfo")) {
            new GUIMapInfo().showMap(map, language);
        } else if (e.getActionCommand().equals("DownloadWorldTemplate")) {
            gui.downloadButton.doClick();
        } else {
            GUIReportMap report = new GUIReportMap();
            report.setCallback(gui.getMapController());
            report.showTemplate(map, language);
            report.setVisible(true);
        }
    }
}
