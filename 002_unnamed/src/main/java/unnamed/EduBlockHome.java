/*
 * A solid block that drops nothing. When a server-side player places it, it records a home entry
 * for that spot in the home-block data file and tells the player in chat. Entries are keyed by
 * "x.y.z" with the value "name||dimension". Placement by anything other than a server player
 * removes the block again, and removeHomeLocation deletes the entry for given coordinates.
 */
package unnamed;

import java.io.File;
import java.util.Random;

// represents the part of edu-block that teleports player to some fixed point

public class EduBlockHome extends Block {
	
	// used as a split string in between the player name and the dimension. "RandomGuy||1"
	public static final String PLAYERNAME_DIMENSION_SPLIT_CHARACTERS = "||";
	
	public EduBlockHome(int par1, int par2) {
		super(par1, par2, Material.solid);
		return;
	}
	
	/** Returns the number of block's drops when destroyed.
     */
    public int quantityDropped(Random par1Random)
    {
        return 0;
    }
	
	/**
     * Called to set the block when it is placed.
     */
    public void onBlockPlacedBy(World par1World, int par2, int par3, int par4, EntityLiving par5EntityLiving)
    {
     	
    	// only a server side player can place a home block
    	if (!(par5EntityLiving instanceof EntityPlayerMP)){
    		// Setting the id to 0 clears the spot, so such a placement leaves no block and writes
    		// no entry.
    		par1World.setBlockId(par2, par3, par4, 0);
    		
            return;
    	}
    	
    	
    	// write home-node to file
    	createNewHomeLocation(par2, par3, par4, ((EntityPlayerMP) par5EntityLiving).getName(), Integer.toString(((EntityPlayerMP) par5EntityLiving).dimension));
    	
    	// print information to player about the home block creation
    	((EntityPlayerMP) par5EntityLiving).addChatMessage(StringTranslate.getInstance().translateKey("EduBlockHome.homeCreated") + " "+par2+"."+par3+"."+par4);
    	((EntityPlayerMP) par5EntityLiving).addChatMessage(StringTranslate.getInstance().translateKey("EduBlockHome.homeHelp2") + " "+par2+"."+par3+"."+par4);
    }
	
	@Override
	public void onNeighborBlockChange(World world, int par2, int par3, int par4, int neighborId){
		// Neighbour changes are ignored, so nothing placed or removed nearby affects this block.
		return;
	}
	
	public void onBlockAdded(World par1World, int par2, int par3, int par4){
		par1World.setBlockId(par2, par3, par4, this.blockID);
		return;
	}
	
	public static boolean createNewHomeLocation(int par2, int par3, int par4,
			String playerName, String dimension) {
		// The data file is created on demand before the first write, so a fresh map needs no
		// setup.
		File file = new File(EduServerSettings.getS().pathMapHomeBlockDataFile);
		
		if(file.exists() == false){
			EduDataHandler.getS().createFile(file.getAbsolutePath());
		}
		
		String location;
		location = par2 + "." + par3 + "." + par4; // location is in a single line 1.2.3
    	EduDataHandler.getS().iniSet(EduServerSettings.getS().pathMapHomeBlockDataFile, location, playerName + PLAYERNAME_DIMENSION_SPLIT_CHARACTERS + dimension); // playername is saved with "Player||0" syntax
    	
    	// check if file is read correctly
    	String loc = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathMapHomeBlockDataFile, location);
    	// The entry is read back after writing, and true is returned only if a non-empty value
    	// came back, for example "name||0" under key 1.2.3.
    	return !(loc == null || loc.equals("")); // return true when there is something at the end
	}
	
	public static void removeHomeLocation(int x, int y, int z){
		// The "=" suffix limits removal to the key for exactly these coordinates.
		EduDataHandler.getS().removeLineFromFileThatStartsWith(EduServerSettings.getS()
				.pathMapHomeBlockDataFile, x + "." + y + "." + z + "=");
	}
	
	
	
}
