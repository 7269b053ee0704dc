/*
 * Routes action events to LauncherGUI.englishActionPerformed together with the window given at
 * construction (the English language item).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnglishLanguageListener implements ActionListener {

    private LauncherGUI gui;

    EnglishLanguageListener(final LauncherGUI gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        LauncherGUI.englishActionPerformed(this.gui, e);
    }
}
