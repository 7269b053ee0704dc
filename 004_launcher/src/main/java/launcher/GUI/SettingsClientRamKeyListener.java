/*
 * Forwards key releases and presses to SettingsGUI's clientRamFieldKeyReleased and
 * clientRamFieldKeyPressed with the owning window; typed keys keep KeyAdapter's empty default.
 */
package launcher.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SettingsClientRamKeyListener extends KeyAdapter {

    private SettingsGUI settingsWindow;

    SettingsClientRamKeyListener(final SettingsGUI settingsWindow) {
        this.settingsWindow = settingsWindow;
    }

    @Override
    public final void keyReleased(final KeyEvent ke) {
        SettingsGUI.clientRamFieldKeyReleased(this.settingsWindow, ke);
    }

    @Override
    public final void keyPressed(final KeyEvent ke) {
        SettingsGUI.clientRamFieldKeyPressed(this.settingsWindow, ke);
    }
}
