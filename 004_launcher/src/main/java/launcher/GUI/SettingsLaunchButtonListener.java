/*
 * Forwards action events to SettingsGUI.launchButtonActionPerformed, passing along the SettingsGUI
 * instance it was constructed with.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsLaunchButtonListener implements ActionListener {

    private SettingsGUI settingsWindow;

    SettingsLaunchButtonListener(final SettingsGUI settingsWindow) {
        this.settingsWindow = settingsWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        SettingsGUI.launchButtonActionPerformed(this.settingsWindow, ae);
    }
}
