/*
 * A solid block that drops nothing and, when added to the world, sets its own id again at its
 * position.
 */
package unnamed;

import java.util.Random;

/**
 * Info sign block without a tile entity.
 */
public class EduBlockInfoSign extends Block {
	
	public EduBlockInfoSign(int par1, int par2){
		super(par1, par2, Material.solid);
		return;
	}
	
	public void onBlockAdded(World par1World, int par2, int par3, int par4){
		par1World.setBlockId(par2, par3, par4, this.blockID);
		return;
	}
	
	public int quantityDropped(Random par1Random){
		return 0;
	}
		
}
