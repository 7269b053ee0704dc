/*
 * Handles the "eduuser" command: it sets the caller's spectate flag and refreshes its visibility,
 * refreshes visibility alone, or hands the map's textures file to a new
 * EduThreadSendTexturesToClient for the caller when that file exists.
 */
package unnamed;

import java.io.File;

import net.minecraft.server.MinecraftServer;

public class EduCmdUser extends EduCommandBase {

	@Override
	public String b() {
		return "eduuser";
	}
	
	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange {
		String subcommand = getArgStr(0);
		
		if (subcommand.equals("spectate")) {
			// Any argument other than the exact text "true" turns spectate off; a missing argument
			// throws EduExceptionParameterOutOfRange.
			cmd_toggle_spectateModeForCurrentPlayer(getCallerEntity(), getMcServer(), getArgStr(1).equals("true"));
		} else if (subcommand.equals("refresh")) {
			cmd_refresh_player_in_world(getCallerEntity(), getMcServer());
		} else if (subcommand.equals("reloadworldtextures")) {
			cmd_reloadWorldTextures(getCallerEntity());
		} else {
			throw new ac("This EDU user command was not found.");
		}
	}
	
	final private void cmd_toggle_spectateModeForCurrentPlayer(gu player, MinecraftServer minecraftServer, boolean state) {
        player.playerabilities.spectate = state;
        // The colour and text of the reply follow the return value of refreshPlayerVisibility, not
        // the requested state.
        if (EduServerFunctions.refreshPlayerVisibility(player, minecraftServer)) {
            sendMsgToCaller(EduEnums.COLOR_GREEN + ak.a().b("EduCommandHandler.SpectateEnabled"));
        } else {
            sendMsgToCaller(EduEnums.COLOR_RED + ak.a().b("EduCommandHandler.SpectateDisabled"));
        }
	}
    
	final private void cmd_refresh_player_in_world(gu player, MinecraftServer minecraftServer) {
		EduServerFunctions.refreshPlayerVisibility(player, minecraftServer);
	}
    
	final private void cmd_reloadWorldTextures(gu player) {
    	File texturesFile = new File(EduServerSettings.getS().pathMapTexturesFile);
        if (texturesFile.exists()) {
        	// The EduThreadSendTexturesToClient object is built with the caller, the file and
        	// false, and is not kept. The caller is told reloading began right after construction.
        	new EduThreadSendTexturesToClient(player, texturesFile, false);
        	sendMsgToCaller("Reloading world textures...");
        } else {
        	sendMsgToCaller("Could not reload world textures: Your world does not seem to have custom textures.");
        }
	}

}
