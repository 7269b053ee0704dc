package unnamed;

/**
 * One block of a world: position, id, metadata and the index of its world server.
 */
public class EduBlockStore {

	public int x, y, z, blockID, meta, dimension;

	public EduBlockStore(int x, int y, int z, int blockID, int meta, int dimension) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.blockID = blockID;
		this.meta = meta;
		this.dimension = dimension;
	}
}
