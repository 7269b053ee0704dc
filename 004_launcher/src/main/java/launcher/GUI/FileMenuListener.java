/*
 * Adapts LauncherGUI's fileMenuActionPerformed handler to ActionListener, passing each event
 * unchanged to the GUI given at construction.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays action events to the launcher GUI.
 *
 */
final class FileMenuListener implements ActionListener {

    private LauncherGUI gui;

    FileMenuListener(LauncherGUI gui) {
        super();
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LauncherGUI.fileMenuActionPerformed(gui, e);
    }
}
