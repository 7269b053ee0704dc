/*
 * Routes action events to LauncherGUI.startMinecraftActionPerformed together with the window given
 * at construction (the Minecraft start button).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartMinecraftListener implements ActionListener {

    private LauncherGUI gui;

    StartMinecraftListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.startMinecraftActionPerformed(this.gui, e);
    }
}
