/*
 * Handles the general education-server commands. handleEduCommand reads the first argument as a
 * subcommand name and dispatches to one private cmd_ method, passing on any further arguments it
 * needs. Most subcommands are toggles: the dispatcher reads the current flag from the shared
 * EduServerSettings world handler and passes its negation, and the method writes the new flag and
 * announces it in green for on and red for off, either to ops or to every player. Realism and
 * creative mode can switch each other off, and both end by changing every player's game mode
 * through EduServerFunctions. The remaining subcommands scan world server lists, look up a
 * player's original username, roll a random number or queue give commands.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;

/**
 * Every handler reads and writes the single settingsWorldHandler reached through
 * EduServerSettings.getS(), so a change made here is seen by any other code that reads those
 * flags.
 */
public class EduCmdGeneral extends EduCommandBase
{
	@Override
	public String b()
	{ return "educommand";
	}
	
	/**
	 * Subcommand names are matched with case-sensitive equals, so "timespeed" does not match
	 * "timeSpeed", and an unknown name throws ac. Because each toggle receives the negation of the
	 * stored flag, sending the same subcommand twice returns the setting to where it started. For
	 * "realism" and "enableCreativeMode", argument 1 defaults to "true", and any other value skips
	 * the cross-check against the other mode.
	 */
	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange
	{ String command = getArgStr(0);
	
		// Argument 1 is an optional world server index that defaults to 0.
		if(command.equals("removeallitems"))
		{ cmd_removeAllItems(getMcServer(), getArgIntDef(1,0));	
		}
		else if(command.equals("timeSpeed"))
		{ cmd_timeSpeed(!EduServerSettings.getS().settingsWorldHandler.getWorldSpeedFast());
		}
		else if(command.equals("muteAllStudents"))
		{ cmd_muteAllStudents(!EduServerSettings.getS().settingsWorldHandler.getGameStudentsMuted());
		}
		else if(command.equals("studentsCanTeleport"))
		{ cmd_studentsCanTeleportBackToSpawn(!EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSpawn());
		}
		else if(command.equals("studentsCanUnstuck"))
		{ cmd_studentsCanTeleportBackToSurface(!EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSurface());
		}
		else if(command.equals("weatherEffects"))
		{ cmd_weatherEffects(!EduServerSettings.getS().settingsWorldHandler.getWorldWeatherDisabled());
		}
		else if(command.equals("fireTnt"))
		{ cmd_fireAndTnt(!EduServerSettings.getS().settingsWorldHandler.getWorldFireAndTntDisabled());
		}
		else if(command.equals("desertification"))
		{ cmd_desertification(!EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled());
		}
		else if(command.equals("tropification"))
		{ cmd_tropification(!EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled());
		}
		else if(command.equals("studentBuild"))
		{ cmd_studentsCanBuild(!EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled());
		}
		else if(command.equals("realism"))
		{ cmd_survival(getMcServer().eduGetServerConfigManager(), !EduServerSettings.getS().settingsWorldHandler.getWorldRealismEnabled(), getArgStrDef(1, "true").equals("true"));
		}
		else if(command.equals("monsters"))
		{ cmd_monsters(getMcServer(), !EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled());
		}
		else if(command.equals("animals"))
		{ cmd_animals(getMcServer(), !EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled());
		}
		else if(command.equals("whois"))
		{ cmd_whois(getMcServer().eduGetServerConfigManager(), getArgStr(1));
		}
		else if(command.equals("random"))
		{ cmd_randomNumber(getArgInt(1), getArgInt(2));
		}
		else if(command.equals("nether"))
		{ cmd_nether(!EduServerSettings.getS().settingsWorldHandler.getGameAllowOtherDimensions());
		}
		else if(command.equals("pvp"))
		{ cmd_pvp(!EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled());
		}
		else if(command.equals("freezeAllStudents"))
		{ cmd_freezeAllStudents(getMcServer().eduGetServerConfigManager(), !EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed());
		}
		else if(command.equals("enableCreativeMode"))
		{ cmd_creativeModeForAll(getMcServer().eduGetServerConfigManager(), !EduServerSettings.getS().settingsWorldHandler.getGameCreativeModeEnabled(), getArgStrDef(1, "true").equals("true"));
		}
		else if(command.equals("give-all"))
		{ cmd_giveItemToEveryone(getArgInt(1), getArgInt(2));
		}	
		else
		{ throw new ac("Passed EDU general command was not found.");
		}
	}
	
	/**
	 * Sets L to true on every element of f that is an nj, in the world server at the given index.
	 * The index comes straight from the command, so it must lie within the eduGetWorldServer()
	 * array.
	 */
	private void cmd_removeAllItems(MinecraftServer minecraftServer, int dimension)
	{ // Removes all the items of the given dimension
		if(!minecraftServer.eduGetWorldServer()[dimension].f.isEmpty()) 
		{ for(int i = 0; i < minecraftServer.eduGetWorldServer()[dimension].f.size(); i++)
			{ if(minecraftServer.eduGetWorldServer()[dimension].f.get(i) instanceof nj)
				{ ((nj)minecraftServer.eduGetWorldServer()[dimension].f.get(i)).L = true;
				}
			}
		}
	}
	
	/**
	 * When state is true, time runs fast; when false, the normal day and night cycle returns. Only
	 * ops are told.
	 */
	private void cmd_timeSpeed(boolean state)
	{
		if(!state)
		{// Enables normal day/night 
			EduServerSettings.getS().settingsWorldHandler.setWorldSpeedFast(false);
			sendNoticeToOps("", EduEnums.COLOR_GREEN+tr("eduCommandHandler.nightEnabled"));
		}
		else
		{// Disables normal day/night and makes time faster
			EduServerSettings.getS().settingsWorldHandler.setWorldSpeedFast(true);
			sendNoticeToOps("", EduEnums.COLOR_RED+tr("eduCommandHandler.nightDisabled"));
		}
	}
	
	/**
	 * Unlike the world toggles, the mute change goes to every player, so students see it too.
	 */
	private void cmd_muteAllStudents(boolean state)
	{
		if(!state)
		{ EduServerSettings.getS().settingsWorldHandler.setGameStudentsMuted(false);
			sendChatMessageToAllPlayers(EduEnums.COLOR_GREEN+tr("eduCommandHandler.allStudentsUnmuted"));
		}
		else
		{ EduServerSettings.getS().settingsWorldHandler.setGameStudentsMuted(true);
			sendChatMessageToAllPlayers(EduEnums.COLOR_RED+tr("eduCommandHandler.allStudentsMuted"));
		}
	}
	
	/**
	 * The value of state becomes the stored teleport-to-spawn permission as it is, and only ops
	 * are notified.
	 */
	private void cmd_studentsCanTeleportBackToSpawn(boolean state)
	{
		if(!state)
		{ EduServerSettings.getS().settingsWorldHandler.setGameStudentsCanTeleportToSpawn(false);
			sendNoticeToOps("", EduEnums.COLOR_RED+tr("eduCommandHandler.studentTeleportDisabled"));
		}
		else
		{ EduServerSettings.getS().settingsWorldHandler.setGameStudentsCanTeleportToSpawn(true);
			sendNoticeToOps("", EduEnums.COLOR_GREEN+tr("eduCommandHandler.studentTeleportEnabled"));
		}
	}
	
	/**
	 * Works like the spawn toggle but stores the teleport-to-surface permission.
	 */
	private void cmd_studentsCanTeleportBackToSurface(boolean state)
	{
		if(!state)
		{ EduServerSettings.getS().settingsWorldHandler.setGameStudentsCanTeleportToSurface(false);
			sendNoticeToOps("", EduEnums.COLOR_RED+tr("eduCommandHandler.studentUnstuckDisabled"));
		}
		else
		{ EduServerSettings.getS().settingsWorldHandler.setGameStudentsCanTeleportToSurface(true);
			sendNoticeToOps("", EduEnums.COLOR_GREEN+tr("eduCommandHandler.studentUnstuckEnabled"));
		}
	}
	
	/**
	 * The stored flag means "disabled", so a state of true turns weather off.
	 */
	private void cmd_weatherEffects(boolean state)
	{
		if(!state)
		{ // Enables normal weather
			EduServerSettings.getS().settingsWorldHandler.setWorldWeatherDisabled(false);
			sendNoticeToOps("", EduEnums.COLOR_GREEN+tr("eduCommandHandler.weatherEnabled"));
		}
		else
		{ // Disables normal weather
			EduServerSettings.getS().settingsWorldHandler.setWorldWeatherDisabled(true);
			sendNoticeToOps("", EduEnums.COLOR_RED+tr("eduCommandHandler.weatherDisabled"));
		}
	}
	
	private void cmd_fireAndTnt(boolean state)
	{
		if(!state)
		{ EduServerSettings.getS().settingsWorldHandler.setWorldFireAndTntDisabled(false);
			sendNoticeToOps("", EduEnums.COLOR_GREEN+tr("eduCommandHandler.fireTntEnabled"));
		}
		else
		{ EduServerSettings.getS().settingsWorldHandler.setWorldFireAndTntDisabled(true);
			sendNoticeToOps("", EduEnums.COLOR_RED+tr("eduCommandHandler.fireTntDisabled"));
		}
	}
	
	/**
	 * The value of state becomes the stored desertification flag as it is.
	 */
	private void cmd_desertification(boolean state)
	{	
		if(!state)
		{ // Disables desert generation
			EduServerSettings.getS().settingsWorldHandler.setWorldDesertificationEnabled(false);
			sendNoticeToOps("", EduEnums.COLOR_RED+tr("eduCommandHandler.desertificationDisabled"));
		}
		else
		{ // Enables desert generation
			EduServerSettings.getS().settingsWorldHandler.setWorldDesertificationEnabled(true);
			sendNoticeToOps("", EduEnums.COLOR_GREEN+tr("eduCommandHandler.desertificationEnabled"));
		}
	}

	/**
	 * Decides from the stored setting rather than from state. Since the dispatcher passes the
	 * negation of that same setting, both approaches produce the same flip.
	 */
	private void cmd_tropification(boolean state)
	{ if(EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled())
		{ // Disables tropification
			EduServerSettings.getS().settingsWorldHandler.setWorldTropificationEnabled(false);
			sendNoticeToOps("", EduEnums.COLOR_RED+tr("eduCommandHandler.tropificationDisabled"));
		}
		else
		{ // Enables tropification
			EduServerSettings.getS().settingsWorldHandler.setWorldTropificationEnabled(true);
			sendNoticeToOps("", EduEnums.COLOR_GREEN+tr("eduCommandHandler.tropificationEnabled"));
		}
	}
	
	/**
	 * The stored flag means "disabled", so a state of true forbids building, and the message goes
	 * to every player.
	 */
	private void cmd_studentsCanBuild(boolean state)
	{
		if(!state)
		{ // Students are allowed to build
			EduServerSettings.getS().settingsWorldHandler.setWorldStudentBuildDisabled(false);
			sendChatMessageToAllPlayers(EduEnums.COLOR_GREEN+tr("eduCommandHandler.studentBuildEnabled"));
		}
		else
		{ // Students are not allowed to build
			EduServerSettings.getS().settingsWorldHandler.setWorldStudentBuildDisabled(true);
			sendChatMessageToAllPlayers(EduEnums.COLOR_RED+tr("eduCommandHandler.studentBuildDisabled"));
		}
	}
	
	/**
	 * Realism is turned off if the stored flag is on and turned on otherwise, regardless of state.
	 * State only picks the target game mode: SURVIVAL when true, EDU when false. When
	 * checkIsCreativeEnabled is set, creative mode is switched off first. That inner call passes
	 * false for its own check, so the two methods never call each other back and forth.
	 */
	private void cmd_survival(et serverconfigurationmanager, boolean state, boolean checkIsCreativeEnabled)
	{
		if(checkIsCreativeEnabled)
		{ if(EduServerSettings.getS().settingsWorldHandler.getGameCreativeModeEnabled())
			{ //Disables Creative Mode
				cmd_creativeModeForAll(serverconfigurationmanager, false, false);
			}
		}
			
		// From the dispatcher, state is the negation of the old realism flag. An old value of
		// false gives state true, so realism turns on and players go to SURVIVAL. An old value of
		// true gives EDU.
		if(EduServerSettings.getS().settingsWorldHandler.getWorldRealismEnabled())
		{ // Disables realism
			EduServerSettings.getS().settingsWorldHandler.setWorldRealismEnabled(false);
			sendChatMessageToAllPlayers(EduEnums.COLOR_RED+tr("eduCommandHandler.realismDisabled"));
			
            // Turning realism off calls bB.a(20, 5.0f) on every non-null entry of
            // getPlayerEntities().
            List entityPlayerList = getPlayerEntities();
            
            for (int i = 0; i < entityPlayerList.size(); i++) 
            { if (entityPlayerList.get(i) != null) {
            	((gu)entityPlayerList.get(i)).bB.a(20, 5.0f);
              }
            }
		}
		else
		{ // Enables realism			
			EduServerSettings.getS().settingsWorldHandler.setWorldRealismEnabled(true);
			sendChatMessageToAllPlayers(EduEnums.COLOR_GREEN+tr("eduCommandHandler.realismEnabled"));
		}
		
		// The game-mode change is skipped when either the alias list or the player entity list is
		// empty. Otherwise it applies to every player.
		String[] playerlist = serverconfigurationmanager.eduGetPlayerAliasList();
        if(playerlist.length<1)
        { // No one is connected to the server...no reason to go through the player list
        	return;
        }
        
        if(serverconfigurationmanager.eduGetPlayerEntityList().size()<1)
        { // There are no player entities!
        	return;
        }
        
        // Call our Gamemode handler
        EduServerFunctions.changeGamemodeForEveryone(getMcServer(), (state) ? uy.SURVIVAL : uy.EDU);		
	}
	
	/**
	 * Scans only world server 0 for monsters, but writes diff into u of every world server. Both
	 * branches call a on world 0 with the new monster flag together with the current animal flag.
	 */
	private void cmd_monsters(MinecraftServer minecraftServer, boolean state)
	{
		if(!state)
		{ // Mobs will be removed
			EduServerSettings.getS().settingsWorldHandler.setWorldMonstersEnabled(false);
			if(!minecraftServer.eduGetWorldServer()[0].f.isEmpty()) 
			{ for(int i = 0; i < minecraftServer.eduGetWorldServer()[0].f.size(); i++)
				{ if(minecraftServer.eduGetWorldServer()[0].f.get(i) instanceof nq)
					{ ((jn)minecraftServer.eduGetWorldServer()[0].f.get(i)).L = true;
					}
				}
			}
		
			minecraftServer.eduGetWorldServer()[0].a(false, EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled());
			sendNoticeToOps("", EduEnums.COLOR_RED+tr("eduCommandHandler.monstersDisabled"));
			int diff = 0;
			// Apply the difficulty to every world
			for(int j = 0; j < minecraftServer.eduGetWorldServer().length; j++)
			{	minecraftServer.eduGetWorldServer()[j].u = diff;
			}

		}
		else
		{ // Mobs will be enabled & difficulty will be raised
			EduServerSettings.getS().settingsWorldHandler.setWorldMonstersEnabled(true);
			minecraftServer.eduGetWorldServer()[0].a(true, EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled());
			sendNoticeToOps("", EduEnums.COLOR_GREEN+tr("eduCommandHandler.monstersEnabled"));
			// Then we rewrite the difficulty to what it was when the server started
			int diff = 0;
			// A stored original of 0 is raised to 1, while any other value is used as it is. For
			// example, an original of 2 restores 2, and an original of 0 gives 1.
			diff = (EduServerSettings.getS().difficultyOriginalSetting == 0) ? 1 : EduServerSettings.getS().difficultyOriginalSetting;
			// Apply the difficulty to every world
			for(int j = 0; j < minecraftServer.eduGetWorldServer().length; j++)
			{	minecraftServer.eduGetWorldServer()[j].u = diff;
			}
		}
	}
	
	/**
	 * Only world server 0 is scanned, and elements that are od or mn get L set to true. The stored
	 * flag, the second argument to a on world 0 and eduSetCanSpawnAnimalsPeacefulmobsNPC all
	 * receive the same new value, and the monster flag is passed through unchanged.
	 */
	private void cmd_animals(MinecraftServer minecraftServer, boolean state)
	{
		if(!state)
		{ // Animals will be removed
			EduServerSettings.getS().settingsWorldHandler.setWorldAnimalsEnabled(false);
			if(!minecraftServer.eduGetWorldServer()[0].f.isEmpty()) 
			{ for(int i = 0; i < minecraftServer.eduGetWorldServer()[0].f.size(); i++)
				{ Object curEntity = minecraftServer.eduGetWorldServer()[0].f.get(i);
					if( (curEntity instanceof od) || (curEntity instanceof mn))
					{ ((jn)curEntity).L = true; 
					}
				}
			}
			// Keep monster spawning as configured
			minecraftServer.eduGetWorldServer()[0].a(EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled(), false);
			sendNoticeToOps("", EduEnums.COLOR_RED+tr("eduCommandHandler.animalsDisabled"));
			// Now disable the spawning
			minecraftServer.eduSetCanSpawnAnimalsPeacefulmobsNPC(false);
		}
		else
		{ // Animals will be enabled
			EduServerSettings.getS().settingsWorldHandler.setWorldAnimalsEnabled(true);
			minecraftServer.eduGetWorldServer()[0].a(EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled(), true);
			sendNoticeToOps("", EduEnums.COLOR_GREEN+tr("eduCommandHandler.animalsEnabled"));
			// Now re-enable animal spawns
			minecraftServer.eduSetCanSpawnAnimalsPeacefulmobsNPC(true);
		}
	}
	
	/**
	 * Checks every player entity and sends the caller one line for each name equal to alias,
	 * giving that player's playerOriginalUsername. Matching is case-sensitive. If nothing matches,
	 * found stays false and the not-found reply is sent instead.
	 */
	private void cmd_whois(et serverconfigurationmanager, String alias)
	{ // Flag for if alias is connected
        boolean found = false;
        
        for(int i = 0; i < this.getPlayerEntities().size(); i++)
        { if(((gu)this.getPlayerEntities().get(i)).getName().equals(alias))
           { // Found alias in the server list...let's give WHOIS feedback
        	   found = true;
        	   sendMsgToCaller(tr("consoleCommandHandler.usernameForAlias")+" "+alias+" "+tr("consoleCommandHandler.is")+" "+((gu)this.getPlayerEntities().get(i)).playerOriginalUsername);
           }
        }
        if(!found)
        { // for some reason the player wasn't found
        	sendMsgToCaller(tr("consoleCommandHandler.couldNotFindPlayerAlias")+" "+alias);
       }
	
	}
	
	/**
	 * A fresh Random is seeded from System.nanoTime() on every call. nextFloat() lies in [0, 1)
	 * and the int cast truncates toward zero. With 1 and 6, a draw of 0.99 gives 1 + 5.94 = 6.94
	 * and then 6, so for non-negative ranges with minRange below maxRange the result runs from
	 * minRange to maxRange, both included, as the broadcast shows it.
	 */
	private void cmd_randomNumber(int minRange, int maxRange) 
	{ Random random = new Random(System.nanoTime());	
	
		// nextFloat * (max-min+1) + min
		int rand = (int) (minRange + random.nextFloat() * (maxRange - minRange + 1));
        
		// The caller's name, the range and the result are broadcast to every player.
		sendChatMessageToAllPlayers(getCallerEntity().getName()+": "+tr("EduCommandHandler.RandomGeneratingNumber")+" "+minRange+"-"+maxRange+"... "+tr("EduCommandHandler.RandomResult")+": "+rand);
	}

	/**
	 * The PvP flag is always stored, but the broadcast happens only when serverCalledCommand() is
	 * false.
	 */
	private void cmd_pvp(boolean state)
	{
		if(!state)
		{ EduServerSettings.getS().settingsWorldHandler.setGamePVPEnabled(false);
			if(!serverCalledCommand())
			{	sendChatMessageToAllPlayers(EduEnums.COLOR_RED+tr("EduCommandHandler.PvpDisabled"));
			}
		}
		else
		{	EduServerSettings.getS().settingsWorldHandler.setGamePVPEnabled(true);
			if(!serverCalledCommand())
			{	sendChatMessageToAllPlayers(EduEnums.COLOR_GREEN+tr("EduCommandHandler.PvpEnabled"));
			}
		}
	}
	
	/**
	 * Follows the same pattern as PvP for the flag that allows other dimensions: the flag is
	 * always stored, and the broadcast is sent only for non-server callers.
	 */
	private void cmd_nether(boolean state)
	{
		if(!state)
		{
			EduServerSettings.getS().settingsWorldHandler.setGameAllowOtherDimensions(false);
			if(!serverCalledCommand())
			{	sendChatMessageToAllPlayers(EduEnums.COLOR_RED+tr("EduCommandHandler.NetherDisabled"));
			}
		}
		else
		{
			EduServerSettings.getS().settingsWorldHandler.setGameAllowOtherDimensions(true);
			if(!serverCalledCommand())
			{	sendChatMessageToAllPlayers(EduEnums.COLOR_GREEN+tr("EduCommandHandler.NetherEnabled"));
			}
		}
	}

	/**
	 * Stores the flag, then passes a new EduPacketFreezePlayer carrying the same value to
	 * serverconfigurationmanager.a, and finally announces the change to every player.
	 */
	private void cmd_freezeAllStudents(et serverconfigurationmanager, boolean state)
	{	if(!state)
		{ EduServerSettings.getS().settingsWorldHandler.setGameStudentsFreezed(false);
			serverconfigurationmanager.a(new EduPacketFreezePlayer(false));
			sendChatMessageToAllPlayers(EduEnums.COLOR_GREEN+tr("eduCommandHandler.allStudentsUnfreezed"));
		}
		else
		{ EduServerSettings.getS().settingsWorldHandler.setGameStudentsFreezed(true);
			serverconfigurationmanager.a(new EduPacketFreezePlayer(true));
			sendChatMessageToAllPlayers(EduEnums.COLOR_RED+tr("eduCommandHandler.allStudentsFreezed"));
		}
	}

	/**
	 * If checkIsRealismEnabled is set and realism is on, realism is first switched off through
	 * cmd_survival with false for both flags, which already moves players to EDU. The final call
	 * here then sets CREATIVE when state is true or EDU when false, so this method decides the
	 * resulting mode.
	 */
	private void cmd_creativeModeForAll(et serverconfigurationmanager, boolean state, boolean checkIsRealismEnabled)
	{	if(checkIsRealismEnabled)
		{ if(EduServerSettings.getS().settingsWorldHandler.getWorldRealismEnabled())
			{ //Disables Realism
				cmd_survival(serverconfigurationmanager, false, false);
			}
		}
			
		if(!state)
		{ // Disable creative mode
			EduServerSettings.getS().settingsWorldHandler.setGameCreativeModeEnabled(false);
				sendChatMessageToAllPlayers(EduEnums.COLOR_RED+tr("eduCommandHandler.creativeDisabled"));
		}
		else
		{ // Enable creative mode
			EduServerSettings.getS().settingsWorldHandler.setGameCreativeModeEnabled(true);
			sendChatMessageToAllPlayers(EduEnums.COLOR_GREEN+tr("eduCommandHandler.creativeEnabled"));
		}		
		// Triggers handler to change each student's mode
		EduServerFunctions.changeGamemodeForEveryone(getMcServer(), (state) ? uy.CREATIVE : uy.EDU);	
	}

	/**
	 * Queues one command per connected player through addServerCommand, joining ORIG_CMD_GIVE, the
	 * player's name, itemID and amount with spaces. For example, item 4 and amount 10 produce
	 * ORIG_CMD_GIVE followed by " name 4 10". Neither number is checked here.
	 */
	private void cmd_giveItemToEveryone(int itemID, int amount)
	{	if(getPlayerEntities().size()<1)
		{ // No one is connected to the server...no reason to go through the player list 
			return;
		}
        
		// Call the Give command for everyone
		for(int i = 0; i < getPlayerEntities().size(); i++)
		{ this.addServerCommand(EduCommandEnums.ORIG_CMD_GIVE+" "+((gu)this.getPlayerEntities().get(i)).getName()+" "+itemID+" "+amount);	
		}
	}
}
