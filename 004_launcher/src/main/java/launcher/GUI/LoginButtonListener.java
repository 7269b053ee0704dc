/*
 * Routes action events to GUIMCLauncher.loginButtonActionPerformed together with the window given at
 * construction (the Login button).
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoginButtonListener implements ActionListener {

    private GUIMCLauncher gui;

    LoginButtonListener(final GUIMCLauncher gui) {
        this.gui = gui;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        GUIMCLauncher.loginButtonActionPerformed(this.gui, e);
    }
}
