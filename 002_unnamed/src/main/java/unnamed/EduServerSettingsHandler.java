/*
 * Holds the server-wide setting store-players-with-alias. It reads false until saved, and saving
 * writes it to EduServerSettings.ini at once, creating the file if needed.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

/**
 * Server-wide edu settings (EduServerSettings.ini in the server folder).
 */
public class EduServerSettingsHandler extends EduAbstractSettingsHandler {

	public EduServerSettingsHandler(File settingsFile) {
		// "" is the value for keys outside the defaults.
		super(settingsFile, "");
	}

	@Override
	public HashMap getDefaultSettings() {
		HashMap defSettings = new HashMap();
		defSettings.put("store-players-with-alias", "false");
		return defSettings;
	}

	public boolean getSettingStorePlayersWithAlias() {
		return Boolean.parseBoolean(getValueForSetting("store-players-with-alias"));
	}

	public void setSettingStorePlayersWithAlias(boolean val) {
		saveSetting("store-players-with-alias", Boolean.toString(val));
	}
}
