/*
 * Routes action events to LauncherGUI.openMinecraftFolderActionPerformed together with the window
 * given at construction (the open Minecraft folder item).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenMinecraftFolderListener implements ActionListener {

    private LauncherGUI gui;

    OpenMinecraftFolderListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.openMinecraftFolderActionPerformed(this.gui, e);
    }
}
