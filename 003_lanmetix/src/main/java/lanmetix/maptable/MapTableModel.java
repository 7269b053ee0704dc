/*
 * Table model over a list of MapInfo: one row per map with its name (in the model's language),
 * author, size in megabytes and category names.
 */
package lanmetix.maptable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import app.util.Localizer;
import lanmetix.category.CategoryRegistry;
import lanmetix.map.MapInfo;

public class MapTableModel extends AbstractTableModel {

    private static final String[] COLUMNS = {"MapName1", "MapAuthor", "Size", "Tag"};

    /**
     * Raw list of MapInfo, since getValueAt casts each element. getMaps hands out this same list,
     * which MapTable and FilterAdapter read by row index, so changes made through it fire no table
     * event.
     */
    private final ArrayList maps = new ArrayList();
    private String language = "en";

    public List getMaps() {
        return maps;
    }

    public void setMaps(List newMaps) {
        maps.clear();
        maps.addAll(newMaps);
        fireTableDataChanged();
    }

    public void addMap(MapInfo map) {
        maps.add(map);
        fireTableDataChanged();
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Fires a full data change because the name column and the tag column are both rendered in
     * this language.
     */
    public void setLanguage(String language) {
        this.language = language;
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return maps.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return Localizer.getInstance().translate(COLUMNS[column]);
    }

    @Override
    public Object getValueAt(int row, int column) {
        MapInfo map = (MapInfo) maps.get(row);
        switch (column) {
            case 0:
                return map.getName(language);
            case 1:
                return map.getAuthor();
            case 2:
                // Bytes as megabytes with two decimals: for example, a size of 1572864 gives
                // "1.50".
                return map.getSizeText();
            default:
                // Joins the localized category names with ", ": tags "0,2" list the names of
                // categories 0 and 2, and a map with no tags shows "".
                String tags = "";
                for (int i = 0; i < map.getTagCount(); i++) {
                    tags += (i > 0 ? ", " : "") + CategoryRegistry.getLocalizedName(map.getTag(i), language);
                }
                return tags;
        }
    }
}
