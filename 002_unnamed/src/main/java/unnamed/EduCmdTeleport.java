/*
 * Handles the "eduteleport" command: handleEduCommand reads the subcommand from argument 0 and
 * routes it to one private method per teleport mode, passing along the server's config manager,
 * the caller entity and any parsed coordinates. An unknown subcommand throws ac. Every move goes
 * through sendPlayerToOtherDimensionXYZ with a dimension, a position and two trailing values taken
 * from the moved player. Group moves walk the list built by getPlayerEntities and then announce
 * the result to all players. The static cmd_teleportPlayerToAnother needs no command context and
 * takes its config manager from the source player.
 */
package unnamed;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class EduCmdTeleport extends EduCommandBase {
	
	@Override
	public String b() {
		return "eduteleport";
	}

	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange {
		String subcommand = getArgStr(0);
		
		if (subcommand.equals("TeleportMeToSpawn")) {
			// The spawn point is read through world manager 0, and cmd_teleportPlayerToSpawn
			// always sends the caller to dimension 0, whichever dimension the caller is in.
			cmd_teleportPlayerToSpawn(getMcServer().eduGetServerConfigManager(), getCallerEntity(), EduServerFunctions.getSpawnPoint(getMcServer(), getMcServer().getWorldManager(0).A));
		} else if (subcommand.equals("TeleportMeTo")) {
			// Arguments 1 to 3 are x, y and z. A missing one throws
			// EduExceptionParameterOutOfRange and a non-number throws NumberFormatException;
			// EduCommandBase reports both to the sender. The caller's own z and A values fill the
			// yaw and pitch parameters.
			cmd_teleportPlayerToPosition(getMcServer().eduGetServerConfigManager(), getCallerEntity(), getArgInt(1), getArgInt(2), getArgInt(3), getCallerEntity().z, getCallerEntity().A);
		} else if (subcommand.equals("TeleportMeBackToSurface")) {
			cmd_teleportPlayerBackToSurface(getMcServer(), getCallerEntity());
		} else if (subcommand.equals("TeleportAllToSpawn")) {
			cmd_teleportEveryoneBackToSpawn(getMcServer());
		} else if (subcommand.equals("TeleportAllToPosition")) {
			// The final 0 is the dimension, so everyone is moved into dimension 0.
			cmd_teleportEveryoneToPosition(getMcServer().eduGetServerConfigManager(), getArgInt(1), getArgInt(2), getArgInt(3), 0);
		} else if (subcommand.equals("TeleportStudentsToMe")) {
			cmd_teleportStudentsToPlayer(getMcServer().eduGetServerConfigManager(), getCallerEntity());
		} else if (subcommand.equals("TeleportTeachersToMe")) {
			cmd_teleportTeachersToPlayer(getMcServer().eduGetServerConfigManager(), getCallerEntity());
		} else {
			throw new ac("This EDU teleport command was not found.");
		}
	}

	final private void cmd_teleportPlayerToSpawn(et playerManager, gu player, int[] spawnCoords) {
		// The array from getSpawnPoint is changed in place when the spawn came from file, then x
		// gets +0.5 and z gets -0.5. For example, a file spawn (10, 64, 20) becomes z 21 and lands
		// at (10.5, 64, 20.5), while a spawn not from file lands at (10.5, 64, 19.5).
		if (EduServerFunctions.foundSpawnLocationInFile()) spawnCoords[2]++;
		playerManager.sendPlayerToOtherDimensionXYZ(player, 0, (double)spawnCoords[0] + 0.5D, spawnCoords[1], (double)spawnCoords[2] - 0.5D, player.z, player.A);
	}
    
	final private void cmd_teleportPlayerToPosition(et playerManager, gu player, int posX, int posY, int posZ, float yaw, float pitch) {
		playerManager.sendPlayerToOtherDimensionXYZ(player, player.bK, posX, posY, posZ, yaw, pitch);
	}

	final private void cmd_teleportPlayerBackToSurface(MinecraftServer minecraftServer, gu player) {
		int x = ih.c(player.t);
        int y = ih.c(player.u);
        int z = ih.c(player.v);
        boolean foundSurface = false;
        // The dimension is remapped to an index into eduGetWorldServer(): 1 becomes 2, -1 becomes
        // 1, and 0 stays 0. The -1 check runs second, so a value just set to 2 is not touched
        // again.
        int dim = getCallerEntity().bK;
        if (dim == 1) dim = 2;
        if (dim == -1) dim = 1;
        int randX = 0, randZ = 0, attempt = 0;
        
        // search upwards for two free blocks above a solid one, trying a few random horizontal offsets per height
outerloop:
        for (int i = 3; i < EduEnums.MAP_HEIGHT; i++) {        	
        	for (attempt = 0; attempt < 3; attempt++) {
                randX = (-5 + (int)(Math.random() * 11));
                randZ = (-5 + (int)(Math.random() * 11));
                if (minecraftServer.eduGetWorldServer()[dim].a(x+randX, y+i, z+randZ) == 0 && minecraftServer.eduGetWorldServer()[dim].a(x+randX, y+i+1, z+randZ) == 0 && minecraftServer.eduGetWorldServer()[dim].a(x+randX, y+i-1, z+randZ) != 0) {
                	minecraftServer.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(player, player.bK, x + randX, y + i, z + randZ, player.z, player.A);
                	minecraftServer.eduGetServerConfigManager().sendChatMessageToPlayer(player.getName(), EduEnums.COLOR_GOLD + tr("eduCommandHandler.youWereTeleportedSurface"));
                    foundSurface = true;
                    break outerloop;
                }
        	}
        }
        // This runs only when every height and try failed; the player is not moved and gets a red
        // message.
        if (foundSurface == false) minecraftServer.eduGetServerConfigManager().sendChatMessageToPlayer(player.getName(), EduEnums.COLOR_RED + tr("eduCommandHandler.couldNotFindSurface"));
	}

    final private void cmd_teleportEveryoneBackToSpawn(MinecraftServer minecraftServer) {
    	// With no listed players this returns silently, with no broadcast.
    	if (areTherePlayersInServer() == false) return;
    	int[] spawnLoc = EduServerFunctions.getSpawnPoint(minecraftServer, minecraftServer.eduGetWorldServer()[0].A);
    	if (EduServerFunctions.foundSpawnLocationInFile()) spawnLoc[2]++;
    	int spawnX = spawnLoc[0], spawnY = spawnLoc[1], spawnZ = spawnLoc[2];
    	// getPlayerEntities builds a fresh list on each call, so this loop rebuilds it for the
    	// bound check and for each of the three casts. The +0.5/-0.5 offsets match the
    	// single-player spawn teleport.
    	for (int i=0; i<getPlayerEntities().size(); i++) {
    		minecraftServer.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ((gu)getPlayerEntities().get(i), 0, (double)spawnX + 0.5D,  spawnY, (double)spawnZ - 0.5D, ((gu)getPlayerEntities().get(i)).z, ((gu)getPlayerEntities().get(i)).A);
    	}
        sendChatMessageToAllPlayers(EduEnums.COLOR_GOLD + tr("eduCommandHandler.everyoneTeleportedToSpawn"));
	}
	
	private void cmd_teleportEveryoneToPosition(et playerManager, int posX, int posY, int posZ, int dimension) {
		if (areTherePlayersInServer() == false) return;
		for (gu curPl : (List<gu>) getPlayerEntities()) {
			playerManager.sendPlayerToOtherDimensionXYZ(curPl, dimension, posX, posY, posZ, curPl.z, curPl.A);
		}
		sendChatMessageToAllPlayers(EduEnums.COLOR_GOLD + tr("Everyone was teleported to given coordinates."));
	}
    
	final private void cmd_teleportStudentsToPlayer(et playerManager, gu player) {
		// This needs at least two listed players; with fewer, nothing moves and no message is
		// sent. Players for whom isOp is false are moved to the caller's dimension and position,
		// keeping their own z and A values.
		if (getPlayerEntities().size() < 2) return;
		for (gu curPl : (List<gu>) getPlayerEntities()) {
        		if (isOp(curPl.getName()) == false) {
            		playerManager.sendPlayerToOtherDimensionXYZ(curPl, player.bK, player.t, player.u, player.v, curPl.z, curPl.A);
        		}
        	}
		sendChatMessageToAllPlayers(EduEnums.COLOR_GOLD + tr("eduCommandHandler.allStudentsTeleported") + " " + player.getName());
    }
    
	final private void cmd_teleportTeachersToPlayer(et playerManager, gu player) {
		// This mirrors the student version, but moves players for whom isOp is true; an operator
		// caller is also moved, onto its own position.
		if (getPlayerEntities().size() < 2) return;
		for (gu curPl : (List<gu>) getPlayerEntities()) {
        	if (isOp(curPl.getName())) {
        		playerManager.sendPlayerToOtherDimensionXYZ(curPl, player.bK, player.t, player.u, player.v, curPl.z, curPl.A);
        	}
        }
		sendChatMessageToAllPlayers(EduEnums.COLOR_GOLD + tr("eduCommandHandler.allTeachersTeleported") + " " + player.getName());
    }
        
    /**
     * The last two arguments are sourcePlayer's bG and aT, not the z and A used by the other
     * methods in this class.
     */
    public static void cmd_teleportPlayerToAnother(gu sourcePlayer, gu targetPlayer) {
        et configManager = sourcePlayer.a.eduGetServerConfigurationManager();
        configManager.sendPlayerToOtherDimensionXYZ(sourcePlayer, sourcePlayer.bK, targetPlayer.t, targetPlayer.u, targetPlayer.v, sourcePlayer.bG, sourcePlayer.aT);
    }
	
}
