/*
 * Adapts LauncherGUI's createShortcutActionPerformed handler to ActionListener, passing each event
 * unchanged to the GUI given at construction.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays action events to the launcher GUI.
 *
 */
final class CreateShortcutListener implements ActionListener {

    private LauncherGUI gui;

    CreateShortcutListener(LauncherGUI gui) {
        super();
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LauncherGUI.createShortcutActionPerformed(gui, e);
    }
}
