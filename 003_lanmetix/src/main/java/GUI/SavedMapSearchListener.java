/*
 * Typing in the search field filters the saved map list.
 */
package GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SavedMapSearchListener extends KeyAdapter
{
    private final AldaRenGUI gui;

    SavedMapSearchListener(AldaRenGUI gui)
    {
        this.gui = gui;
    }

    public void keyReleased(KeyEvent e)
    {
        gui.filterSavedWorlds();
    }
}
