/*
 * Forwards mouse clicks to SettingsGUI.helpLinkLabelMouseClicked with the owning window; other
 * mouse events keep MouseAdapter's empty defaults.
 */
package launcher.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SettingsHelpLinkListener extends MouseAdapter {

    private SettingsGUI settingsWindow;

    SettingsHelpLinkListener(final SettingsGUI settingsWindow) {
        this.settingsWindow = settingsWindow;
    }

    @Override
    public final void mouseClicked(final MouseEvent me) {
        SettingsGUI.helpLinkLabelMouseClicked(this.settingsWindow, me);
    }
}
