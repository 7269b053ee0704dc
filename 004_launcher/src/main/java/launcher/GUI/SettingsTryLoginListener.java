/*
 * Routes action events to SettingsGUI.tryLoginCheckBoxActionPerformed together with the window
 * given at construction (the auto login check box).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsTryLoginListener implements ActionListener {

    private SettingsGUI gui;

    SettingsTryLoginListener(final SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        SettingsGUI.tryLoginCheckBoxActionPerformed(this.gui, e);
    }
}
