/*
 * A quiz block of plant material that drops no item. On server-side placement it stores an empty
 * entry under its "x.y.z" key in the question locations file and notifies the blocks around it.
 * When a server player activates it, it reads that entry as a comma-separated list and sends the
 * list with the location in a quiz packet. It acts as a redstone source whenever bit 8 of its
 * metadata is set.
 */
package unnamed;

import java.util.Random;

public class EduBlockQuiz extends Block {
	
	public EduBlockQuiz(int par1, int par2) {
		super(par1, par2, Material.plant);
	}
	public int idDropped(int par1, Random par2Random, int par3)
    {
		// don't drop anything
        return 0;
    }
	
	public void onBlockAdded(World par1World, int par2, int par3, int par4){
		par1World.setBlockId(par2, par3, par4, this.blockID);
		return;
	}
	
	/**
     * Called to set the block when it is placed.
     */
    public void onBlockPlacedBy(World par1World, int par2, int par3, int par4, EntityLiving par5EntityLiving)
    {		    	
    	
	    	System.out.println("SHOULD GO HERE");
			
			if (par1World.isRemote){
	            return;
	        }
	        
	        String location = Integer.toString(par2) + "."
					+ Integer.toString(par3) + "."
					+ Integer.toString(par4);
        
			// An empty entry is written under the key, and then removeLineFromFile is called with
			// an empty string on the same file.
			setDataToFile(EduServerSettings
					.getS().pathMapQuestionLocationsFile, location, "");
			
			EduDataHandler.getS().removeLineFromFile(EduServerSettings
					.getS().pathMapQuestionLocationsFile, "");

            // The block and each of its six adjacent positions have their neighbours notified, so
            // the update reaches blocks up to two steps away.
            par1World.notifyNeighbors(par2, par3, par4, blockID);
            par1World.notifyNeighbors(par2, par3 - 1, par4, blockID);
            par1World.notifyNeighbors(par2, par3 + 1, par4, blockID);
            
            par1World.notifyNeighbors(par2 - 1, par3, par4, blockID);
            par1World.notifyNeighbors(par2 + 1, par3, par4, blockID);
            
            par1World.notifyNeighbors(par2, par3, par4 - 1, blockID);
            par1World.notifyNeighbors(par2, par3, par4 + 1, blockID);

    }

    @Override
    public boolean onBlockActivated(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer, int par6, float par7, float par8, float par9)
    {		
        if (par1World.isRemote){
            return false;
        }
        else{
        	if(par5EntityPlayer instanceof EntityPlayerMP){
        		String location = Integer.toString(par2) + "."
        					+ Integer.toString(par3) + "."
        					+ Integer.toString(par4);
				String data = getDataFromMapFile(EduServerSettings.getS().pathMapQuestionLocationsFile, location, false);
				// File pathToLocationFile, String line, boolean createFileIfNotFound
				
				String[] list;
				try{
				// If no entry is found, list stays null and list.length throws; the empty catch
				// swallows that, so the player gets only the chat message and no packet.
				if(data == null){
					par5EntityPlayer.addChatMessage("Did you remove the block data file by hand? Can't find the block data from the file..");
					list = null;
				}else{
					// Fields are split on commas, and then ";c;" is turned back into a literal
					// comma: "Q?,a;c;b,c" gives "Q?", "a,b" and "c".
					list = data.split(",");
				}
				
				for(int i=0; i < list.length; i++){
					list[i] = list[i].replaceAll(";c;", ","); // replace comma placeholder (c) with real comma
				}
				
	        	((EntityPlayerMP) par5EntityPlayer).playerNetServerHandler.sendPacket(
						new EduPacketQuizMessage(
								list, location));
				}catch(Exception e){
					
				}
        	}
            // True is returned on the server whether or not a packet was sent.
            return true;
        } 
    }
    
    
    /**
     * Provides power when metadata bit 8 is set.
     */
    public boolean canProvidePower(World par1World, int par2, int par3, int par4, int par5)
    {
    		int metadata = par1World.getBlockMetadata(par2, par3, par4);

    		// Metadata 9 has bit 8 set (9 & 8 = 8) and gives power; metadata 7 does not.
    		if ((metadata & 8) == 0){
    			return false;
    		}
    		else{
    			return true;
    		}
    }
    

    public boolean isProvidingWeakPower(IBlockAccess par1IBlockAccess, int par2, int par3, int par4, int par5)
    {
    	int metadata = par1IBlockAccess.getBlockMetadata(par2, par3, par4);

        return (metadata & 8) > 0;
    }
    
    public boolean isSignalSource()
    {
        return true;
    }


	
}
