/*
 * Routes action events to LauncherGUI.checkUpdatesActionPerformed together with the window given
 * at construction (the update check button).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckUpdatesListener implements ActionListener {

    private LauncherGUI gui;

    CheckUpdatesListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.checkUpdatesActionPerformed(this.gui, e);
    }
}
