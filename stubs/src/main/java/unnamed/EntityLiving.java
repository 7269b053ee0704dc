/* Stand-in for the game server (host) that loads the mod: a living entity with its world (readable name). */
package unnamed;

public class EntityLiving extends EntityLivingBase {
    public World worldObj;
}
