/*
 * Routes action events to LauncherGUI.openServerToolFolderActionPerformed together with the window
 * given at construction (the open server tool folder item).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenServerToolFolderListener implements ActionListener {

    private LauncherGUI gui;

    OpenServerToolFolderListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.openServerToolFolderActionPerformed(this.gui, e);
    }
}
