/*
 * Relays action events to SettingsGUI.proxyButtonActionPerformed together with the settings
 * window handed over at construction.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsProxyButtonListener implements ActionListener {

    private SettingsGUI settingsWindow;

    SettingsProxyButtonListener(final SettingsGUI settingsWindow) {
        this.settingsWindow = settingsWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        SettingsGUI.proxyButtonActionPerformed(this.settingsWindow, ae);
    }
}
