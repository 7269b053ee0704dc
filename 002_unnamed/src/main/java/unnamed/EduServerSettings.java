/*
 * Keeps one shared instance, built from the working directory, that holds the server's paths,
 * settings handlers and version data. setBaseDir recomputes every path and builds new handler
 * objects, so a handler fetched earlier keeps the old paths. Translations are loaded separately
 * for the language last passed to setLang.
 */
package unnamed;

import java.awt.Point;
import java.io.File;

/**
 * Holds the paths, settings handlers and version data of the edu server. All paths follow from
 * the server folder (the working directory of the server process, servertool/server): the wizard
 * ini, the worlds and the saved maps lie beside it, the map files inside the running world.
 */
public class EduServerSettings {

	private static EduServerSettings singleton;

	/**
	 * Read by EduServerThread each minute; while it is null, no tips are sent.
	 */
	public static EduMessageHandler edumsghandler;

	public EduMapSettingsHandler settingsWorldHandler;
	public EduServerSettingsHandler settingsServerHandler;
	public EduServerPropertiesHandler settingsServerProperties;
	public Edu_WE_WorldEdit worldEdit;
	public boolean worldEditFound = false;

	public String pathCurrentDir;
	public String pathEduMainDirectory;
	public String pathAldaRenFile;
	public String pathTmpWorld;
	public String pathSavedMaps;
	public String fileServerToolJar = "AldaRen.jar";
	public String pathMapEduSettings;
	public String pathMapTeleportLocationsFile;
	public String pathMapGeneralTeleportLocationsFile;
	public String pathMapAllowedTeleports;
	public String pathTeleportSettings;
	public String pathMapNoteLocationsFile;
	public String pathMapNoteSettingsFile;
	public String pathMapQuestionLocationsFile;
	public String pathMapHomeBlockDataFile;
	public String pathMapLogFile;
	public String pathMapTexturesFile;
	public String pathMapSignsFile;
	public String pathTipFile;
	public String pathBannedCommandsFile;
	public String pathWorldEditFile;

	public int eduVersion = 0; // 0 = free edition
	public int protocolVersion = 984;
	public String version = "0.984";
	public int difficultyOriginalSetting;
	public boolean debugWindowSize = false;
	public Point debugWindowPointPos = new Point(0, 0);

	private String lang = "en";

	private EduServerSettings() {
		// The working directory of the server process is taken as the server folder.
		setBaseDir(new File(System.getProperty("user.dir")));
	}

	public static EduServerSettings getS() {
		if (singleton == null) {
			singleton = new EduServerSettings();
		}
		return singleton;
	}

	/**
	 * Derives every path from the given server folder.
	 */
	public void setBaseDir(File serverDir) {
		// Made absolute so getParent exists even for a relative folder; e.g.
		// /srv/servertool/server gives tool /srv/servertool and wizard ini
		// /srv/servertool/settings/serverwizardsettings.ini.
		File dir = serverDir.getAbsoluteFile();
		String tool = dir.getParent();
		pathCurrentDir = dir.getPath();
		pathEduMainDirectory = tool + "/settings/";
		pathAldaRenFile = tool + "/settings/serverwizardsettings.ini";
		pathTmpWorld = tool + "/worlds/tmpworld";
		pathSavedMaps = tool + "/worlds/savedmaps";
		// The map files lie inside tmpworld, the working copy of the running map, so they change
		// whenever that folder is replaced.
		String map = pathTmpWorld + "/";
		pathMapEduSettings = map + "EduWorldSettings.ini";
		pathMapTeleportLocationsFile = map + "EduTeleportLocations.txt";
		pathMapGeneralTeleportLocationsFile = map + "EduGeneralTeleportLocations.txt";
		pathMapAllowedTeleports = map + "EduAllowedTeleports.txt";
		pathTeleportSettings = map + "EduTeleportSettings.txt";
		pathMapNoteLocationsFile = map + "EduNotes.txt";
		pathMapNoteSettingsFile = map + "EduNoteSettings.txt";
		pathMapQuestionLocationsFile = map + "EduQuestions.txt";
		pathMapHomeBlockDataFile = map + "EduHomes.txt";
		pathMapLogFile = map + "EduLog.csv";
		pathMapTexturesFile = map + "EduTextures.zip";
		pathMapSignsFile = map + "EduSigns.txt";
		pathTipFile = pathCurrentDir + "/EduTips.txt";
		pathBannedCommandsFile = pathCurrentDir + "/EduBannedCommands.txt";
		pathWorldEditFile = pathCurrentDir + "/worldedit.properties";
		// The handlers read their files lazily, on the first get or save.
		settingsWorldHandler = new EduMapSettingsHandler(new File(pathMapEduSettings), "");
		settingsServerHandler = new EduServerSettingsHandler(new File(pathCurrentDir, "EduServerSettings.ini"));
		settingsServerProperties = new EduServerPropertiesHandler(new File(pathCurrentDir, "server.properties"));
		try {
			// iniGet returns null when the file or key is missing, and parseInt(null) throws
			// NumberFormatException, so a missing or non-numeric difficulty becomes 1.
			difficultyOriginalSetting = Integer.parseInt(EduDataHandler.getS().iniGet(pathCurrentDir + "/server.properties", "difficulty"));
		} catch (NumberFormatException e) {
			difficultyOriginalSetting = 1;
		}
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * Reloads the server translations for the current language.
	 */
	public void setTranslationAndUpdate() {
		// Uses lang at call time, so setLang must come first for a new language to load.
		ak.a().load(lang);
	}
}
