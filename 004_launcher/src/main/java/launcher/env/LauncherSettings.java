/*
 * Builds the launcher's file-system layout once and exposes it through static getters. The private
 * constructor, run by getInstance, fills every static path field from resolvePath and
 * getBaseDirectory, may redirect System.out into a debug log, and records the running version in
 * the launcher settings ini. The getters read static fields that only the constructor assigns, so
 * they return null until getInstance has been called.
 */
package launcher.env;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import launcher.config.FileUtils;

public final class LauncherSettings
{	
	public int formatVersion;
	public String buildDate = "";
	
	private static String updaterJar, aldaRenJar, 
	launcherSettingsFile, aldaRenSettingsFile, binDir, 
	minecraftJarPath, minecraftEduJarPath, customJarPath, 
	launcherMinecraftJarPath, launcherResDir, aldaRenJarPath, 
	aldaRenIniPath, minecraftEduSettingsPath, optionsFilePath,
	debugLogPath;
	/**
	 * Assigned in the constructor, so it reads 0.0 before the first getInstance call.
	 * Double.toString(0.984) gives "0.984", so updaterJar becomes "updater0.984.jar" and "0.984"
	 * is the text written to the ini.
	 */
	public static double version;
	
	private static LauncherSettings instance = null;
	
	private LauncherSettings()
	{			
		//Dynamic
		version 		= 0.984;
		buildDate 		= "29Oct12/10:49";
		
		//Static
		formatVersion	= 2;
		
		String minecraftDir 			= resolvePath("minecraft") + "/";
		String aldaRenSettingsDir 	= getBaseDirectory() + "/servertool/settings/";
		
		minecraftEduSettingsPath 	= resolvePath("minecraft") + "/minecraftedusettings.ini";
		aldaRenIniPath 		= getBaseDirectory() + "/servertool/settings/serverwizardsettings.ini";		
		updaterJar 					= "updater" + version + ".jar";
		
		//Paths
		new File(getBaseDirectory() + "/updater/" + updaterJar); //available updater. not used atm.
		binDir 						= resolvePath("minecraft") + "/bin/";
		File libDir 				= new File(resolvePath("minecraft").getAbsolutePath());
		optionsFilePath				= resolvePath("minecraft") + "/options.txt";
		debugLogPath				= getBaseDirectory() + "/debug/launcher.log";
		
		//Minecraft
		launcherResDir 				= getBaseDirectory() + "/launcher_res";
		minecraftJarPath 			= resolvePath("minecraft") + "/bin/minecraft.jar";
		minecraftEduJarPath 		= launcherResDir + "/jar/minecraftedu.jar";
		customJarPath				= launcherResDir + "/jar/minecraft_custom.jar";
		launcherMinecraftJarPath 	= launcherResDir + "/jar/minecraft.jar";
		
		//AldaRen
		aldaRenJar 			= "AldaRen.jar";
		aldaRenJarPath 		= getBaseDirectory() + "/servertool/" + aldaRenJar;		
		launcherSettingsFile 		= getBaseDirectory() + "/launcher_res/settings/launchersettings.ini";
		aldaRenSettingsFile	= getBaseDirectory() + "/servertool/settings/serverwizardsettings.ini";
		
		// Runs after every path field is set. Only the exact lowercase text "true" turns logging
		// on, because this check does not use parseTrue.
		String debugLog	= new FileUtils().readIniValue(launcherSettingsFile, "writedebuglogtofile");
		if(debugLog != null && debugLog.equals("true")) writeDebugLog(new File(debugLogPath));
		
		String currentVersion	= Double.toString(version);
		// This local String shadows the static double version for the rest of the constructor, so
		// the checks below compare text against currentVersion.
		String version 			= new FileUtils().readIniValue(launcherSettingsFile, "version");
		// A missing key or an unreadable file makes readIniValue return null or empty, so the ini
		// is seeded with the running version.
		if(version == null || version.equals(""))
		{
			new FileUtils().writeIniValue(launcherSettingsFile, "version", currentVersion);
			version = currentVersion;
		}
		
		// Any other stored value, older or newer, is overwritten with the running version text.
		if(!currentVersion.equals(version))
		{
			new FileUtils().writeIniValue(launcherSettingsFile, "version", currentVersion);
		}
	}
	
	/**
	 * The match ignores case, so "TRUE" and "True" give true. Null, empty and any other text give
	 * false.
	 */
	public static boolean parseTrue(String val)
	{		
		if(val != null && !val.equals(""))
		{
			if(val.equalsIgnoreCase("true"))
			{
				return true;
			} else
			{
				return false;
			}
		} else
		{
			return false;
		}
	}
	
	/**
	 * Uses reflection to collect only the declared fields whose names end with "Path", casting
	 * each value to String. An existing log is deleted and recreated, so each run starts with an
	 * empty file. System.setOut sends all later System.out output in the process to this file, not
	 * just the header. Any exception prints a stack trace and returns false.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private boolean writeDebugLog(File f)
	{
		try
		{
			HashMap paths = new HashMap();				
			Field[] declaredFields = getClass().getDeclaredFields();
			
			for (int i = 0; i < declaredFields.length; i++) {
				
				if(declaredFields[i].getName().toString().endsWith("Path"))
				{
					paths.put(declaredFields[i].getName().toString(), (String)declaredFields[i].get(this));
				}
			}			
			
			if(!f.exists())
			{
				f.getParentFile().mkdirs();
				f.createNewFile();
			} else
			{
				f.delete();
				f.getParentFile().mkdirs();
				f.createNewFile();
			}
						
			PrintStream out = new PrintStream(new FileOutputStream(f));

		    System.setOut(out);
		    		    		    
		    DateFormat sdf = new SimpleDateFormat("dd. MMMM. yyyy HH:mm");
			
			Date now = new Date();
			
			System.out.println("Debug logging for Minecraft Launcher started at: " + sdf.format(now));
			
			System.out.println("###############################################");
			System.out.println("PATHS:");
			
			for (Map.Entry mEntry : (Set<Map.Entry>) paths.entrySet()) {
		        System.out.println((String)mEntry.getKey() + " " + (String) mEntry.getValue());
		    }
			
			System.out.println("###############################################");
			
			return true;
		} catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Resolves against the working directory and uses a "dist" folder there when it exists. For
	 * example, with dist present, resolvePath("minecraft") gives <cwd>/dist/minecraft; without it,
	 * the result is <cwd>/minecraft.
	 */
	private static File resolvePath(String folder)
	{
		File f = null;
		
		// Prefer the "dist" folder when it exists
		if(new File("dist" + File.separatorChar).exists())
		{
			f = new File("dist" + File.separatorChar + folder);
		} else
		{
			f = new File(folder);
		}
		
		return f.getAbsoluteFile();
	}
	
	/**
	 * resolvePath("") yields <cwd>/dist when dist exists, and otherwise the working directory
	 * itself.
	 */
	public static String getBaseDirectory()
	{
		return resolvePath("").getAbsolutePath();
	}
	
	public static String getLauncherSettingsPath()
	{
		return launcherSettingsFile;
	}
	
	/**
	 * The settings shared with the game client (minecraftedusettings.ini); the launcher's save
	 * copies its debug-log flag there.
	 */
	public static String getGlobalSettingsPath()
	{
		return minecraftEduSettingsPath;
	}
	
	/**
	 * Base address of the update server, ending in "/": the update-url setting, or the code's
	 * own address when it is unset.
	 */
	public static String getUpdateUrl()
	{
		String url = new FileUtils().readIniValue(launcherSettingsFile, "update-url");
		return url == null || url.trim().equals("") ? "http://updates.example/extra/" : url.trim();
	}
	
	public static String getAldaRenSettingsFile()
	{
		return aldaRenSettingsFile;
	}
	
	public static String getBinDir()
	{
		return binDir;
	}
	
	public static String getMinecraftJarPath()
	{
		return minecraftJarPath;
	}
	
	public static String getMinecraftEduJarPath()
	{
		return minecraftEduJarPath;
	}
	
	public static String getLauncherMinecraftJarPath()
	{
		return launcherMinecraftJarPath;
	}
	
	public static String getAldaRenJarPath()
	{
		return aldaRenJarPath;
	}
	
	public static String getMinecraftEduSettingsPath()
	{
		return minecraftEduSettingsPath;
	}
	
	public static String getAldaRenIniPath()
	{
		return aldaRenIniPath;
	}
	
	public static String getCustomJarPath()
	{
		return customJarPath;
	}
	
	public static String getOptionsFilePath()
	{
		return optionsFilePath;
	}
	
	public static String getAldaRenJarName()
	{
		return aldaRenJar;
	}
	
	/**
	 * Null or empty text gives 0.0. Non-numeric text makes Double.parseDouble throw
	 * NumberFormatException to the caller. getAldaRenVersion below follows the same rules.
	 */
	public static double getMinecraftEduVersion()
	{
		String ver = new FileUtils().readIniValue(minecraftEduSettingsPath, "version");
		
		double version;
		
		if(ver != null && !ver.equals(""))
		{
			version = Double.parseDouble(ver);
		} else
		{
			version = 0.0;
		}				
		
		return version;
	}
	
	public static double getAldaRenVersion()
	{
		String ver = new FileUtils().readIniValue(aldaRenIniPath, "version");
		
		double version;
		
		if(ver != null && !ver.equals(""))
		{
			version = Double.parseDouble(ver);
		} else
		{
			version = 0.0;
		}
		
		return version;
	}
	
	public static LauncherSettings getInstance()
	{
		if(instance == null)
		{
			instance = new LauncherSettings();
		}
		return instance;
	}
	
	/**
	 * Always throws, so the singleton cannot be duplicated through clone.
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException{
		throw new CloneNotSupportedException();
	}
}
