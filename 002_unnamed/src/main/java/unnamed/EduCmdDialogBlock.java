/*
 * Dispatches the edudialogblock command: each sub command takes a dialog block's x, y and z from
 * the arguments. It hands them, with the calling player, to static methods of
 * EduBlockDialogMessage. Both settings paths call createDialogBlockSettingsFile before anything
 * else. A settings change always ends by reopening the settings gui for the same block.
 */
package unnamed;

/**
 * Class used to handle all the EDU Dialog block commands.
 */
public class EduCmdDialogBlock extends EduCommandBase {
    
    /**
     * Each command instance gets its own ak from ak.a(); it is used only in the sendDistance
     * branch, to fetch the chat text by its key.
     */
    ak tr = ak.a();

    @Override
    public String b() {
        return "edudialogblock";
    }

    @Override
    public void handleEduCommand() throws EduExceptionParameterOutOfRange {
        // Sub commands are matched case-sensitively here, so "openDialogGuiSettings" must arrive
        // with that exact capitalisation. The setting names further down are matched ignoring
        // case.
        String subCommand = getArgStr(0); // get the dialog block sub command

        /*
         * Handle the different commands.
         */
        if(subCommand.equals("opendialoggui")) {
            cmd_openDialogGuiForPlayer(getCallerEntity(), getArgInt(1), getArgInt(2), getArgInt(3));
        } else if(subCommand.equals("openDialogGuiSettings")) {
            cmd_openDialogSettingsGuiForPlayer(getCallerEntity(), getArgInt(1), getArgInt(2), getArgInt(3));
        } else if(subCommand.equals("toggledialogboxsettings")) {
            // settingToChange xCoord yCoord zCoord [optionalParam]; optionalParam is only used for teleportdirection and senddistance
            cmd_changeDialogSettings(getCallerEntity(), getArgStr(1), getArgInt(2), getArgInt(3), getArgInt(4), getArgIntDef(5, 9999)); 
        } else {
            // Any other name ends here without touching a block or its settings.
            throw new ac("Passed EDU dialog block command was not found."); // Throw an error if the command wasn't found.
        }
    }

    
    /**
     * Opens the dialog message GUI for the player.
     * @param player The player to send it to.
     * @param dialogBlockPosX The X position of the dialog block.
     * @param dialogBlockPosY The Y position of the dialog block.
     * @param dialogBlockPosZ The Z position of the dialog block.
     */
    private void cmd_openDialogGuiForPlayer(gu player, int dialogBlockPosX, int dialogBlockPosY, int dialogBlockPosZ) {
        EduBlockDialogMessage.openDialogGUI(player, dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ);
    }

    /**
     * Activates the Dialog Block Settings gui.
     * @param player The player to open the gui for.
     * @param dialogBlockPosX The X position of the dialog block.
     * @param dialogBlockPosY The Y position of the dialog block.
     * @param dialogBlockPosZ The Z position of the dialog block.
     */
    private void cmd_openDialogSettingsGuiForPlayer(gu player, int dialogBlockPosX, int dialogBlockPosY, int dialogBlockPosZ) {
        // The file is created before the gui opens, the same order cmd_changeDialogSettings keeps
        // before it reads or writes a setting.
        EduBlockDialogMessage.createDialogBlockSettingsFile(); // Create the file.
        EduBlockDialogMessage.openDialogSettingsGui(player, dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ); // Open the Gui.
    }
    
    /**
     * Change a setting for a dialog block and reopen its settings gui.
     * @param player The player changing the setting.
     * @param settingToChange The setting to change: togglewikiblock, teleportdirection or sendDistance.
     * @param dialogBlockPosX The X position of the dialog block.
     * @param dialogBlockPosY The Y position of the dialog block.
     * @param dialogBlockPosZ The Z position of the dialog block.
     * @param optionalParam The value for teleportdirection or sendDistance; 9999 when not given.
     */
    private void cmd_changeDialogSettings(gu player, String settingToChange, int dialogBlockPosX, int dialogBlockPosY, int dialogBlockPosZ, int optionalParam) {
        EduBlockDialogMessage.createDialogBlockSettingsFile(); // Create the settings file.
        // A toggle needs no value, so it runs even when optionalParam holds the 9999 default.
        if(settingToChange.equalsIgnoreCase("togglewikiblock")) { // Wiki block toggle
            EduBlockDialogMessage.setIsWikiBlock(dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ); // Wiki block toggle
        } else if(settingToChange.equalsIgnoreCase("teleportdirection") && optionalParam != 9999) { // Teleport direction
            EduBlockDialogMessage.setTeleportDirection(player, dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ, optionalParam);
            // The direction is stored first, and then the player is moved using the same block
            // coordinates, so these two calls keep this order.
            EduBlockDialogMessage.teleportPlayerToDirection(player, dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ);
        } else if(settingToChange.equalsIgnoreCase("sendDistance") && optionalParam != 9999) {
            EduBlockDialogMessage.setTeleportDistance(dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ, optionalParam);
            // The message is the looked-up text, a space, the distance and a full stop; a distance
            // of 5 gives the text followed by " 5.".
            player.c(tr.b("MinecraftEdu.EduCmdDialogBlock.AddChatMessageDistance") + " " + optionalParam + "."); // Display a message.
        }
        // Runs for every setting name, including an unrecognised one, so a bad name only reopens
        // the gui.
        EduBlockDialogMessage.openDialogSettingsGui(player, dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ);
    }
    
}
