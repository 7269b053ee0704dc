package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Base of the settings handlers: a key=value file whose missing keys take the defaults of the
 * subclass. A saved setting is written through to the file at once; other lines of the file
 * (keys of other programs) stay as they are.
 */
public abstract class EduAbstractSettingsHandler {

	private File settingsFile;
	private String missingSettingDefaultValue;
	private HashMap settings;

	public EduAbstractSettingsHandler(File settingsFile, String missingSettingDefaultValue) {
		this.settingsFile = settingsFile;
		this.missingSettingDefaultValue = missingSettingDefaultValue;
	}

	public abstract HashMap getDefaultSettings();

	/**
	 * Reads the settings file; keys it lacks get their default value.
	 */
	public void loadSettings() {
		HashMap loaded = getDefaultSettings();
		for (Iterator it = loaded.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			String value = EduDataHandler.getS().iniGet(settingsFile.getPath(), key);
			if (value != null) {
				loaded.put(key, value);
			}
		}
		settings = loaded;
	}

	public String getValueForSetting(String key) {
		if (settings == null) {
			loadSettings();
		}
		if (!settings.containsKey(key)) {
			return missingSettingDefaultValue;
		}
		return (String) settings.get(key);
	}

	public void saveSetting(String key, String value) {
		if (settings == null) {
			loadSettings();
		}
		settings.put(key, value);
		EduDataHandler.createFile(settingsFile.getPath());
		EduDataHandler.getS().iniSet(settingsFile.getPath(), key, value);
	}
}
