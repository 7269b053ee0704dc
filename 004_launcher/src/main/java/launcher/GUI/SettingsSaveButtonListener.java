/*
 * Adapts SettingsGUI's saveButtonActionPerformed handler to ActionListener; every event is handed
 * unchanged to the settings window given at construction.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays action events to the settings GUI.
 *
 * This one is for save button.
 */
final class SettingsSaveButtonListener implements ActionListener {

    private SettingsGUI settingsGui;

    SettingsSaveButtonListener(SettingsGUI settingsGui) {
        super();
        this.settingsGui = settingsGui;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SettingsGUI.saveButtonActionPerformed(settingsGui, e);
    }
}
