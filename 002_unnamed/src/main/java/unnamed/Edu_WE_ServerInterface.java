/*
 * Supplies WorldEdit with server-wide facts: the map height, item ids for a few named custom
 * blocks, and a reload hook for the properties configuration it was built with.
 */
package unnamed;

import com.sk89q.worldedit.BiomeTypes;
import com.sk89q.worldedit.ServerInterface;

public class Edu_WE_ServerInterface extends ServerInterface{

	Edu_WE_PropertiesConfiguration plugin;
	
	public Edu_WE_ServerInterface(Edu_WE_PropertiesConfiguration configuration) {
		plugin = configuration;
	}
    @Override
    public boolean isValidMobType(String type) {
        return true;
    }

    @Override
    public void reload() {
        // Reloads the configuration object given to the constructor, which can be shared with the
        // WorldEdit controller, so new values reach every holder of it.
        plugin.load();
    }

    @Override
    public int resolveItem(String name) {
        // Names are matched ignoring case, so "Border" and "BORDER" both give the ca id of
        // aig.blockBorder.
        if (name.equalsIgnoreCase("border")) {
            return aig.blockBorder.ca;
        } else if (name.equalsIgnoreCase("infosign")) {
            return aig.blockInfoSign.ca;
        } else if (name.equalsIgnoreCase("allow")) {
            return aig.blockBuildAllow.ca;
        } else if (name.equalsIgnoreCase("disallow")) {
            return aig.blockBuildDisallow.ca;
        } else {
            // Any other name gives id 0.
            return 0;
        }
    }

    @Override
    public int getMaxY() {
        // WorldEdit's height limit comes from EduEnums.MAP_HEIGHT, and loops that run to getMaxY
        // depend on it.
        return EduEnums.MAP_HEIGHT;
    }

	@Override
	public BiomeTypes getBiomes() {
		return null;
	}
}
