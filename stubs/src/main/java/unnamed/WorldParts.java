/* Stand-in for the game server (host) that loads the mod: world info, dimension, chunk provider and tree generators
 * (the mod reaches the first three only through fields; the trees only through WorldEdit's tree commands). */
package unnamed;

import java.util.Random;

/** World info: name and spawn point. */
class aed {
    private final String name;
    private final int spawnX, spawnY, spawnZ;

    aed(String name, int x, int y, int z) {
        this.name = name;
        spawnX = x;
        spawnY = y;
        spawnZ = z;
    }

    public int c() {
        return spawnX;
    }

    public int d() {
        return spawnY;
    }

    public int e() {
        return spawnZ;
    }

    public String j() {
        return name;
    }
}

/** A world's dimension. */
class WorldProvider {
    private final int dimension;

    WorldProvider(int dimension) {
        this.dimension = dimension;
    }

    public int getDimensionId() {
        return dimension;
    }
}

/** Makes chunks; the flat stand-in world has nothing to regenerate. */
class ChunkProvider {
    public void c(int chunkX, int chunkZ) {
    }
}

/** A tree generator; the stand-in grows no trees. */
class HostTree {
    public boolean a(up world, Random random, int x, int y, int z) {
        return false;
    }
}

class yu extends HostTree {
    yu(boolean notify) {
    }
}

class xq extends HostTree {
    xq(boolean notify) {
    }
}

class xr extends HostTree {
    xr(boolean notify) {
    }
}

class yl extends HostTree {
}

class yr extends HostTree {
    yr(boolean notify) {
    }
}
