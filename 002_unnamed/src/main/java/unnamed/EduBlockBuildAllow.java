/*
 * A solid block that drops nothing and, when added to the world, sets its own id again at its
 * position.
 */
package unnamed;

import java.util.Random;

public class EduBlockBuildAllow extends Block {

	public EduBlockBuildAllow(int par1, int par2) {
		super(par1, par2, Material.solid);
	}

	public int quantityDropped(Random par1Random) {
		return 0;
	}
	
	public void onBlockAdded(World world, int par2, int par3, int par4){
		world.setBlockId(par2, par3, par4, this.blockID);
		return;
	}
	
}
