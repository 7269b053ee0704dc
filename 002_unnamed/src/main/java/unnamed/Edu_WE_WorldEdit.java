/*
 * Sets up one WorldEdit controller from a properties file and makes player wrappers for it. The
 * constructor builds the configuration, wraps it in a server interface and loads it before the
 * controller exists, so the controller starts with the file's values. Each player created
 * afterward gets its own server interface over the same configuration object.
 */
package unnamed;

import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldVector;

import java.io.File;

public class Edu_WE_WorldEdit {
	
	public WorldEdit controller;
	public Edu_WE_LocalPlayer localplayer;
	public Edu_WE_ServerInterface serverinterface;
	public et serverconfigmanager;
	public Edu_WE_PropertiesConfiguration localconfiguration;
	
	public Edu_WE_WorldEdit(String pathToPropertiesFile, et serverconfigmanager) throws Exception{
		this.serverconfigmanager = serverconfigmanager;
		this.localconfiguration = new Edu_WE_PropertiesConfiguration(new File(pathToPropertiesFile));
		this.serverinterface = new Edu_WE_ServerInterface(localconfiguration);
		// Loading before the controller is constructed is what gives the controller the file's
		// settings and not the defaults.
		localconfiguration.load();

		controller = new WorldEdit(serverinterface, localconfiguration);
	}
	
	public Edu_WE_LocalPlayer createLocalPlayer(gu entityplayermp){
		try {
			// Each call builds a fresh server interface but shares localconfiguration, so
			// reloading through any of them changes the settings for all of them.
			return new Edu_WE_LocalPlayer(new Edu_WE_ServerInterface(localconfiguration), entityplayermp);
		} catch (Exception e) {
			// Any constructor failure, such as unset global settings, gives null here, so callers
			// must check the result before using it.
			return null;
		}
	}
	public WorldVector getWorldVector(LocalWorld localworld , int x, int y, int z){
		return new WorldVector(localworld, x, y, z);
	}
	public WorldEdit getWorldEdit(){
		return controller;
	}
	public Edu_WE_ServerInterface getServerinterface() {
		return serverinterface;
	}
	public Edu_WE_PropertiesConfiguration getLocalconfiguration() {
		return localconfiguration;
	}
}
