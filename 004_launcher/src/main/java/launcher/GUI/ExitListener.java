/*
 * Routes action events to LauncherGUI.exitActionPerformed together with the window given at
 * construction (the exit item).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener {

    private LauncherGUI gui;

    ExitListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.exitActionPerformed(this.gui, e);
    }
}
