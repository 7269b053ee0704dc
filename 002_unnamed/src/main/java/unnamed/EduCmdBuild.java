/*
 * Dispatches the edubuild command: the first argument picks a sub command, and each branch reads
 * further arguments and acts on the calling player's playerabilities. That object holds the place
 * and dig amounts, the build and fill mode flags, the stored fill locations and three undo lists.
 * The three undo handlers share one shape. Each pops up to the requested number of stored block
 * batches from its list, writes every stored block back into the world server of its dimension,
 * then reports how many batches remain. Nothing here adds undo entries; the lists are only
 * drained.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

/**
 * Class used to handle all the EDU Build commands.
 */
public class EduCmdBuild extends EduCommandBase {

    @Override
    public String b() {
        return "edubuild";
    }
    
    @Override
    public void handleEduCommand() throws EduExceptionParameterOutOfRange {

        // Sub command names are matched with equals, so they are case-sensitive: "Place" does not
        // match and falls through to the final throw.
        String subCommand = getArgStr(0); // get the build sub command
    
        /*
         * Handle the different commands.
         */
        if(subCommand.equals("place")) {
            cmd_setPlayerPlaceAmount(getCallerEntity(), getArgInt(1));
        } else if(subCommand.equals("digamount")) {
            cmd_setPlayerDigAmount(getCallerEntity(), getArgInt(1));
        } else if(subCommand.equals("newbuildmodeactivated")) {
            // Only the exact lowercase string "true" yields true; "TRUE", "yes" or "1" all give
            // false rather than an error.
            cmd_setBuildModeStateForPlayer(getCallerEntity(), getArgStr(1).equals("true") ? true : false);
        } else if(subCommand.equals("buildfill")) {
            // Argument 1 is the new fill state and argument 2 decides whether the caller gets a
            // chat message; both follow the same exact "true" rule.
            cmd_setFillModeStateForPlayer(getCallerEntity(), getArgStr(1).equals("true") ? true : false, getArgStr(2).equals("true") ? true : false);
        } else if(subCommand.equals("undoplace")) {
            // The undo count defaults to 1 when argument 1 is absent, so a plain "undoplace"
            // reverts one stored batch.
            cmd_undoPlayerBlockPlace(getMcServer(), getCallerEntity(), getArgIntDef(1, 1));
        } else if(subCommand.equals("undodig")) {
            cmd_undoPlayerBlockDig(getMcServer(), getCallerEntity(), getArgIntDef(1, 1));
        } else if(subCommand.equals("undofill")) {
            cmd_undoPlayerFill(getMcServer(), getCallerEntity(), getArgIntDef(1, 1));
        } else {
            // Any unmatched sub command ends here, before any player state is changed.
            throw new ac("Passed EDU build command was not found."); // Throw an error if the command wasn't found.
        }
    }

    /**
     * Sets how many blocks the player can place at once and sends the result message to the caller.
     * @param player The player whose place amount is changed.
     * @param amount The amount of blocks the player can place at once.
     */
    private void cmd_setPlayerPlaceAmount(gu player, int amount) {
        // The setter's return value is what the caller sees, so any range check and its wording
        // live in setPlaceBlocksAmount, not here.
        sendMsgToCaller(player.playerabilities.setPlaceBlocksAmount(amount));
    }
    
    /**
     * Sets how many blocks the player can dig at once and sends the result message to the caller.
     * @param player The player whose dig amount is changed.
     * @param amount The amount of blocks the player can dig at once.
     */
    private void cmd_setPlayerDigAmount(gu player, int amount) {
        // As with the place amount, the reply text comes from setDigBlocksAmount.
        sendMsgToCaller(player.playerabilities.setDigBlocksAmount(amount));
    }
    
    /**
     * Sets the player's Build Mode state.
     * @param player The player entity to change the BuildMode state to.
     * @param state The state of the BuildMode to assign to the player.
     */
    private void cmd_setBuildModeStateForPlayer(gu player, boolean state) {
        // Only the server-side flag changes; unlike fill mode, no message goes to the client or to
        // the caller.
        player.playerabilities.newBuildModeActivated = state;
    }

    /**
     * Sets the player's Build Fill Mode state.
     * @param player The player entity to change the Fill mode state to.
     * @param state The state to assign to the Fill mode.
     * @param notifyUser If enabled this notifies the caller by sending a message.
     */
    private void cmd_setFillModeStateForPlayer(gu player, boolean state, boolean notifyUser) {
        if(state) { // Set the Fill Mode state to true.
            // Enabling leaves any stored fill locations untouched; only the disable branch clears
            // them.
            player.playerabilities.fillEnabled = true; // Set the player's allow fill to true.
            player.sendEduServerMessage("clientBuildfill true"); // Send a message to the client so it enables it too.
            if(notifyUser) { // Check if the caller wants a notification.
                sendMsgToCaller(EduEnums.COLOR_GREEN + tr("EduCommandHandler.fillEnabled")); // Send a success message to the caller.
            }
        } else { // Reset the Fill Mode, to make it false.
            player.playerabilities.fillEnabled = false; // Set the player's allow fill to false.
            // Clearing on disable means a later re-enable starts with no stored fill locations.
            player.playerabilities.fillBlockLocations.getBlockList().clear(); // Clear the stored fill block locations.
            player.sendEduServerMessage("clientBuildfill false"); // fillEnabled = false to client.
            if(notifyUser) { // Check if the caller wants a notification.
                sendMsgToCaller(EduEnums.COLOR_RED + tr("EduCommandHandler.fillDisabled")); // Send a success message to the caller.
            }
        }
    }
    
    @SuppressWarnings("unused")
    private void cmd_undoPlayerBlockPlace(MinecraftServer minecraftServer, gu player, int undoableBlockAmount) {
        // Each pass undoes one whole stored batch, not one block: an amount of 3 pops up to three
        // containers, however many blocks each holds. A zero or negative amount skips the loop and
        // only reports the current count.
        for(int step = 0; step < undoableBlockAmount; step++) { // Loop through the block amount.
            // The list is read from the caller entity. If it runs out part way, say 3 requested
            // with 2 stored, two batches are restored. The third pass then sends the empty message
            // and returns, so the completion message is skipped.
            if(getCallerEntity().playerabilities.undoPlaceList.getUndoListSize() == 0) { // Check if the block list is empty.
                sendMsgToCaller(EduEnums.COLOR_RED + tr("EduCommandHandler.undoPlaceListEmpty")); // Notify the caller.
                return; // Return because the list is empty.
            } else { // Undo the blocks.
                EduBlockContainer curBlock = getCallerEntity().playerabilities.undoPlaceList.getLastContainerFromUndoListAndRemove(); // Get the last element.
                for(int i = 0; i < curBlock.getBlockList().size(); i++) { // Loop through the blocks to be  undone.
                    // The cast requires every entry of a container's block list to be an
                    // EduBlockStore. Anything else throws ClassCastException mid-batch, after the
                    // earlier blocks of that batch are already written.
                    EduBlockStore loopBlock = (EduBlockStore) curBlock.getBlockList().get(i); // Temp block.
                    // The stored dimension indexes the array returned by eduGetWorldServer, so it
                    // must be a valid index. d receives the stored coordinates, block id and meta.
                    minecraftServer.eduGetWorldServer()[loopBlock.dimension].d(loopBlock.x, loopBlock.y, loopBlock.z, loopBlock.blockID, loopBlock.meta); // Place the block.
                }
            }
        }
        // Reached only when every requested pass found an entry; it reports how many batches are
        // still left in the list.
        sendMsgToCaller(EduEnums.COLOR_GREEN + tr("EduCommandHandler.undoPlaceCompleted") + " " + getCallerEntity().playerabilities.undoPlaceList.getUndoListSize() + " " + tr("EduCommandHandler.undoesLeft"));
    }
    
    @SuppressWarnings("unused")
    private void cmd_undoPlayerBlockDig(MinecraftServer minecraftServer, gu player, int undoableBlockAmount) {
        // Same steps as the place undo, but it drains undoDigList and uses the dig message keys.
        for(int step = 0; step < undoableBlockAmount; step++) { // Loop through the block amount.
            if(getCallerEntity().playerabilities.undoDigList.getUndoListSize() == 0) { // Check if the block list is empty.
                sendMsgToCaller(EduEnums.COLOR_RED + tr("EduCommandHandler.undoDigListEmpty")); // Notify the caller.
                return; // Return because the list is empty.
            } else { // Undo the blocks.
                EduBlockContainer curBlock = getCallerEntity().playerabilities.undoDigList.getLastContainerFromUndoListAndRemove(); // Get the last element.
                for(int i = 0; i < curBlock.getBlockList().size(); i++) { // Loop through the blocks to be  undone.
                    EduBlockStore loopBlock = (EduBlockStore) curBlock.getBlockList().get(i); // Temp block.
                    minecraftServer.eduGetWorldServer()[loopBlock.dimension].d(loopBlock.x, loopBlock.y, loopBlock.z, loopBlock.blockID, loopBlock.meta); // Place the block.
                }
            }
        }
        sendMsgToCaller(EduEnums.COLOR_GREEN + tr("EduCommandHandler.undoDigCompleted") + " " + getCallerEntity().playerabilities.undoDigList.getUndoListSize() + " " + tr("EduCommandHandler.undoesLeft"));
    }
    
    @SuppressWarnings("unused")
    private void cmd_undoPlayerFill(MinecraftServer minecraftServer, gu player, int undoableBlockAmount) {
        // Same steps again on undoFillList; fillEnabled and fillBlockLocations are not touched
        // here.
        for(int step = 0; step < undoableBlockAmount; step++) { // Loop through the block amount.
            if(getCallerEntity().playerabilities.undoFillList.getUndoListSize() == 0) { // Check if the block list is empty.
                sendMsgToCaller(EduEnums.COLOR_RED + tr("EduCommandHandler.undoFillListEmpty")); // Notify the caller.
                return; // Return because the list is empty.
            } else { // Undo the blocks.
                EduBlockContainer curBlock = getCallerEntity().playerabilities.undoFillList.getLastContainerFromUndoListAndRemove(); // Get the last element.
                for(int i = 0; i < curBlock.getBlockList().size(); i++) { // Loop through the blocks to be  undone.
                    EduBlockStore loopBlock = (EduBlockStore) curBlock.getBlockList().get(i); // Temp block.
                    minecraftServer.eduGetWorldServer()[loopBlock.dimension].d(loopBlock.x, loopBlock.y, loopBlock.z, loopBlock.blockID, loopBlock.meta); // Place the block.
                }
            }
        }
        sendMsgToCaller(EduEnums.COLOR_GREEN + tr("EduCommandHandler.undoFillCompleted") + " " + getCallerEntity().playerabilities.undoFillList.getUndoListSize() + " " + tr("EduCommandHandler.undoesLeft"));
    }
    
}
