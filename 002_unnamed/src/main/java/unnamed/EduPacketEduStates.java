/*
 * Captures sixteen world and game flags from the map settings handler held by EduServerSettings
 * and writes them as sixteen booleans. Each field is read once, when the packet object is created,
 * so a setting changed afterwards is not reflected in an already built packet. The read method and
 * the method taking a dc have empty bodies, so this class only sends.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/*
 * This package sends the current world and game states to the client.
 * 
 */
public class EduPacketEduStates extends db{
	
	/**
	 * Field initializers run on every construction, each calling the matching getter, which parses
	 * the current stored string; EduServerSettings.getS() and its settingsWorldHandler must
	 * therefore be ready before any packet is created.
	 */
	protected boolean gameCreativeModeEnabled = EduServerSettings.getS().settingsWorldHandler.getGameCreativeModeEnabled();
	protected boolean gamePlayersFreezed = EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed();
	protected boolean gamePlayersMuted = EduServerSettings.getS().settingsWorldHandler.getGameStudentsMuted();
	protected boolean studentsCanTeleport = EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSpawn();
	/**
	 * studentsCanTeleport and studentsCanUnstuck come from the spawn and surface teleport settings
	 * respectively.
	 */
	protected boolean studentsCanUnstuck = EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSurface();
	protected boolean allowNether = EduServerSettings.getS().settingsWorldHandler.getGameAllowOtherDimensions();
	/**
	 * gameSpeedFast comes from getWorldSpeedFast, which reads the "disable-night" setting.
	 */
	protected boolean gameSpeedFast = EduServerSettings.getS().settingsWorldHandler.getWorldSpeedFast();
	protected boolean gameWeatherDisabled = EduServerSettings.getS().settingsWorldHandler.getWorldWeatherDisabled();
	/**
	 * gameFireAndTntDisabled holds the parsed "fire-and-tnt" entry, so it is true when that entry
	 * is "true".
	 */
	protected boolean gameFireAndTntDisabled 	= EduServerSettings.getS().settingsWorldHandler.getWorldFireAndTntDisabled();
	protected boolean gameDesertificationEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled();
	protected boolean gameTropificationEnabled 	= EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled();
	protected boolean gameStudentBuildDisabled = EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled();
	protected boolean gameRealismEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldRealismEnabled();
	protected boolean gameMonstersEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled();
	protected boolean gameAnimalsEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled();
	protected boolean gamePVPEnabled	 = EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled();
	
	
	public EduPacketEduStates() {
		
	}
	
	public void a(DataInputStream datainputstream) throws IOException {
		
	}

	public void a(DataOutputStream dataoutputstream) throws IOException {
		
		// The write order is creative, frozen, muted, the two teleport flags, other dimensions,
		// speed, weather, fire and TNT, desertification, tropification, student build, realism,
		// monsters, animals, then PvP. The receiving side has to read sixteen booleans in exactly
		// this order.
		dataoutputstream.writeBoolean(this.gameCreativeModeEnabled);
    	dataoutputstream.writeBoolean(this.gamePlayersFreezed);
    	dataoutputstream.writeBoolean(this.gamePlayersMuted);
    	dataoutputstream.writeBoolean(this.studentsCanTeleport);
    	dataoutputstream.writeBoolean(this.studentsCanUnstuck);
    	dataoutputstream.writeBoolean(this.allowNether);
    	dataoutputstream.writeBoolean(this.gameSpeedFast);
    	dataoutputstream.writeBoolean(this.gameWeatherDisabled);
    	dataoutputstream.writeBoolean(this.gameFireAndTntDisabled);
    	dataoutputstream.writeBoolean(this.gameDesertificationEnabled);
    	dataoutputstream.writeBoolean(this.gameTropificationEnabled);
    	dataoutputstream.writeBoolean(this.gameStudentBuildDisabled);
    	dataoutputstream.writeBoolean(this.gameRealismEnabled);
    	dataoutputstream.writeBoolean(this.gameMonstersEnabled);
    	dataoutputstream.writeBoolean(this.gameAnimalsEnabled);
    	dataoutputstream.writeBoolean(this.gamePVPEnabled);
	}
	
	public void a(dc nethandler) {
		
	}

	public int a() {
		return 100;
	} 
}
