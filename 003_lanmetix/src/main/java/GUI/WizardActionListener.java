/*
 * Buttons and toggles of the wizard window, told apart by their action command.
 */
package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.util.LookAndFeelManager;

final class WizardActionListener implements ActionListener
{
    private final AldaRenGUI gui;

    WizardActionListener(AldaRenGUI gui)
    {
        this.gui = gui;
    }

    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        if (command.equals("delete"))
        {
            gui.controller.onDeleteMap();
        } else if (command.equals("save"))
        {
            gui.controller.saveMapDescription(gui.getDescriptionArea().getText());
        } else if (command.equals("toggle"))
        {
            /* The new world toggles say whether they are enabled. */
            gui.controller.translateWizardLabels();
        } else if (command.equals("template"))
        {
            /* Makes a world template of the selected saved map. */
            Object map = gui.getSavedWorldList().getSelectedValue();
            if (map == null)
            {
                LookAndFeelManager.showMessage("Notice", "SelectMapToLoadFirst");
                return;
            }
            gui.startGUI.getLanmeTix().getMapController().convertSavedMap(map.toString());
        }
    }
}
