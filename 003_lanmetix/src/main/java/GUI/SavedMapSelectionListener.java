/*
 * Selecting a saved map shows its description and options.
 */
package GUI;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Forwards each settled selection change of the saved map list to the wizard controller.
 */
final class SavedMapSelectionListener implements ListSelectionListener
{
    private final AldaRenGUI gui;

    SavedMapSelectionListener(AldaRenGUI gui)
    {
        this.gui = gui;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Skips the interim events of a selection still changing, so onMapSelected runs once per
        // final choice.
        if (!e.getValueIsAdjusting())
        {
            gui.controller.onMapSelected();
        }
    }
}
