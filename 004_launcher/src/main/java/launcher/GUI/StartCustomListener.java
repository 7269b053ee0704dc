/*
 * Adapts LauncherGUI's startCustomActionPerformed handler to ActionListener; every event is
 * handed unchanged to the GUI given at construction.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays action events to the launcher GUI.
 *
 * This one is for the start custom Minecraft button.
 *
 */
final class StartCustomListener implements ActionListener {

    private LauncherGUI gui;

    StartCustomListener(LauncherGUI gui) {
        super();
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LauncherGUI.startCustomActionPerformed(gui, e);
    }
}
