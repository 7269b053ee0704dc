/*
 * Routes action events to SettingsGUI.basicButtonActionPerformed together with the window given at
 * construction (the Basic card button).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsBasicButtonListener implements ActionListener {

    private SettingsGUI gui;

    SettingsBasicButtonListener(final SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        SettingsGUI.basicButtonActionPerformed(this.gui, e);
    }
}
