/*
 * Adapts LauncherGUI's serverToolActionPerformed handler to ActionListener; every event is
 * handed unchanged to the GUI given at construction.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays action events to the launcher GUI.
 *
 * This one is for the start server tool button.
 *
 */
final class ServerToolListener implements ActionListener {

    private LauncherGUI gui;

    ServerToolListener(LauncherGUI gui) {
        super();
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LauncherGUI.serverToolActionPerformed(gui, e);
    }
}
