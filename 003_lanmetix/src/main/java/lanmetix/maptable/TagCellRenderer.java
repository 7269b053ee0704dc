/*
 * Renders a tag combo entry: the category's icon with its description as the text.
 */
package lanmetix.maptable;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

public class TagCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
        super.getListCellRendererComponent(list, value, index, selected, focus);
        if (value instanceof ImageIcon) {
            setIcon((ImageIcon) value);
            setText(((ImageIcon) value).getDescription());
        }
        return this;
    }
}
