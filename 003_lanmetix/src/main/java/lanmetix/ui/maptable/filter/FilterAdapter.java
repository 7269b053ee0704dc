/*
 * Lets a MapFilter decide the rows of a SwingX table: each model row is kept when the filter
 * includes the map in that row.
 */
package lanmetix.ui.maptable.filter;

import java.util.List;

import org.jdesktop.swingx.decorator.PatternFilter;

import lanmetix.map.MapInfo;

public class FilterAdapter extends PatternFilter {

    private final MapFilter mapFilter;

    public FilterAdapter(MapFilter mapFilter) {
        super(".*", 0, mapFilter.getColumn());
        this.mapFilter = mapFilter;
    }

    @Override
    public boolean test(int row) {
        List maps = mapFilter.getTable().getMapModel().getMaps();
        return row < maps.size() && mapFilter.include((MapInfo) maps.get(row));
    }
}
