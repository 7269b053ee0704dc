/*
 * Hides the "saved" label when the wizard's timer runs out.
 */
package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SavedLabelTimerListener implements ActionListener
{
    private final AldaRenGUI gui;

    SavedLabelTimerListener(AldaRenGUI gui)
    {
        this.gui = gui;
    }

    public void actionPerformed(ActionEvent e)
    {
        gui.getSavedLabel().setVisible(false);
    }
}
