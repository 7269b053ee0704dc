/* Stand-in for the game server (host) that loads the mod: a world (readable names). Blocks and metadata are kept in
 * memory over a flat terrain (0 bedrock, 1-59 stone, 60-62 dirt, 63 grass); changes can be saved to the world folder. */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class World implements IBlockAccess {
    public final boolean isRemote = false;
    public final int dimension;
    public final WorldProvider worldProvider;
    /** Changed blocks by position: id << 4 | metadata. */
    private final Map<Long, Integer> blocks = new HashMap<Long, Integer>();
    protected long time;

    public World(int dimension) {
        this.dimension = dimension;
        worldProvider = new WorldProvider(dimension);
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    private synchronized int get(int x, int y, int z) {
        Integer stored = blocks.get(key(x, y, z));
        if (stored != null) return stored;
        int id = y == 0 ? 7 : y > 0 && y < 60 ? 1 : y >= 60 && y < 63 ? 3 : y == 63 ? 2 : 0;
        return id << 4;
    }

    /** Sets a block; when the id changes the old block is broken and the new one added, like the host. */
    private synchronized boolean set(int x, int y, int z, int id, int meta, boolean notify) {
        int old = get(x, y, z);
        if (old == (id << 4 | (meta & 15))) return false;
        blocks.put(key(x, y, z), id << 4 | (meta & 15));
        if (old >> 4 != id) {
            if (aig.m[old >> 4] instanceof Block) ((Block) aig.m[old >> 4]).breakBlock(this, x, y, z, old >> 4, old & 15);
            if (aig.m[id] instanceof Block) ((Block) aig.m[id]).onBlockAdded(this, x, y, z);
        }
        if (notify) notifyNeighbors(x, y, z, id);
        return true;
    }

    public int getBlockId(int x, int y, int z) {
        return get(x, y, z) >> 4;
    }

    public int getBlockMetadata(int x, int y, int z) {
        return get(x, y, z) & 15;
    }

    public boolean isAirBlock(int x, int y, int z) {
        return getBlockId(x, y, z) == 0;
    }

    public long getWorldTime() {
        return time;
    }

    public boolean setBlock(int x, int y, int z, int id, int meta, int flags) {
        return set(x, y, z, id, meta, (flags & 1) != 0);
    }

    public void setBlock(int x, int y, int z, int id) {
        set(x, y, z, id, 0, true);
    }

    public void setBlock(int x, int y, int z, int id, int meta) {
        set(x, y, z, id, meta, true);
    }

    public void setBlockId(int x, int y, int z, int id) {
        set(x, y, z, id, 0, true);
    }

    public void setBlockWithNotify(int x, int y, int z, int id) {
        set(x, y, z, id, 0, true);
    }

    public void setBlockWithFlags(int x, int y, int z, int id, int flags) {
        set(x, y, z, id, 0, (flags & 1) != 0);
    }

    public void setBlockQuietly(int x, int y, int z, int id) {
        set(x, y, z, id, 0, false);
    }

    public void setBlockMetadata(int x, int y, int z, int meta) {
        set(x, y, z, getBlockId(x, y, z), meta, false);
    }

    public void setBlockMetadataWithNotify(int x, int y, int z, int meta) {
        set(x, y, z, getBlockId(x, y, z), meta, true);
    }

    /** Tells the six neighbours of a block that it changed. */
    public void notifyNeighbors(int x, int y, int z, int id) {
        int[][] sides = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
        for (int[] s : sides) {
            aig neighbour = aig.m[getBlockId(x + s[0], y + s[1], z + s[2])];
            if (neighbour instanceof Block) ((Block) neighbour).onNeighborBlockChange(this, x + s[0], y + s[1], z + s[2], id);
        }
    }

    /** Asks for a block update later; the stand-in's blocks tick at random instead. */
    public void scheduleBlockUpdate(int x, int y, int z, int id, int delay) {
    }

    /** An explosion at a block: the block goes, then is told how it went. */
    public void destroyBlockByExplosion(int x, int y, int z) {
        aig block = aig.m[getBlockId(x, y, z)];
        setBlock(x, y, z, 0);
        if (block instanceof Block) ((Block) block).onBlockDestroyedByExplosion(this, x, y, z);
    }

    /** An explosion as TNT's: every block within 4 of it but bedrock goes by the explosion. */
    public void explode(int x, int y, int z) {
        for (int dx = -4; dx <= 4; dx++)
            for (int dy = -4; dy <= 4; dy++)
                for (int dz = -4; dz <= 4; dz++)
                    if (dx * dx + dy * dy + dz * dz <= 16 && getBlockId(x + dx, y + dy, z + dz) != 7) destroyBlockByExplosion(x + dx, y + dy, z + dz);
    }

    /** One tick: the time goes on and each changed block that ticks at random gets a tick now and then. */
    public void tick(Random random) {
        time++;
        List<Long> keys;
        synchronized (this) {
            keys = new ArrayList<Long>(blocks.keySet());
        }
        for (long k : keys) {
            int x = (int) (k >> 38), z = (int) (k << 26 >> 38), y = (int) (k << 52 >> 52);
            aig block = aig.m[getBlockId(x, y, z)];
            if (block instanceof Block && ((Block) block).tickRandomly && random.nextInt(64) == 0) ((Block) block).updateTick(this, x, y, z, random);
        }
    }

    /** Writes the changed blocks to the world folder. */
    public synchronized void save(File folder) {
        List<String> lines = new ArrayList<String>();
        lines.add("time=" + time);
        for (Map.Entry<Long, Integer> e : blocks.entrySet()) lines.add(e.getKey() + "=" + e.getValue());
        try {
            folder.mkdirs();
            Files.write(new File(folder, "DIM" + dimension + ".blocks").toPath(), lines);
        } catch (IOException e) {
            System.out.println("Failed to save " + folder + ": " + e);
        }
    }

    /** Reads the changed blocks back from the world folder. */
    public synchronized void load(File folder) {
        File file = new File(folder, "DIM" + dimension + ".blocks");
        if (!file.isFile()) return;
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                String[] kv = line.split("=");
                if (kv[0].equals("time")) time = Long.parseLong(kv[1]);
                else blocks.put(Long.parseLong(kv[0]), Integer.parseInt(kv[1]));
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("Failed to load " + file + ": " + e);
        }
    }
}
