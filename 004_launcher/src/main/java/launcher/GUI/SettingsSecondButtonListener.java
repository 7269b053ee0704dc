/*
 * Relays action events to SettingsGUI.proxyButtonActionPerformed together with the settings
 * window handed over at construction.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsSecondButtonListener implements ActionListener {

    private SettingsGUI settingsWindow;

    SettingsSecondButtonListener(final SettingsGUI settingsWindow) {
        this.settingsWindow = settingsWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        SettingsGUI.proxyButtonActionPerformed(this.settingsWindow, ae);
    }
}
