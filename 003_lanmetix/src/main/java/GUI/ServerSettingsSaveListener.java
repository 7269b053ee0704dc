/*
 * Save button of the server settings window.
 */
package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the settings dialog's save on a click, which writes the four fields to the ini and hides
 * the dialog.
 */
final class ServerSettingsSaveListener implements ActionListener
{
    private final ServerSettingsGUI settings;

    ServerSettingsSaveListener(ServerSettingsGUI settings)
    {
        this.settings = settings;
    }

    public void actionPerformed(ActionEvent e)
    {
        settings.save();
    }
}
