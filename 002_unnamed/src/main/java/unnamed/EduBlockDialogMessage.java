/*
 * A note block whose text is stored in a notes file under its coordinates as "x.y.z". Its teleport
 * distance and wiki flag are stored in a separate settings file under "x.y.z_distance" and
 * "x.y.z_wiki", and its teleport direction is kept in the block metadata. Placing it sets the
 * metadata from the placer's facing, writes an empty note, zeroes the distance and opens the
 * dialog for a server player. Activating it on the server sends the note text, page count and wiki
 * flag to the client in a packet. The static helpers read and write these values for the settings
 * dialog and for teleporting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class EduBlockDialogMessage extends BlockContainer {
	
	/* 
	 * - teleport
	 * - position saving to file
	 * - no drops
	 */
	
	public EduBlockDialogMessage(int par1, int par2){
		super(par1, par2, Material.solid);
		return;
	}
	
	public void onBlockAdded(World world, int par2, int par3, int par4){
		world.setBlockId(par2, par3, par4, this.blockID);
		return;
	}
	
	public int quantityDropped(Random par1Random)
    {
        return 0;
    }
	
	/**
     * Called when the block is placed in the world.
     */
    public void onBlockPlacedBy(World par1World, int par2, int par3, int par4, EntityLiving par5EntityLiving)
    {
        // The facing-derived value, 2 to 5, also serves as the teleport direction that
        // getTeleportDirection reads back.
        int orientation = determineOrientation(par1World, par2, par3, par4, (EntityPlayer)par5EntityLiving);
        par1World.setBlockMetadata(par2, par3, par4, orientation);
        
        String location = Integer.toString(par2) + "."
				+ Integer.toString(par3) + "."
				+ Integer.toString(par4);
        
	        // An empty note is stored for this location, and the distance is set to 0 so
	        // teleportPlayerToDirection does nothing until a distance is configured.
	        setDataToFile(EduServerSettings
					.getS().pathMapNoteLocationsFile, location, "");
	        
	        // setting default distance
	        setTeleportDistance(par2, par3, par4, 0);
	        
	        // Only a server-side player gets the dialog opened at once; the zero side and hit
	        // offsets are passed because onBlockActivated does not read them.
	        if(par5EntityLiving instanceof EntityPlayerMP){
	        	// directly open the gui
	        	onBlockActivated(par1World, par2, par3, par4, (EntityPlayerMP) par5EntityLiving, 0, 0F, 0F, 0F);
	        }
    }
    
    private static int determineOrientation(World par0World, int par1, int par2, int par3, EntityPlayer par4EntityPlayer)
    {
        // Yaw is turned into quarter turns and rounded to the nearest whole step, then masked to
        // 0..3; yaw 90 gives floor(1.0 + 0.5) = 1, and yaw -90 gives floor(-0.5) = -1, which & 3
        // turns into 3.
        int facing = MathHelper.floor_double((double)(par4EntityPlayer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
        // Quarter turns 0, 1, 2 and 3 map to metadata 2, 5, 3 and 4, which are the directions
        // teleportPlayerToDirection handles.
        return facing == 0 ? 2 : (facing == 1 ? 5 : (facing == 2 ? 3 : (facing == 3 ? 4 : 0)));
    }

	/**
     * This method is called when the block is removed from world.
     */
    @Override
	public void breakBlock(World par1World, int par2, int par3, int par4, int par5, int par6)
    {
        // The notes file is changed only on the server; the client copy returns without touching
        // it.
        if (par1World.isRemote)
        {
            return;
        }
        
        String location = Integer.toString(par2) + "."
				+ Integer.toString(par3) + "."
				+ Integer.toString(par4);
        
        // The trailing "=" makes the prefix the whole key, so the prefix "1.2.3=" cannot match a
        // line for 1.2.34.
        EduDataHandler.getS().removeLineFromFileThatStartsWith(EduServerSettings
				.getS().pathMapNoteLocationsFile, location + "=");
    }
    
	@Override
	public boolean onBlockActivated(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer, int par6, float par7, float par8, float par9)
    {		
		// The client does nothing and returns false; the dialog is only sent from the server side.
		if (par1World.isRemote){
            return false;
        }
        else{
        	if(par5EntityPlayer instanceof EntityPlayerMP){
        		EntityPlayerMP playerEntity = (EntityPlayerMP) par5EntityPlayer;
        		
	        			openDialogGUI(playerEntity, par2, par3, par4);
	        			return true;
        	}
        	
            return false;
        } 
    }
    
    
    @Override
    public TileEntity createNewTileEntity(World world) {
    	// No tile entity is created; all block state is held in the metadata and the two data
    	// files.
    	return null;
    }

    @Override
    public int getBlockTextureFromSide(int side) {
        return this.blockIndexInTexture;
    }	 
		
	/*
	 * OPENER FUNCTIONS
	 */
	
	/**
	 * opens the gui to show the player the block messages and sends the textstring to the client.
	 */
	public static void openDialogGUI(EntityPlayerMP playerEntity, int par2, int par3, int par4){
		
		String location = Integer.toString(par2) + "."
				+ Integer.toString(par3) + "."
				+ Integer.toString(par4);
		String data = EduDataHandler.getS().iniGetAlternative(
				EduServerSettings.getS().pathMapNoteLocationsFile, location);
		// data can be null
		
		if(data == null){
			data = "";
		}
		
		// find how many pages there are from the file
		ArrayList noteDatas = (ArrayList) EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathMapNoteLocationsFile);
		// The page count is the number of lines in the notes file that begin with the location
		// key and "=", and it is reread on every open.
		int pageAmount = 0;
		for(int i = 0; i < noteDatas.size(); i++){
			if(((String) noteDatas.get(i)).startsWith(location + "=")){
				pageAmount++;
			}
		}
		
		boolean isWikiBlock = getIsWikiBlock(par2, par3, par4);
		
		// The packet always starts at page 0 and carries the total page count.
		playerEntity.playerNetServerHandler.sendPacket(
				new EduPacketDialogMessage(
						data, location, 0, pageAmount, isWikiBlock));
	}
	
	public static void openDialogSettingsGui(EntityPlayerMP entity, int x, int y, int z){
		// reads the block settings and sends them to the client
		
		String location = x + "." + y + "." + z;
		int direction = getTeleportDirection(entity, x, y, z);
		int distance = getTeleportDistance(x, y, z);
		boolean isWikiBlock = getIsWikiBlock(x, y, z);
		
		// Settings go out as one space-separated command, for example "clientOpenDialogGuiSettings
		// 10.64.-3 2 3 false" for direction 2, distance 3 and no wiki flag.
		entity.sendEduServerMessage(
				"clientOpenDialogGuiSettings "
				+location + " "
				+direction + " "
				+distance+ " " 
				+isWikiBlock
				);
		
		return;
		
	}
	
	/**
	 * Creates the file needed by this block.
	 * @return true on success
	 */
	public static boolean createDialogBlockSettingsFile(){
		return EduDataHandler.createFile(EduServerSettings.getS().pathMapNoteSettingsFile);
	}
	
	/**
	 * Is the block at the given coordinates marked as a wiki-block in the note settings file.
	 * 
	 * @param x, y, z
	 * @return boolean
	 */
	public static boolean getIsWikiBlock(int x, int y, int z){
		
		String isWiki = x+"."+y+"."+z+"_wiki";
		
		// Any stored value other than a case-insensitive "true", such as "yes" or "1", also counts
		// as false.
		String wikiBlock = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathMapNoteSettingsFile, isWiki);
		boolean retval = false;
		
		// set to default false if nothing is stored
		if(wikiBlock == null || wikiBlock.equals(""))
			wikiBlock = "false";
		
		// set value to return
		if(wikiBlock.equalsIgnoreCase("true"))
			retval = true;
		
		return retval;
	}
	public static void setIsWikiBlock(int x, int y, int z){
		// Each call inverts the flag rather than setting it: an absent, empty or non-true value is
		// written back as "true", and "true" is written back as "false".
		String coords = x+"."+y+"."+z+"_wiki";
		String retval = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathMapNoteSettingsFile, coords);
		boolean state = false;
		
		if(retval == null || retval.equalsIgnoreCase("")){
			retval = "false";
		}
		
		if(retval.equalsIgnoreCase("true")){
			state = true;
		}else{
			state = false;
		}
		
		// toggles the stored value
		EduDataHandler.getS().iniSet(EduServerSettings.getS().pathMapNoteSettingsFile, coords, (state ? "false" : "true"));
		return;
	}
	
	/**
	 * Returns number, 0 to 5
	 * @param x, y, z
	 * @return
	 */
	public static int getTeleportDistance(int x, int y, int z){
		// The key is the coordinates plus a "_distance" suffix, for example "4.70.-8_distance".
		String coordinates = x+"."+y+"."+z+"_distance";

		String distance = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathMapNoteSettingsFile, coordinates);
		
		// if nothing is stored, return default of 3 blocks.
		if(distance == null || distance.equals("")){
			return 3;
		}
		
		// anything beyond 5 is converted to 4, anything below 0 to 0.
		int numberDistance = 0;			
		// A value that is not an integer, such as "far", falls back to 0, which turns teleporting
		// off.
		try{numberDistance = Integer.parseInt(distance);}catch(Exception e){numberDistance = 0;}
		// Worked values: "7" becomes 4, "5" stays 5 and "-2" becomes 0, so the result always lies
		// between 0 and 5.
		if(numberDistance > 5) numberDistance = 4;
		if(numberDistance <= 0) numberDistance = 0;
		
		return  numberDistance;
	}

	public static void setTeleportDistance(int x, int y, int z, int distance){
		String coordinates = x+"."+y+"."+z+"_distance";		
		
		// The value is written as given, without clamping; getTeleportDistance applies the limits
		// when it reads the value back.
		EduDataHandler.getS().iniSet(EduServerSettings.getS().pathMapNoteSettingsFile, coordinates+"", distance+"");
	}
	
	/**
	 * Metadata written here is what teleportPlayerToDirection reads as the direction; values below
	 * 2 or above 5 are treated as 2 or 5 when teleporting.
	 */
	public static void setTeleportDirection(EntityPlayerMP entity, int x, int y, int z, int direction){
		// THIS ONLY SETS THE METADATA FOR CORRECT TELEPORTATION DIRECTION
		entity.worldObj.setBlockMetadata(x, y, z, direction);
	}
	
	public static int getTeleportDirection(EntityPlayerMP entity, int x, int y, int z){
		return entity.worldObj.getBlockMetadata(x, y, z);
	}
	
	public static void teleportPlayerToDirection(EntityPlayerMP playerEntity, int x, int y, int z){
		// TELEPORTS PLAYER TO THE DIRECTION
		// only teleports if distance is not 0
		
        int orientation = getTeleportDirection(playerEntity, x, y, z);
		// The distance comes from the settings file, so a missing entry means 3 blocks and a
		// stored 0 means no teleport.
		int distance = getTeleportDistance(x, y, z);
		
		if(distance == 0) return;

		// teleport to correct position and keep the player head orientation
		double distancePlusHalf = distance+.5;
		// The half-block offsets measure from the block's centre and land on a block centre: for
		// block z 20 and distance 3, direction 2 gives z 23.5 and direction 3 gives 20 - 2.5 =
		// 17.5, both 3 blocks from 20.5.
		double distanceMinusHalf = distance-.5;
		// Out-of-range metadata is clamped so that exactly one of the four branches below runs.
		if(orientation < 2) orientation = 2;
		if(orientation > 5) orientation = 5;
		
		// Direction 2 moves along +z, 3 along -z, 4 along +x and 5 along -x; the player lands one
		// block above the block, in the same dimension, keeping yaw and pitch.
		if(orientation == 2){
			playerEntity.server.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.dimension,
				x + .5, y + 1, z + distancePlusHalf,
				playerEntity.rotationYaw, playerEntity.rotationPitch);
		}

		if(orientation == 3){
			playerEntity.server.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.dimension,
					x + .5, y + 1, z - distanceMinusHalf,
					playerEntity.rotationYaw, playerEntity.rotationPitch);
		}

		if(orientation == 4){
			playerEntity.server.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.dimension,
					x + distancePlusHalf, y + 1, z + .5,
					playerEntity.rotationYaw, playerEntity.rotationPitch);
		}

		if(orientation == 5){
			playerEntity.server.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.dimension,
					x - distanceMinusHalf, y + 1, z + .5,
					playerEntity.rotationYaw, playerEntity.rotationPitch);
		}
		
	}
	
}
