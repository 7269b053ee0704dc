/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit;

import com.sk89q.worldedit.util.PropertiesConfiguration;

/** The WorldEdit controller. The stand-in has no edit commands: handleCommand consumes nothing. */
public class WorldEdit {
    public WorldEdit(ServerInterface server, PropertiesConfiguration config) {
    }

    /** @return true when WorldEdit handled the command; the stand-in handles none. */
    public boolean handleCommand(LocalPlayer player, String[] split) {
        return false;
    }
}
