/*
 * Routes action events to LauncherGUI.startEduActionPerformed together with the window given at
 * construction (the Edu game start button).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartEduListener implements ActionListener {

    private LauncherGUI gui;

    StartEduListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.startEduActionPerformed(this.gui, e);
    }
}
