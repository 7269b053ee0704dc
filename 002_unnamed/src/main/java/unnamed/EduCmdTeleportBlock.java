/*
 * Handles the "eduteleportblock" command: handleEduCommand routes argument 0 to methods that open
 * the teleport GUIs, teleport to a listed station, edit which stations may be reached from
 * another, change station settings, or send the station list to the caller. Station data lives in
 * two line files whose paths come from EduServerSettings: a general one and a per-map one. Each
 * line is keyed by the text before "=". cmd_sendTeleportStationsToPlayer copies general keys
 * missing from the map file into it before packaging the map file. Every settings change ends by
 * reopening the settings GUI.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class EduCmdTeleportBlock extends EduCommandBase {

	/**
	 * This holds ak.a(), whose b(...) supplies the text of the distance chat message in
	 * cmd_changeTeleportSettings.
	 */
	ak tr = ak.a();

	@Override
	public String b() {
		return "eduteleportblock";
	}

	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange {
		String subcommand = getArgStr(0);

		if (subcommand.equals("TeleportMeToStation")) {
			// Argument 4 is optional; when it is missing or not a number, getArgIntDef returns 0.
			cmd_teleportPlayerToStation(getCallerEntity(), getArgInt(1), getArgInt(2), getArgInt(3), getArgIntDef(4, 0));
		} else if (subcommand.equals("openteleportgui")) {
			cmd_openTeleportGuiForPlayer(getCallerEntity(), getArgInt(1), getArgInt(2), getArgInt(3));
		} else if (subcommand.equals("openTeleportGuiSettings")) {
			cmd_openTeleportSettingsGuiForPlayer(getCallerEntity(), getArgInt(1), getArgInt(2), getArgInt(3));
		} else if (subcommand.equals("sendMeTeleportPacket")) {
			// Only the exact text "true" in argument 1 sets the refresh flag; a missing argument
			// counts as "false".
			cmd_sendTeleportStationsToPlayer(getCallerEntity(), getArgStrDef(1, "false").equals("true"));
		} else if (subcommand.equals("AddToAllowedTeleports")) {
			cmd_addAllowedTeleport(getArgStr(1), getArgStr(2));
		} else if (subcommand.equals("RemoveFromAllowedTeleports")) {
			cmd_removeFromAllowedTeleports(getArgStr(1), getArgStr(2));
		} else if (subcommand.equals("changeteleportsettings")) {
			// 9999 marks an absent or non-numeric argument 5; cmd_changeTeleportSettings skips the
			// direction and distance branches when it sees 9999.
			cmd_changeTeleportSettings(getCallerEntity(), getArgStr(1), getArgInt(2), getArgInt(3), getArgInt(4), getArgIntDef(5, 9999));
		} else {
			throw new ac("Passed EDU teleport block command was not found.");
		}
	}
	
	final private void cmd_openTeleportGuiForPlayer(gu player, int x, int y, int z) {
		EduBlockTeleport.openTeleportGui(player, false, x, y, z);
	}
	
	final private void cmd_openTeleportSettingsGuiForPlayer(gu player, int x, int y, int z) {
		EduBlockTeleport.createTeleportSettingsFile();
		EduBlockTeleport.openTeleportSettingsGui(player, x, y, z);
	}
	
	final private void cmd_teleportPlayerToStation(gu player, int x, int y, int z, int dimension) {
		// y is lowered by 2 before the "x.y.z" key is built, and the lowered y is also what
		// teleportPlayerToDirection receives. For example, (100, 66, -40) gives "100.64.-40",
		// which matches a map-file line starting with "100.64.-40=" after that line is lowercased.
		y -= 2;
		String location = Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z);
		boolean teleportFound = false;
		List localStations = EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathMapTeleportLocationsFile);
		String line = "";
		// Every line is scanned with no early exit; any single match sets the flag, so duplicate
		// lines change nothing.
		for (int i=0; i<localStations.size(); i++) {
			line = localStations.get(i).toString();
			if (line.toLowerCase().startsWith(location + "=")) teleportFound = true;
		}
		if (teleportFound) {
			EduBlockTeleport.teleportPlayerToDirection(player, x, y, z);
		} else {
			player.c("\u00A7cError: Could not find teleport station at given location.");
		}
	}
	
	final private void cmd_sendTeleportStationsToPlayer(gu player, boolean openTeleportStationsTabForUser) {
		// The map file is created when absent, so the reads below of pathMapTeleportLocationsFile
		// have a file to open.
		if(new File(EduServerSettings.getS().pathMapTeleportLocationsFile).exists() == false) {
			EduDataHandler.getS();
			EduDataHandler.createFile(EduServerSettings.getS().pathMapTeleportLocationsFile);
		}
		List teleportLocationsGeneral = EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathMapGeneralTeleportLocationsFile);
		String rows = "";
		for (int u=0; u<teleportLocationsGeneral.size(); u++) {
			// Lines that pass teleport_CheckIfInvalidTeleportLine are joined with "||" and split
			// back apart. With no valid lines, the split yields one empty string, so
			// generalCoordinates[0] is "" and the merge loop below breaks at once. Only the text
			// before the first "=" is kept as the key.
			if (EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationsGeneral.get(u).toString(), true) == false) rows = rows + teleportLocationsGeneral.get(u) + "||";
		}
		String general[] = rows.split("\\|\\|");
		String generalCoordinates[] = new String[1000];
		for (int u=0; u<general.length; u++) {
			String temp[] = general[u].split("\\=");
			generalCoordinates[u] = temp[0];
		}
		List teleportLocationslocal = EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathMapTeleportLocationsFile);
		rows = "";
		for (int u=0; u<teleportLocationslocal.size(); u++) {
			if (EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationslocal.get(u).toString(), true) == false) rows = rows + teleportLocationslocal.get(u) + "||";
		}
		String local[] = rows.split("\\|\\|");
		String localCoordinates[] = new String[1000];
		for (int u=0; u<local.length; u++) {
			String temp[] = local[u].split("\\=");
			localCoordinates[u] = temp[0];
		}
		// add every general teleport location that is missing from the local file
		boolean found = false;
		// The merge stops at the first null or empty key, which is where the filled slots end.
		// equals returns false against the null local slots, so only real keys can match. Each
		// unmatched key is written to the map file with the localized "EduBlockTeleport.Station"
		// text plus ".1" as its value.
		for (int x=0; x<generalCoordinates.length; x++) {
			if (generalCoordinates[x] == null || generalCoordinates[x].equals("")) break;
			found = false;
			for (int y=0; y<localCoordinates.length; y++) {
				if (generalCoordinates[x].equals(localCoordinates[y]))
					found = true;
			}
			if (found == false) EduDataHandler.getS().iniSet(EduServerSettings.getS().pathMapTeleportLocationsFile, generalCoordinates[x], ak.a().b("EduBlockTeleport.Station") + ".1");
		}
		String finalrows = "";
		String location = "test";
		// The map file is re-read so that keys added by the merge above are included in the
		// packet.
		teleportLocationslocal = EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathMapTeleportLocationsFile);
		for (int u=0; u<teleportLocationslocal.size(); u++) {
			if (EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationslocal.get(u).toString(), true) == false) finalrows = finalrows + teleportLocationslocal.get(u) + "||";
		}
		EduPacketRandomServer packet = new EduPacketRandomServer();
		packet.allTeleportLocations = finalrows;
		// Both current-location fields carry the fixed text "test", and isEduTeleportLocations is
		// false for this list.
		packet.currentLocationCoordinates = location;
		packet.currentLocationName = location;
		packet.isEduTeleportLocations = false;
		packet.refreshTeleportTabGui = openTeleportStationsTabForUser;
		player.a.b(packet);
	}
	
	final private void cmd_addAllowedTeleport(String sourceTeleportLocation, String teleportLocationToBeAddedAsAllowed) {
		EduBlockTeleport.addVisibilityToTeleport(sourceTeleportLocation, teleportLocationToBeAddedAsAllowed);
	}
	
	final private void cmd_removeFromAllowedTeleports(String sourceTeleportLocation, String teleportLocationToBeRemovedFromAllowed) {
		EduBlockTeleport.removeVisibilityFromTeleport(sourceTeleportLocation, teleportLocationToBeRemovedFromAllowed);
	}

	final private void cmd_changeTeleportSettings(gu player, String setting, int x, int y, int z, int optionalParam) {
		EduBlockTeleport.createTeleportSettingsFile();		
		// For "teleportdirection", the direction is stored and the player is then sent using it.
		// For "senddistance", the distance is stored and echoed to the player. "studentscanuse"
		// ignores optionalParam. Any other setting changes nothing, and all cases still fall
		// through to reopen the GUI.
		if (setting.equalsIgnoreCase("teleportdirection") && optionalParam != 9999) {
			EduBlockTeleport.setTeleportDirection(player, x, y, z, optionalParam);
			EduBlockTeleport.teleportPlayerToDirection(player, x, y, z);
		} else if (setting.equalsIgnoreCase("senddistance") && optionalParam != 9999) {
			EduBlockTeleport.setTeleportDistance(x, y, z, optionalParam);
			player.c(tr.b("MinecraftEdu.EduCmdTeleportBlock.AddChatMessageDistance") + " " + optionalParam + ".");
		} else if (setting.equalsIgnoreCase("studentscanuse")) {
			EduBlockTeleport.setStudentCanUse(x, y, z);
		}
		// This goes through cmd_openTeleportSettingsGuiForPlayer, so createTeleportSettingsFile
		// runs a second time on this path.
		cmd_openTeleportSettingsGuiForPlayer(player, x, y, z);
	}
}
