/*
 * Routes action events to LauncherGUI.openEduFolderActionPerformed together with the window given
 * at construction (the open Edu folder item).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenEduFolderListener implements ActionListener {

    private LauncherGUI gui;

    OpenEduFolderListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.openEduFolderActionPerformed(this.gui, e);
    }
}
