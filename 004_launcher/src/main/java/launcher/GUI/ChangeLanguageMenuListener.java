/*
 * Routes action events to LauncherGUI.changeLanguageMenuActionPerformed together with the window
 * given at construction (the language menu).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChangeLanguageMenuListener implements ActionListener {

    private LauncherGUI gui;

    ChangeLanguageMenuListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.changeLanguageMenuActionPerformed(this.gui, e);
    }
}
