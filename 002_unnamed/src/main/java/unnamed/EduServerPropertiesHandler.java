/*
 * Handles two keys of server.properties, each with its default, stored as the text "true" or
 * "false". Every setter writes straight through to the file via saveSetting.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

/**
 * The settings of server.properties that the server window changes.
 */
public class EduServerPropertiesHandler extends EduAbstractSettingsHandler {

	public EduServerPropertiesHandler(File settingsFile) {
		// "" is the value for keys outside the defaults.
		super(settingsFile, "");
	}

	@Override
	public HashMap getDefaultSettings() {
		HashMap defSettings = new HashMap();
		defSettings.put("generate-structures", "true");
		defSettings.put("online-mode", "false");
		return defSettings;
	}

	public boolean getSettingGenerateStructures() {
		// parseBoolean gives false for anything but "true", in any case, so a mistyped value reads
		// as false.
		return Boolean.parseBoolean(getValueForSetting("generate-structures"));
	}

	public void setSettingGenerateStructures(boolean val) {
		saveSetting("generate-structures", Boolean.toString(val));
	}

	public boolean getSettingOnlineMode() {
		return Boolean.parseBoolean(getValueForSetting("online-mode"));
	}

	public void setSettingOnlineMode(boolean val) {
		saveSetting("online-mode", Boolean.toString(val));
	}
}
