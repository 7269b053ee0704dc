/*
 * Turns nearby soil into desert over the course of each in-game day, acting only inside three
 * fixed time-of-day windows. The time of day is the world time modulo 24000. For example, a world
 * time of 25200 gives 1200, which falls in the first window. Original blocks carry metadata 0,
 * spread into dirt, grass and gravel neighbours, and later become sand. Blocks they create carry
 * metadata 1 and never spread or turn to sand. In the last window every block of this type is
 * cleared, and the server desertification setting can stop all of it.
 */
package unnamed;

import java.util.Random;

public class EduBlockSteppeSand extends Block
{
	protected EduBlockSteppeSand(int par1, int par2) 
    {
        super(par1, par2, Material.ground);
        // Random ticks drive updateTick, because the method never schedules a new update itself.
        setTickRandomly(true);
    }
	
	@Override
    public int getBlockTextureFromSide(int par1)
    {
        return this.blockIndexInTexture;
    }
	
	@Override
	public int idDropped(int par1, Random par2Random, int par3) 
    {
        // Drops whatever plain dirt drops, with a fixed count argument of 1.
        return Block.dirt.idDropped(0, par2Random, 1);
    }
	
	@Override
	public void onBlockAdded(World world, int x, int y, int z)
	{
		// Asks for one update right after placement, with the zero delay that tickRate gives.
		world.scheduleBlockUpdate(x, y, z, blockID, tickRate());
	}
	
	@Override
	public int tickRate() 
    {
        return 0;
    }
	
	@Override
	public void updateTick(World world, int x, int y, int z, Random par5Random)
    {
		// Spread window: the bounds are strict, so a time of exactly 1000 or 1500 does nothing
		// here.
		if(world.getWorldTime() % 24000 > 1000 && world.getWorldTime() % 24000 < 1500)
		{
           	if(world.getBlockMetadata(x, y, z) == 0)
            {
           		// Returning here skips the later windows as well, although at this time of day
           		// they could not match anyway.
           		if(!EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled()) {return;}
                int dirt = Block.dirt.blockID;
                int grass = Block.grass.blockID;
                int gravel = Block.gravel.blockID;
                int sandSteppe = Block.blockSteppeSand.blockID;
           		
           		if(world.getBlockId(x+1, y, z) == dirt || world.getBlockId(x+1, y, z) == grass || world.getBlockId(x+1, y, z) == gravel) //x+1
           		{
           			// New steppe sand gets metadata 1, so it does not spread any further, and the
           			// outward growth is one block per tick of an original block.
           			world.setBlock(x+1, y, z, sandSteppe, 1);
           		}
           		if(world.getBlockId(x-1, y, z) == dirt || world.getBlockId(x-1, y, z) == grass || world.getBlockId(x-1, y, z) == gravel) //x-1
           		{
           			world.setBlock(x-1, y, z, sandSteppe, 1);
           		}
           		if(world.getBlockId(x, y+1, z) == dirt || world.getBlockId(x, y+1, z) == grass || world.getBlockId(x, y+1, z) == gravel) //y+1
           		{
           			world.setBlock(x, y+1, z, sandSteppe, 1);
           		}
           		if(world.getBlockId(x, y-1, z) == dirt || world.getBlockId(x, y-1, z) == grass || world.getBlockId(x, y-1, z) == gravel) //y-1
           		{
           			world.setBlock(x, y-1, z, sandSteppe, 1);
           		}
           		if(world.getBlockId(x, y, z+1) == dirt || world.getBlockId(x, y, z+1) == grass || world.getBlockId(x, y, z+1) == gravel) //z+1
           		{
           			world.setBlock(x, y, z+1, sandSteppe, 1);
           		}
           		if(world.getBlockId(x, y, z-1) == dirt || world.getBlockId(x, y, z-1) == grass || world.getBlockId(x, y, z-1) == gravel) //z-1
           		{
           			world.setBlock(x, y, z-1, sandSteppe, 1);
           		}
            }
		}
		// Conversion window: only metadata-0 blocks become real sand, so the metadata-1 blocks
		// created by spreading stay as they are.
		if(world.getWorldTime() % 24000 > 1500 && world.getWorldTime() % 24000 < 2000)
		{
			if(!EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled()) {return;}
			if(world.getBlockMetadata(x, y, z) == 0)
			{
				world.setBlockQuietly(x, y, z, Block.sand.blockID);
				// Each branch draws its own random number. With air above, a dead bush appears
				// about 1% of the time and a cactus about 0.99 × 3% of the time.
				if(Math.random() <= 0.01 && world.isAirBlock(x, y+1, z))
				{
					world.setBlockQuietly(x, y+1, z, Block.deadBush.blockID);
				}
				else if(Math.random() <= 0.03 && world.isAirBlock(x, y+1, z)) 
				{
					world.setBlockQuietly(x, y+1, z, Block.cactus.blockID);
				}
			}
		}
		if(world.getWorldTime() % 24000 > 2000 && world.getWorldTime() % 24000 < 2500)
		{
			if(!EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled()) {return;}
			// Removal window: sets block id 0 no matter what the metadata is, so blocks of either
			// origin are removed.
			world.setBlock(x, y, z, 0);
		}
    }
}
