/*
 * Builds and shows the wizard on the event thread: the window, its controller (which checks the
 * server files first), the saved map list and the translated texts.
 */
package GUI;

import aldaren.AldaRenController;

final class WizardLauncher implements Runnable
{
    public void run()
    {
        AldaRenGUI gui = new AldaRenGUI();
        AldaRenController controller = new AldaRenController(gui);
        gui.controller = controller;
        controller.refreshMapList();
        gui.filterSavedWorlds();
        gui.startGUI.translate();
        controller.translateWizardLabels();
        gui.setVisible(true);
    }
}
