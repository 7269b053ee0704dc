/*
 * Lets WorldEdit take blocks from, and put blocks into, the array player.by.a. Fetching takes one
 * unit from a matching slot, storing adds a new rj(id, 1, 0), and the flush and source-position
 * hooks do nothing.
 */
package unnamed;

import com.sk89q.worldedit.WorldVector;
import com.sk89q.worldedit.bags.BlockBag;
import com.sk89q.worldedit.bags.BlockBagException;

/**
 * The player's inventory as WorldEdit's source of blocks.
 */
public class Edu_WE_BlockBag extends BlockBag {

	private gu player;

	public Edu_WE_BlockBag(gu player) {
		this.player = player;
	}

	@Override
	public void fetchBlock(int id) throws BlockBagException {
		// Id 0 returns at once, so it always succeeds without touching the slots.
		if (id == 0) return;
		rj[] slots = player.by.a;
		// Scans from slot 0, so the lowest matching slot gives up one unit. A slot that drops to
		// zero is set to null, and no match throws BlockBagException.
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null && slots[i].c == id && slots[i].a > 0) {
				slots[i].a--;
				if (slots[i].a == 0) slots[i] = null;
				return;
			}
		}
		throw new BlockBagException();
	}

	@Override
	public void storeBlock(int id) throws BlockBagException {
		if (id == 0) return;
		player.by.a(new rj(id, 1, 0));
	}

	@Override
	public void flushChanges() {
	}

	@Override
	public void addSourcePosition(WorldVector pos) {
	}

	@Override
	public void addSingleSourcePosition(WorldVector pos) {
	}
}
