/*
 * Forwards key releases and typed keys to SettingsGUI's fieldKeyReleased and fieldKeyTyped with
 * the owning window; key presses keep KeyAdapter's empty default.
 */
package launcher.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SettingsKeyListener extends KeyAdapter {

    private SettingsGUI settingsWindow;

    SettingsKeyListener(final SettingsGUI settingsWindow) {
        this.settingsWindow = settingsWindow;
    }

    @Override
    public final void keyReleased(final KeyEvent ke) {
        SettingsGUI.fieldKeyReleased(this.settingsWindow, ke);
    }

    @Override
    public final void keyTyped(final KeyEvent ke) {
        SettingsGUI.fieldKeyTyped(this.settingsWindow, ke);
    }
}
