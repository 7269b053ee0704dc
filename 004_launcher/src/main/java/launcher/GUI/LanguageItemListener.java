/*
 * Routes action events to LauncherGUI.languageItemSelected together with the window given at
 * construction (one item per language).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanguageItemListener implements ActionListener {

    private LauncherGUI gui;

    LanguageItemListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.languageItemSelected(this.gui, e);
    }
}
