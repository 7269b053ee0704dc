/*
 * Routes action events to LauncherGUI.creditsActionPerformed together with the window given at
 * construction (the credits item).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreditsListener implements ActionListener {

    private LauncherGUI gui;

    CreditsListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.creditsActionPerformed(this.gui, e);
    }
}
