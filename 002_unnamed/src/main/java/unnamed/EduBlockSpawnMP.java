/*
 * A spawn block that, when placed by a server-side player, stores its coordinates as the
 * "spawn-location" entry in the map's edu settings file. The entry is then read back. If it
 * matches, the player gets a success chat message; otherwise the player gets an error message and
 * the block is removed. Breaking the block on the server removes the settings line for these
 * coordinates, and the block drops nothing.
 */
package unnamed;

import java.util.Random;

/**
 * 
 * Multiplayer spawn block.
 *
 */
public class EduBlockSpawnMP extends Block
{	
    public EduBlockSpawnMP(int par1, int par2)
    {
        super(par1, par2, Material.solid);
    }

    
    /**
     * This method is called when the block is removed from world.
     */
    @Override
	public void breakBlock(World par1World, int par2, int par3, int par4, int par5, int par6)
    {
        if (par1World.isRemote)
        {
            return;
        }
     
        // The line passed is the complete entry for these coordinates, for example
        // "spawn-location=5.70.-12".
        EduDataHandler.getS().removeLineFromFile(EduServerSettings
        				.getS().pathMapEduSettings, "spawn-location="
        				+ Integer.toString(par2)
        				+ "." + Integer.toString(par3)
        				+ "." + Integer.toString(par4));
    }
    
    /**
     * During onBlockPlaceBy a new spawn position for respawning a player is created.
     * 
     */
    public void onBlockPlacedBy(World par1World, int par2, int par3, int par4, EntityLiving par5EntityLiving){    
    	if(par5EntityLiving instanceof EntityPlayerMP){
    		createNewSpawnPosition(par1World, par2, par3, par4, par5EntityLiving.worldObj.worldProvider.getDimensionId());
    		
    		String locFromFile = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathMapEduSettings, "spawn-location");
    		if(locFromFile == null) locFromFile = "";
    		
    		String coords = par2 + "." + par3 + "." + par4;
    		
    		// Comparing the stored value with this block's coordinates confirms that the write
    		// took effect; a missing entry reads as empty and fails the check.
    		if(locFromFile.equals(coords)){
    			// print successful message to player
        		((EntityPlayerMP) par5EntityLiving).playerNetServerHandler.sendPacket(new Packet3Chat(StringTranslate.getInstance().translateKey("EduBlockSpawnMP.newSpawnBlockPlaced") + ": " + coords));
    		}else{
        		((EntityPlayerMP) par5EntityLiving).playerNetServerHandler.sendPacket(new Packet3Chat(StringTranslate.getInstance().translateKey("EduBlockSpawnMP.newSpawnBlockErrorPlacing")));
        		
        		// remove the block again
        		par1World.setBlockId(par2, par3, par4, 0);
    		}
    		
    	}
    }
    
    /**
     * This method will create a new respawn position at the block's location.
     * Called when placing a new block.
     */
    private void createNewSpawnPosition(World par1World, int par2, int par3, int par4, int dimensionID)
    {  
    	EduServerFunctions.determineFacingAndReturnCoordinate(par2, par3, par4, dimensionID);
    	
        if (par1World.isRemote){
            return;
        }
        else{

            String location = par2 + "."
					+ par3 + "."
					+ par4;
        
            // Only the server writes the entry, storing this block's "x.y.z" under the
            // "spawn-location" key.
            setDataToFile(EduServerSettings.getS().pathMapEduSettings, "spawn-location", location);

		} 
    }
    
	/**
     * Returns the number of items to drop on destruction.
     */
    public int quantityDropped(Random par1Random)
    {
        return 0;
    }

}
