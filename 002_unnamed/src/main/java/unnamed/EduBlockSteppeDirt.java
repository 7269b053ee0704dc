/*
 * A randomly ticking block that drops sand and goes through three phases of the 24000-tick day,
 * each gated on world tropification being enabled. Between times 1000 and 1500, a block with
 * metadata 0 turns each of its six adjacent sand blocks into block id 136. Between 1500 and 2000,
 * a metadata-0 block becomes grass or dirt and may grow a plant above it. Between 2000 and 2500,
 * the block is removed regardless of its metadata.
 */
package unnamed;

import java.util.Random;

public class EduBlockSteppeDirt extends Block
{
	
    protected EduBlockSteppeDirt(int par1, int par2)
    {
        super(par1, par2, Material.solid);
        // Random ticks drive updateTick, so a phase only acts when a tick happens to fall inside
        // its window.
        this.setTickRandomly(true);
    }

    @Override
    public int getBlockTextureFromSide(int par1)
    {
        return this.blockIndexInTexture;
    }

    public int idDropped(int par1, Random par2Random, int par3)
    {
        return Block.sand.blockID;
    }

    public void onBlockAdded(World par1World, int par2, int par3, int par4){
        // An update is also scheduled straight away on placement, because tickRate is 0.
        par1World.scheduleBlockUpdate(par2, par3, par4, blockID, tickRate());
    }

    public int tickRate()
    {
        return 0;
    }
    
    /**
     * Window bounds are exclusive at both ends: world time 25200 gives 1200 and spreads, while
     * times of exactly 1000 or 1500 do nothing.
     */
    public void updateTick(World par1World, int par2, int par3, int par4, Random par5Random)
    {
        // spreading the steppe onto neighbouring sand blocks
    	if(par1World.getWorldTime() % 24000L > 1000L
 				&& par1World.getWorldTime() % 24000L < 1500L
 				){
			// only blocks with metadata 0 spread
			if(par1World.getBlockMetadata(par2, par3, par4) == 0){
				// return if tropification is not enabled
				if(!EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()) return;
				
				if(par1World.getBlockId(par2 + 1, par3, par4) == Block.sand.blockID){
					// Each of the six directions is checked on its own, and flag 1 is passed for
					// every converted neighbour.
					par1World.setBlockWithFlags(par2 + 1, par3, par4, 136, 1);
				}

				if(par1World.getBlockId(par2 - 1, par3, par4) == Block.sand.blockID){
					par1World.setBlockWithFlags(par2 - 1, par3, par4, 136, 1);
				}

				if(par1World.getBlockId(par2, par3 + 1, par4) == Block.sand.blockID){
					par1World.setBlockWithFlags(par2, par3 + 1, par4, 136, 1);
				}

				if(par1World.getBlockId(par2, par3 - 1, par4) == Block.sand.blockID){
					par1World.setBlockWithFlags(par2, par3 - 1, par4, 136, 1);
				}

				if(par1World.getBlockId(par2, par3, par4 + 1) == Block.sand.blockID){
					par1World.setBlockWithFlags(par2, par3, par4 + 1, 136, 1);
				}

				if(par1World.getBlockId(par2, par3, par4 - 1) == Block.sand.blockID){
					par1World.setBlockWithFlags(par2, par3, par4 - 1, 136, 1);
				}
			} // 	END META FUNCTION
 		} // 	END TIME FUNCTION
 		// TIME TO MAKE TROPIFY COME BACK TO NORMAL
        if(par1World.getWorldTime() % 24000L > 1500L
        	&& par1World.getWorldTime() % 24000L < 2000L){

        	// return if tropification is not enabled
			if(!EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()) return;
        	// Grass replaces the block with probability 0.15 and dirt otherwise, so the steppe
        	// block itself is gone after this phase.
        	if(par1World.getBlockMetadata(par2, par3, par4) == 0){
        		if(Math.random() <= 0.15D){
        			par1World.setBlockId(par2, par3, par4, Block.grass.blockID);
        		}else{
        			par1World.setBlockId(par2, par3, par4, Block.dirt.blockID);
        		}

        		// Each plant test draws a fresh random number and needs air above, so later plants
        		// are tried only when earlier ones fail: about 1% sapling, then 3% of the rest
        		// yellow flower, 4% red flower and 5% tall grass.
        		if(Math.random() <= 0.01D
        				&& par1World.isAirBlock(par2, par3 + 1, par4)){
        			par1World.setBlockId(par2, par3 + 1, par4, Block.sapling.blockID);
        		}else if(Math.random() <= 0.03D
        				&& par1World.isAirBlock(par2, par3 + 1, par4)){
        			par1World.setBlockId(par2, par3 + 1, par4, Block.plantYellow.blockID);
        		}else if(Math.random() <= 0.04D
        				&& par1World.isAirBlock(par2, par3 + 1, par4)){
        			par1World.setBlockId(par2, par3 + 1, par4, Block.plantRed.blockID);
        		}else if(Math.random() <= 0.05D
        				&& par1World.isAirBlock(par2, par3 + 1, par4)){
        			par1World.setBlockId(par2, par3 + 1, par4, Block.tallGrass.blockID);
        		}
        	}        	
        }
        
        // SECOND WAVE, STEPPE BLOCK DESTROYING
        if(par1World.getWorldTime() % 24000L > 2000L
            	&& par1World.getWorldTime() % 24000L < 2500L){
        
        // return if tropification is not enabled
		if(!EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()) return;
        // Removal ignores metadata, so blocks that never spread are also cleared in this window.
        par1World.setBlockWithNotify(par2, par3, par4, 0);
        
        } // == END OF DESTROYING TIME
        
        }        
        
}
