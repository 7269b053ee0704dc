package unnamed;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Plain combo box look for the map name box of the server window.
 */
public class EduComboBoxDropDownUI extends BasicComboBoxUI {

	public static ComponentUI createUI(JComponent c) {
		return new EduComboBoxDropDownUI();
	}
}
