/*
 * Collects the blocks of one batch in the order they are added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of stored blocks, e.g. one undo step.
 */
public class EduBlockContainer {

	/**
	 * Returned as is by getBlockList, so callers read and change this same list.
	 */
	private List blockList = new ArrayList();

	public void addBlockToList(EduBlockStore block) {
		blockList.add(block);
	}

	public void addBlockToList(int x, int y, int z, int blockID, int meta, int dimension) {
		blockList.add(new EduBlockStore(x, y, z, blockID, meta, dimension));
	}

	public List getBlockList() {
		return blockList;
	}
}
