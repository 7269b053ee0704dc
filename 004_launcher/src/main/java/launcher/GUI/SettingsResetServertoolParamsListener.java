/*
 * Sends action events to SettingsGUI.resetServertoolParamsButtonActionPerformed, handing over the
 * settings window stored at construction.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsResetServertoolParamsListener implements ActionListener {

    private SettingsGUI settingsWindow;

    SettingsResetServertoolParamsListener(final SettingsGUI settingsWindow) {
        this.settingsWindow = settingsWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        SettingsGUI.resetServertoolParamsButtonActionPerformed(this.settingsWindow, ae);
    }
}
