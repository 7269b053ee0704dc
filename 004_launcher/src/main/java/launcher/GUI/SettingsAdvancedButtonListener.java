/*
 * Routes action events to SettingsGUI.advancedButtonActionPerformed together with the window given
 * at construction (the Advanced card button).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsAdvancedButtonListener implements ActionListener {

    private SettingsGUI gui;

    SettingsAdvancedButtonListener(final SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        SettingsGUI.advancedButtonActionPerformed(this.gui, e);
    }
}
