/* Stand-in for the game server (host) that loads the mod: the server's world of one dimension. */
package unnamed;

import java.io.File;

import net.minecraft.server.MinecraftServer;

public class gr extends up {
    /** Difficulty. */
    public int u;
    public boolean spawnMonsters = true, spawnAnimals = true;

    public gr(MinecraftServer server, File folder, int dimension) {
        super(dimension, new aed(folder.getName(), 0, 63, 0));
        load(folder);
    }

    /** Sets whether monsters and animals spawn. */
    public void a(boolean monsters, boolean animals) {
        spawnMonsters = monsters;
        spawnAnimals = animals;
    }
}
