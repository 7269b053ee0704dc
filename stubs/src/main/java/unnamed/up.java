/* Stand-in for the game server (host) that loads the mod: a world (obfuscated names over the same blocks). */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class up extends World {
    public final aed A;
    /** The entities in the world. */
    public final List f = new ArrayList();
    public final ChunkProvider y = new ChunkProvider();

    public up(int dimension, aed info) {
        super(dimension);
        A = info;
    }

    public int a(int x, int y, int z) {
        return getBlockId(x, y, z);
    }

    public int g(int x, int y, int z) {
        return getBlockMetadata(x, y, z);
    }

    /** Sets a block id; true if it changed. */
    public boolean e(int x, int y, int z, int id) {
        return setBlock(x, y, z, id, 0, 1);
    }

    /** Sets a block id and metadata. */
    public void d(int x, int y, int z, int id, int meta) {
        setBlock(x, y, z, id, meta, 1);
    }

    /** Sets metadata and tells the neighbours. */
    public void c(int x, int y, int z, int meta) {
        setBlockMetadataWithNotify(x, y, z, meta);
    }

    /** Sets metadata quietly. */
    public void d(int x, int y, int z, int meta) {
        setBlockMetadata(x, y, z, meta);
    }

    /** The world time. */
    public long D() {
        return getWorldTime();
    }

    /** The light level; the stand-in has full daylight everywhere. */
    public int l(int x, int y, int z) {
        return 15;
    }

    /** Spawns an entity. */
    public void d(jn entity) {
        f.add(entity);
    }
}
