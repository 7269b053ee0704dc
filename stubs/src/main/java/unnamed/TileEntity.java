/* Stand-in for the game server (host) that loads the mod: a block's tile entity. */
package unnamed;

public class TileEntity {
}
