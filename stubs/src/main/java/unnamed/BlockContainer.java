/* Stand-in for the game server (host) that loads the mod: a block with a tile entity (readable name). */
package unnamed;

public abstract class BlockContainer extends Block {
    public BlockContainer(int id, int textureIndex, Material material) {
        super(id, textureIndex, material);
    }

    public abstract TileEntity createNewTileEntity(World world);
}
