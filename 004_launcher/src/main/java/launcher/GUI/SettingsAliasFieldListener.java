/*
 * Routes action events to SettingsGUI.aliasFieldActionPerformed together with the window given at
 * construction (the alias field).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsAliasFieldListener implements ActionListener {

    private SettingsGUI gui;

    SettingsAliasFieldListener(final SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        SettingsGUI.aliasFieldActionPerformed(this.gui, e);
    }
}
