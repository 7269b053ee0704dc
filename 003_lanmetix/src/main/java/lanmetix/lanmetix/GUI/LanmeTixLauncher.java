/*
 * Runnable that builds the server wizard's start screen, takes its GUILanmeTix window (so logout
 * and close go back to the wizard) and shows it with the online templates and its menu bar when
 * run, beside the login window that fills its lists once logged in.
 */
package lanmetix.lanmetix.GUI;

import java.awt.Point;

import GUI.AldaRenGUI;

final class LanmeTixLauncher implements Runnable {
    @Override
    public final void run(){
        AldaRenGUI wizard = new AldaRenGUI();
        wizard.startGUI.switchScreen(6, 0);
        GUILanmeTix lanmeTix = wizard.startGUI.getLanmeTix();
        lanmeTix.showAt(false, new Point(100, 100), 0, 4);
        lanmeTix.getJMenuBar().setVisible(true);
        lanmeTix.getMapController().open();
    }
}
