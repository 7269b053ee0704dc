/* Stand-in for the game server (host) that loads the mod: a player (dimension, inventory; a command sender). */
package unnamed;

public abstract class og extends EntityLiving implements r {
    /** Dimension: -1 nether, 0 overworld, 1 end. */
    public int bK;
    public final InventoryPlayer by = new InventoryPlayer();

    /** Drops an item stack in front of the player. */
    public void b(rj stack) {
        ((up) worldObj).d(new nj((up) worldObj, t, u, v, stack));
    }
}
