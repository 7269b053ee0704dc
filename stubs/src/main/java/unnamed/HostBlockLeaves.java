/* Stand-in for the game server (host) that loads the mod: leaves, which decay away from wood; the mod's leaves
 * hooks run first (tropification on the tick, desertification on the removal). */
package unnamed;

import java.util.Random;

class HostBlockLeaves extends Block {
    HostBlockLeaves(int id) {
        super(id, 0, Material.plant);
        setTickRandomly(true);
    }

    public void updateTick(World world, int x, int y, int z, Random random) {
        if (EduServerHooks.getS().blockleaves_preUpdateTick((up) world, x, y, z, random)) return;
        for (int dx = -4; dx <= 4; dx++)
            for (int dy = -4; dy <= 4; dy++)
                for (int dz = -4; dz <= 4; dz++)
                    if (world.getBlockId(x + dx, y + dy, z + dz) == 17) return;
        if (EduServerHooks.getS().blockleaves_preBlockRemoval((up) world, x, y, z)) return;
        world.setBlockWithNotify(x, y, z, 0);
    }
}
