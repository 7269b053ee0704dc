/*
 * Routes action events to LauncherGUI.clientSettingsActionPerformed together with the window given
 * at construction (the client settings item).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientSettingsListener implements ActionListener {

    private LauncherGUI gui;

    ClientSettingsListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.clientSettingsActionPerformed(this.gui, e);
    }
}
