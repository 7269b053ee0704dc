/*
 * Buttons of the wizard's start panel, told apart by their action command: a mode number picks
 * the world choice.
 */
package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes start panel clicks to StartGUI by action command: named commands open a map library, the
 * settings or the server start, and any other is a world mode number.
 */
final class StartActionListener implements ActionListener
{
    private final StartGUI startGui;

    StartActionListener(StartGUI startGui)
    {
        this.startGui = startGui;
    }

    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        if (command.equals("templates"))
        {
            startGui.chooseMode(2);
            // Marks the template radio, since the templates button reaches mode 2 without a radio
            // click.
            startGui.templateRadio.setSelected(true);
        } else if (command.equals("online"))
        {
            // Login comes first; afterwards the library opens in mode 4, the online templates.
            startGui.switchScreen(StartGUI.LOGIN_SCREEN, 4);
        } else if (command.equals("upload"))
        {
            startGui.switchScreen(StartGUI.LOGIN_SCREEN, 5);
        } else if (command.equals("settings"))
        {
            startGui.openSettings();
        } else if (command.equals("start"))
        {
            startGui.startServer();
        } else
        {
            // Radios carry "1" to "4"; a non-numeric command throws NumberFormatException.
            startGui.chooseMode(Integer.parseInt(command));
        }
    }
}
