/*
 * Passes action events on to SettingsGUI.resetClientParamsButtonActionPerformed, along with the
 * settings window it was created for.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsResetClientParamsListener implements ActionListener {

    private SettingsGUI settingsWindow;

    SettingsResetClientParamsListener(final SettingsGUI settingsWindow) {
        this.settingsWindow = settingsWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        SettingsGUI.resetClientParamsButtonActionPerformed(this.settingsWindow, ae);
    }
}
