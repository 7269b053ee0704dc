/* Stand-in for the game server (host) that loads the mod: a living entity (readable name). */
package unnamed;

public class EntityLivingBase extends jn {
}
