/*
 * Routes action events to LauncherGUI.openMapsFolderActionPerformed together with the window given
 * at construction (the open maps folder item).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenMapsFolderListener implements ActionListener {

    private LauncherGUI gui;

    OpenMapsFolderListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.openMapsFolderActionPerformed(this.gui, e);
    }
}
