/*
 * Part of the game stand-in (see LauncherFrame): closing the game window ends the game process.
 */
package net.minecraft;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class GameCloseListener extends WindowAdapter {

    @Override
    public void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
