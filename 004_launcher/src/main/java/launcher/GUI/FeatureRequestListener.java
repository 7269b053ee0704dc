/*
 * Routes action events to LauncherGUI.featureRequestActionPerformed together with the window given
 * at construction (the feature request item).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FeatureRequestListener implements ActionListener {

    private LauncherGUI gui;

    FeatureRequestListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.featureRequestActionPerformed(this.gui, e);
    }
}
