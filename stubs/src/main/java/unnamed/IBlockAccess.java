/* Stand-in for the game server (host) that loads the mod: read access to a world's blocks. */
package unnamed;

public interface IBlockAccess {
    int getBlockMetadata(int x, int y, int z);
}
