/*
 * Adapts LauncherGUI's launchServerToolActionPerformed handler to ActionListener; every event is
 * handed unchanged to the GUI given at construction.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays action events to the launcher GUI.
 *
 * This one is for launch servertool button.
 *
 */
final class LauncherActionRelayTwo implements ActionListener {

    private LauncherGUI gui;

    LauncherActionRelayTwo(LauncherGUI gui) {
        super();
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        gui.launchServerToolActionPerformed(e);
    }
}
