/*
 * Loads WorldEdit settings from a properties file at a caller-given path.
 */
package unnamed;

import com.sk89q.worldedit.util.PropertiesConfiguration;

import java.io.File;

public class Edu_WE_PropertiesConfiguration extends PropertiesConfiguration{

	public Edu_WE_PropertiesConfiguration(File path) {
		super(path);
	}
}
