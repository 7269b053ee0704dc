/*
 * Teleport stations are stored as text files keyed by "x.y.z". A general file maps each station to
 * a "name.dimension" value. A local file holds station names. An allowed file lists each station's
 * reachable destinations, separated by "||". A settings file holds the "_access" and "_distance"
 * keys. Placing a block registers it in these files, saves a facing as block metadata and opens
 * the client GUI in options mode. Breaking the block deletes every entry for it and removes it
 * from other stations' destination lists. Using a station moves the player next to its
 * destination, offset by that destination's facing and distance.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;

public class EduBlockTeleport extends BlockContainer
{
	/**
	 * Held once per block type and used for the console messages shown when a file cannot be
	 * created.
	 */
	Translator translator = Translator.getInstance();
	MinecraftServer mc;
	
	/**
	 * Set to true only around the onBlockActivated call made from onBlockPlacedBy. Because this
	 * single block object serves every placed block, the flag tells a placement apart from a
	 * normal right-click.
	 */
	private boolean openOptions = false;
	private String currentDimension = "";
	/**
	 * Written by createTeleport; holds the "x.y.z" key of the block placed most recently.
	 */
	private String location = "";
	
	public EduBlockTeleport(int blockID, int tex)
	{
		super(blockID, tex, Material.ground);
	}
	
	// Puts the teleport block back in place
	@Override
	public void onBlockDestroyedByExplosion(World world, int x, int y, int z)
	{
		world.setBlockQuietly(x, y, z, blockID);
	}
	
	@Override
    public int idDropped(int par1, Random par2Random, int par3)
	{
        // Id 0 means the block never drops an item.
        return 0;
	}
	
	private void createTeleport( World world, int x, int y, int z, EntityLivingBase player)
	{
		if(world.isRemote) {return;}
		// The key is the coordinates joined by dots; a block at 10, 64, -5 gives "10.64.-5".
		location = Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z);
		
		
		// All three map files are created empty if they are missing, because the setDataToFile
		// calls below expect them to exist. A creation failure is only printed, and the method
		// carries on.
		File fileGeneral = new File(EduServerSettings.getS().pathMapGeneralTeleportLocationsFile);
        if (!fileGeneral.exists())
        {
        	try
            {
        		fileGeneral.createNewFile();
    		}
    		catch (Exception e)
    		{
    			System.out.println(translator.translate("EduBlockTeleport.LocationsFileCreationFailed"));
    		}
        }
		
		File file = new File(EduServerSettings.getS().pathMapTeleportLocationsFile);
        
        if (!file.exists())
        {
        	try
            {
        		file.createNewFile();
    		}
    		catch (Exception e)
    		{
    			System.out.println(translator.translate("EduBlockTeleport.LocationsFileCreationFailed"));
    		}
        }
 
        File fileAllowed = new File(EduServerSettings.getS().pathMapAllowedTeleports);
        
        if (!fileAllowed.exists())
        {
        	try
            {
        		fileAllowed.createNewFile();
    		}
    		catch (Exception e)
    		{
    			System.out.println(translator.translate("EduBlockTeleport.LocationsFileCreationFailed"));
    		}
        }
        
        // The cast holds because onBlockPlacedBy returns early for anything that is not an
        // EntityPlayerMP.
        EntityPlayerMP entityplayer = (EntityPlayerMP)player;
        
        currentDimension = Integer.toString(entityplayer.dimension);
        
        // The general entry's value is the translated station word plus the placer's dimension,
        // for example "Station.0". getDimensionFromFile later reads the number after the dot.
        setDataToFile(EduServerSettings.getS().pathMapGeneralTeleportLocationsFile, location, 
        		Translator.getInstance().translate("EduBlockTeleport.Station") + "." + currentDimension);
        
        // A new station begins with an empty destination list.
        setDataToFile(EduServerSettings.getS().pathMapAllowedTeleports, location, "");
        
	}
	
	@Override
	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase player)
	{
		if(!(player instanceof EntityPlayerMP)) {return;}
		createTeleport(world, x, y, z, player);
		// The facing must be in metadata before the GUI opens, because teleportPlayerToDirection
		// reads it later.
		int orientation = determineOrientation(world, x, y, z, (EntityPlayer)player);
        world.setBlockMetadataWithNotify(x, y, z, orientation);
        openOptions = true;
        // The flag is raised only for this call, so openTeleportGui sends openOptions = true, and
        // a later right-click sends false.
        onBlockActivated(world, x, y, z, (EntityPlayer)player, 0, 0F, 0F, 0F);
        openOptions = false;
	}
	
	private static int determineOrientation(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer)
    {
        // Yaw becomes a quarter-turn index from 0 to 3. Yaw 90 gives floor(1 + 0.5) = 1, and yaw
        // -90 gives floor(-0.5) = -1, which is 3 after "& 3". The indices then map to metadata
        // 0→2, 1→5, 2→3, 3→4.
        int facing = MathHelper.floor_double((double)(par5EntityPlayer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
        return facing == 0 ? 2 : (facing == 1 ? 5 : (facing == 2 ? 3 : (facing == 3 ? 4 : 0)));
    }
	
	@Override
	public void breakBlock(World par1World, int par2, int par3, int par4, int par5, int par6)
	{
		if(par1World.isRemote) {return;}
		// Breaking only deletes data, and only on the server side; the key is built the same way
		// as in createTeleport.
		removeTeleportFromFile(Integer.toString(par2) + "." + Integer.toString(par3) + "." + Integer.toString(par4));
	}
	
	
	public static void removeTeleportFromFile(String location)
	{
		// This is non-null once the broken station's own line has been found in the allowed list.
		Integer removableIndex = null;
		
		
		//removing from allowed teleports
		List allowedTeleports = EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathMapAllowedTeleports);
		
		for(int o = 0; o < allowedTeleports.size(); o++)
		{
			String currentLine = (String)allowedTeleports.get(o);
			// The station's own line is not rewritten here, because the
			// removeLineFromFileThatStartsWith calls below delete it.
			if(currentLine.startsWith(location + "="))
			{
				removableIndex = 0;
			}
			else
			{
				// Every other station's line is rebuilt without destinations that start with the
				// removed key. Passing true keeps the "key=" prefix, so the line can be written
				// straight back. A line that cannot be parsed stays as it was.
				try
				{
					//replacing other teleport fields
					allowedTeleports.set(o, 
							parseAllowedTeleportsForLine(currentLine.split("=")[0], 
									currentLine, //complete line of that first location
									location, //to be removed location 
									true)); //keep the line's own coordinates in front
				}
				catch(Exception e)
				{
				}
			}
		}
		if(removableIndex != null)
		{
			allowedTeleports.remove(removableIndex);
		}
		// The whole allowed file is rewritten from the edited list.
		EduDataHandler.getS().writeLinesFromListToFile(EduServerSettings.getS().pathMapAllowedTeleports, allowedTeleports);
		
		
		
		
		//Removing from the special info
		EduDataHandler.getS().removeLineFromFileThatStartsWith(
				EduServerSettings.getS().pathMapTeleportLocationsFile, location + "=");
		
		EduDataHandler.getS().removeLineFromFileThatStartsWith(
				EduServerSettings.getS().pathMapGeneralTeleportLocationsFile, location + "=");
		
		EduDataHandler.getS().removeLineFromFileThatStartsWith(
				EduServerSettings.getS().pathMapAllowedTeleports, location + "=");
		
		EduDataHandler.getS().removeLineFromFileThatStartsWith(
				EduServerSettings.getS().pathTeleportSettings, location + "_access=");
		
		EduDataHandler.getS().removeLineFromFileThatStartsWith(
				EduServerSettings.getS().pathTeleportSettings, location + "_distance=");
		
		EduDataHandler.getS().removeLineFromFileThatStartsWith(
				EduServerSettings.getS().pathTeleportSettings, location + "=");
	}
	
	
	
	
	/**
	 * Teleports the player only when this station has exactly one allowed destination, and returns
	 * true only after the move. An empty list, several destinations or a parse error each return
	 * false.
	 */
	public static boolean teleportPlayerIfOneAllowedLocation(EntityPlayerMP playerEntity, String coordinates, MinecraftServer mcServer)
	{
		String teleport = EduDataHandler.getS().iniGet(
				EduServerSettings.getS().pathMapAllowedTeleports, coordinates);
		if(teleport == null || teleport.trim().equals(""))
		{
			return false;
		}
		
		try
		{
			// The destination list is split on the literal "||", so the value "4.5.6" gives one
			// entry, and "4.5.6||7.8.9" gives two.
			String[] allowedTeleports = teleport.split("\\|\\|");
			if(allowedTeleports.length != 1)
			{
				return false;
			}
			
			// A destination has the form "x.y.z" and may carry a fourth, dimension field.
			String[] teleportSplit = allowedTeleports[0].split("\\.");
			
			int x = Integer.parseInt(teleportSplit[0]);
			int y = Integer.parseInt(teleportSplit[1]);
			int z = Integer.parseInt(teleportSplit[2]);
			int dimension = 0;
			try
			{
				dimension = Integer.parseInt(teleportSplit[3]);
			}
			catch(Exception e)
			{
				//probably dimension key haven't been added yet
				dimension = 0;
			}
			// The player lands beside the destination block, not on it; the offset comes from that
			// block's facing and distance settings.
			teleportPlayerToDirection(playerEntity, x, y, z);
			return true;
		}
		catch(Exception e)
		{
			System.out.println("e: " + e);
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Removes visibility from one teleport station to other stations
	 * @param currentTeleportName
	 * @param removableTeleport
	 */
	public static void removeVisibilityFromTeleport(String currentTeleportName, String removableTeleport)
	{
		// Nothing is stored when the station has no destinations. Otherwise the list is rewritten
		// without the removed entry, and false leaves out the "key=" prefix, because iniSet
		// supplies the key itself.
		String teleportData = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathMapAllowedTeleports, currentTeleportName);
		if(teleportData == null || teleportData.equals(""))
		{
			return;
		}
		
		
		EduDataHandler.getS().iniSet(
				EduServerSettings.getS().pathMapAllowedTeleports, currentTeleportName, 
				parseAllowedTeleportsForLine(currentTeleportName, 
						currentTeleportName + "=" + teleportData, 
						removableTeleport, 
						false));
		return;
	}
	
	
	

	/**
	 * Adds a new teleport station visibility to another teleport station
	 * @param currentTeleportName
	 * @param newTeleport
	 */
	public static void addVisibilityToTeleport(String currentTeleportName, String newTeleport)
	{
		// A missing entry is treated as an empty list, so the first destination can be added.
		String teleportData = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathMapAllowedTeleports, currentTeleportName);
		if(teleportData == null || teleportData.equals(""))
		{
			teleportData = "";
		}
		// Adding is skipped when the list already holds the new destination as a whole entry.
		if(("||" + teleportData + "||").contains("||" + newTeleport + "||"))
		{
			return;
		}
		
		// The separator is only needed after existing entries: an empty list plus "4.5.6" gives
		// "4.5.6", and "1.2.3" plus "4.5.6" gives "1.2.3||4.5.6".
		String teleportSplit = "||";
		if(teleportData.equals(""))
		{
			teleportSplit = "";
		}
		
		
		// Parsing with an empty removable value only cleans the current list, dropping blank
		// entries and entries with fewer than three dot parts, before the new one is added.
		EduDataHandler.getS().iniSet(
				EduServerSettings.getS().pathMapAllowedTeleports, currentTeleportName, 
				parseAllowedTeleportsForLine(currentTeleportName, 
						currentTeleportName + "=" + teleportData, 
						"", 
						false) + teleportSplit + newTeleport);
		return;
	}
	
	
	private static String parseAllowedTeleportsForLine(String currentTeleportName, 
			String teleportLine,
			String removableTeleport,
			boolean returnOrigCoords //if true, coordinates '1.2.3' are returned first (useful for modifying real ini by overwriting it)
			)
	{
		String returnString = "";
		// Strips the "name=" prefix so that only the destination list is split.
		teleportLine = teleportLine.replace(currentTeleportName + "=", "");
		boolean checkForRemoval = false;
		
		if(!removableTeleport.equals(""))
		{
			checkForRemoval = true;
		}
		
		try
		{
			boolean isFirst = true;
 			for(String teleportLoc : teleportLine.split("\\|\\|"))
			{
				if(teleportLoc == null || teleportLoc.trim().equals(""))
				{
					continue;
				}
				// A removable "x.y.z" drops that destination, also when it has a dimension field
				// added, but not "x.y.z0" or other keys that only begin with the same text.
				if(checkForRemoval && (teleportLoc.equals(removableTeleport) || teleportLoc.startsWith(removableTeleport + ".")))
				{
					continue;
				}
				
				try
				{
					if(teleportLoc.split("\\.").length < 3)
					{
						continue;
					}
				}
				catch(Exception e)
				{
					//not valid line
					continue;
				}
				
				if(isFirst)
				{
					returnString += teleportLoc;
				}
				else
				{
					returnString += "||" + teleportLoc;
				}
				// The first kept entry gets no leading "||", which keeps the result free of empty
				// fields.
				isFirst = false;
			}
		}
		catch(Exception e)
		{
			return "";
		}
		
		if(returnOrigCoords)
		{
			return currentTeleportName + "=" + returnString;
		}
		
		// Strips a stray leading "=" from the result when the prefix was not removed above.
		if(returnString.startsWith("="))
		{
			returnString = returnString.substring(1);
		}
		
		return returnString;
	}
	
	
	@Override
    public boolean onBlockActivated(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer, int par6, float par7, float par8, float par9)
    {
		// Only the server answers the click; returning true on the server marks the click as
		// handled.
		if(par1World.isRemote) {return false;}
		if(par5EntityPlayer instanceof EntityPlayerMP)
		{
			openTeleportGui(par5EntityPlayer, openOptions, par2, par3, par4);
		}
        return true;
    }
	
	
	/**
	 * Builds the station GUI data for one block and sends it in one packet. First, every station
	 * in the general file that is missing from the local file gets a default local entry. Then the
	 * local and allowed files are reread and sent with this station's name, the options flag and
	 * its access setting.
	 */
	public static void openTeleportGui(EntityPlayer entityplayer, boolean openOptions, int i, int j, int k)
	{
		String location = Integer.toString(i) + "." + Integer.toString(j) + "." + Integer.toString(k);
		List teleportLocationsGeneral = EduDataHandler.getS().readLinesFromFileToList(
				EduServerSettings.getS().pathMapGeneralTeleportLocationsFile);
		
		String rows = "";
        
        //read teleport locations into a string
        for(int u = 0; u < teleportLocationsGeneral.size(); u++)
        {
        	// Lines that the validity check rejects are left out of the data sent to the client.
        	if(!EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationsGeneral.get(u).toString(), true))
        	{
        		// Lines are joined with "||" and split back below. The trailing "||" adds no
        		// element, because split drops trailing empty strings.
        		rows = rows + teleportLocationsGeneral.get(u) + "||";
        	}
        }
        
        //splits the general data into lines and collects their coordinates
        String[] general = rows.split("\\|\\|");
        // Slots after the last station stay null, and the merge loop below treats the first null
        // as the end; so does the one empty slot that an empty general list gives.
        String[] generalCoordinates = new String[1000];
        for (int u = 0; u < general.length; u++)
        {
               // A station's coordinates are the text before "="; "1.2.3=Station.0" gives "1.2.3".
               String[] temp = general[u].split("\\=");
               generalCoordinates[u] = temp[0];     
        }
        
        List teleportLocationslocal = EduDataHandler.getS().readLinesFromFileToList(
        		EduServerSettings.getS().pathMapTeleportLocationsFile);
        
        String rowsLocal = "";
        
        //read teleport locations into a string
        for(int u = 0; u < teleportLocationslocal.size(); u++)
        {
        	if(!EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationslocal.get(u).toString(), true))
        	{
        		rowsLocal = rowsLocal + teleportLocationslocal.get(u) + "||";
        	}
        }
        
        //splits the local data into lines and collects their coordinates
        String[] local = rowsLocal.split("\\|\\|");
        String[] localCoordinates = new String[1000];
        for(int u = 0; u < local.length; u++)
        {
               String[] temp = local[u].split("\\=");
               localCoordinates[u] = temp[0];
        }
        
        //Adds stations from the general info that are missing from the local teleport info.
        for(int x = 0; x < generalCoordinates.length; x++)
        {
        	if(generalCoordinates[x] == null || generalCoordinates[x].equals(""))
        	{
        		break;
        	}
        	boolean found = false;
        	// The scan covers all slots; equals returns false against the null slots, so they
        	// never match.
        	for(int y = 0; y < localCoordinates.length; y++)
        	{
        		if(generalCoordinates[x].equals(localCoordinates[y]))
        		{
        	 		found = true;
        		}
        	}
        	if(!found)
        	{
        		// The default entry uses the dimension of the player opening the GUI, not the
        		// station's own dimension.
        		int currentDimension = entityplayer.dimension;
				setDataToFile(EduServerSettings.getS().pathMapTeleportLocationsFile, 
						generalCoordinates[x], 
						Translator.getInstance().translate("EduBlockTeleport.Station") + "." + currentDimension);
        	}
        }
        
        String finalrows = "";
        
        //After comparison reads the unsimplified information to string
        teleportLocationslocal = EduDataHandler.getS().readLinesFromFileToList(
        		EduServerSettings.getS().pathMapTeleportLocationsFile);
        
        //read teleport locations into a string
        for(int u = 0; u < teleportLocationslocal.size(); u++)
        {
        	if(!EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationslocal.get(u).toString(), true))
        	{
        		finalrows = finalrows + teleportLocationslocal.get(u) + "||";
        	}
        }
        
        
        List allowedList = EduDataHandler.getS().readLinesFromFileToList(
				EduServerSettings.getS().pathMapAllowedTeleports);
        
        String allowedString = "";
        
        for(int u = 0; u < allowedList.size(); u++)
        {
        	// Allowed lines are joined with "<>" instead of "||", because each line already uses
        	// "||" between its destinations.
        	if(!EduServerFunctions.teleport_CheckIfInvalidTeleportLine(allowedList.get(u).toString(), false))
        	{
        		allowedString += allowedList.get(u) + "<>";
        	}
        }
        
        
        EduPacketRandomServer packet = new EduPacketRandomServer();
        packet.allTeleportLocations = finalrows;
        packet.currentLocationCoordinates = location;
        // The current name is this station's value in the local file.
        packet.currentLocationName = EduDataHandler.getS().iniGet(
        		EduServerSettings.getS().pathMapTeleportLocationsFile, location);
        
        packet.allowedTeleportLocations = allowedString;
        packet.isEduTeleportLocations = true;
        packet.openOptions = openOptions;
        packet.canStudentUse = getStudentCanUse(i,j,k);
        openOptions = false;
        
        ((EntityPlayerMP)entityplayer).connection.sendPacket(packet);
        
        return;
	}
	
	@Override
	public TileEntity createNewTileEntity(World world)
	{
		return null;
	}
	public TileEntity getBlockEntity()
	{
		return null;
	}
	
	/*****
	 * 
	 * Teleport settings
	 * 
	 */
	/**
	 * Opens the world teleport settings dialog for the client (entity)
	 */
	public static void openTeleportSettingsGui(EntityPlayerMP entity, int x, int y, int z)
	{
		String location = x + "." + y + "." + z;
		
		// The direction sent is the facing metadata, for example 2 to 5 for placed blocks.
		int direction = entity.worldServer.getBlockMetadata(x, y, z);
		
		int distance = getTeleportDistance(x,y,z);
		boolean studentCanUse = getStudentCanUse(x,y,z);
		
		// The fields are separated by spaces, for example "clientOpenTeleportGuiSettings 1.2.3 5 3
		// false".
		entity.sendEduServerMessage("clientOpenTeleportGuiSettings " + 
				location + " " + 
				direction + " " + 
				distance + " " + 
				studentCanUse);
		
		return;
	}
	
	/**
	 * Flips the station's "_access" flag. A missing or empty value counts as false, so the first
	 * call stores "true".
	 */
	public static void setStudentCanUse(int x, int y, int z)
	{
		String coords = x + "." + y + "." + z + "_access";
		String retval = EduDataHandler.getS().iniGet(
				EduServerSettings.getS().pathTeleportSettings, coords);
		
		boolean state = false;
		if(retval == null || retval.equalsIgnoreCase(""))
		{
			retval = "false";
		}
		if(retval.equalsIgnoreCase("true"))
		{
			state = true;
		}
		else
		{
			state = false;
		}
		
		EduDataHandler.getS().iniSet(
				EduServerSettings.getS().pathTeleportSettings, coords, (state ? "false" : "true"));
	}
	
	/**
	 * Returns true only when the stored "_access" value is "true", in any letter case; missing,
	 * empty and other values all give false.
	 */
	public static boolean getStudentCanUse(int x, int y, int z)
	{
		String studentCanUse = x + "." + y + "." + z + "_access";
		
		String canUse = EduDataHandler.getS().iniGet(
				EduServerSettings.getS().pathTeleportSettings, studentCanUse);
		
		boolean retval = false;
		
		if(canUse == null || canUse.equals(""))
		{
			canUse = "false";
		}
		
		if(canUse.equalsIgnoreCase("true")) 
		{
			retval = true;
		}
		return retval;
	}
	
	/**
	 * Returns a distance from 1 to 5. A missing value gives 3, and an unparseable value gives 0,
	 * which becomes 1. Values above 5 become 4, for example 7 gives 4. Values of 0 or below become
	 * 1, for example -2 gives 1.
	 */
	public static int getTeleportDistance(int x, int y, int z)
	{
		String coordinates = x + "." + y + "." + z + "_distance";
		
		String distance = EduDataHandler.getS().iniGet(
				EduServerSettings.getS().pathTeleportSettings, coordinates);
		
		int numberDistance = 1;
		
		if(distance == null || distance.equals(""))
		{
			distance = "3";
		}
		
		try
		{
			numberDistance = Integer.parseInt(distance);
		}
		catch(Exception e)
		{
			numberDistance = 0;
		}
		if(numberDistance > 5){numberDistance = 4;}
		if(numberDistance <= 0){numberDistance = 1;}
		
		return numberDistance;
	}
	
	/**
	 * Stores the value as given, with no limits; getTeleportDistance applies the range when the
	 * value is read.
	 */
	public static void setTeleportDistance(int x, int y, int z, int distance)
	{
		String coordinates = x + "." + y + "." + z + "_distance";
		
		EduDataHandler.getS().iniSet(
				EduServerSettings.getS().pathTeleportSettings, coordinates, distance + "");
	}
	
	public static void setTeleportDirection(EntityPlayerMP entity, int x, int y, int z, int direction)
	{
		entity.worldServer.setBlockMetadataWithNotify(x, y, z, direction);
	}
	
	public static int getTeleportDirection(EntityPlayerMP entity, int x, int y, int z)
	{
		return entity.worldServer.getBlockMetadata(x, y, z);
	}
	
	public static void teleportPlayerToDirection(EntityPlayerMP playerEntity, int x, int y, int z)
	{
		int distance = getTeleportDistance(x,y,z);
		
		if(distance == 0)
		{
			return;
		}
		
		// The dimension is looked up from the destination block's entry in the general file.
		int dimension = getDimensionFromFile(x, y, z);

		// Teleports into a dimension other than 0 are refused with a chat message unless the
		// server setting allows other dimensions.
		if(!EduServerSettings.getS().settingsWorldHandler.getGameAllowOtherDimensions()
				&& dimension != 0)
		{
			playerEntity.sendChatMessage(
					Translator.getInstance().translate("EduBlockTeleport.AllowNetherAndEnd"));
			return;
		}
		// The destination's facing decides which side the player lands on; metadata values outside
		// 0 to 5 move nobody.
		int orientation = playerEntity.worldServer.getBlockMetadata(x, y, z);
		
		 // With distance 3, distancePlusHalf is 3.5 and distanceMinusHalf is 2.5. So z + 3.5 and
		 // z - 2.5 are both the centre of the block three blocks away (z + 0.5 ± 3), and the player
		 // lands two blocks above the station's height.
		 double distancePlusHalf = ((double)distance) + 0.5d;
	     double distanceMinusHalf = ((double)distance) - 0.5d;
		
		switch(orientation)
		{
		
	        // Metadata 0 uses the same +x placement as metadata 5.
	        case 0: playerEntity.mcServer.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(
	        		playerEntity, dimension, ((double)x) + distancePlusHalf, (double)y + 2, 
	        		(double)z + 0.5, playerEntity.rotationYaw, playerEntity.rotationPitch);
	        	    break;
	
	        // Metadata 1 ignores the distance and always lands one and a half blocks toward -x and
	        // +z.
	        case 1: playerEntity.mcServer.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(
	        		playerEntity, dimension, x - 1.5d , y + 2, ((double)z) + 1.5d, playerEntity.rotationYaw, 
	        		playerEntity.rotationPitch);
	        	    break;
	        	    
	        // Metadata 2 lands toward -z, metadata 3 toward +z, metadata 4 toward -x and metadata
	        // 5 toward +x, each `distance` blocks from the block's centre.
	        case 2: playerEntity.mcServer.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(
	        		playerEntity, dimension, (double)x + 0.5, (double)y + 2, ((double)z) - distanceMinusHalf, 
	        		playerEntity.rotationYaw, playerEntity.rotationPitch); 
					break;
	
	        case 3: playerEntity.mcServer.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(
	        		playerEntity, dimension, (double)x + 0.5, (double)y + 2, ((double)z) + distancePlusHalf,
	        		playerEntity.rotationYaw, playerEntity.rotationPitch); 
					break;
	
	        case 4: playerEntity.mcServer.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(
	        		playerEntity, dimension, ((double)x) - distanceMinusHalf, (double)y + 2, ((double)z) + 0.5,
	        		playerEntity.rotationYaw, playerEntity.rotationPitch); 
					break;
	
	        case 5: playerEntity.mcServer.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(
	        		playerEntity, dimension, ((double)x) + distancePlusHalf, (double)y + 2, 
	        		(double)z + 0.5, playerEntity.rotationYaw, playerEntity.rotationPitch);
					break;
	      }
	}
	
	/**
	 * Reads the number after the first dot in the station's "name.dimension" value, for example
	 * "Station.-1" gives -1. A missing entry or a parse failure keeps 100, and any value other
	 * than 0, 1 or -1 is returned as 0.
	 */
	public static int getDimensionFromFile(int x, int y, int z)
	{
		int dimension = 100;
		
		try
		{
			String coordinates = x + "." + y + "." + z;
			
			String temp = EduDataHandler.getS().iniGet(
					EduServerSettings.getS().pathMapGeneralTeleportLocationsFile, coordinates);
			
			String[] nameAndDimension = temp.split("\\.");
			dimension = Integer.parseInt(nameAndDimension[1]);
		}
		catch(Exception e){}
		
		if(dimension != 0 && dimension != 1 && dimension != -1)
		{
			return 0;
		}
		return dimension;
	}
	
	
	/**
	 * Returns the createFile result for the settings file path.
	 */
	public static boolean createTeleportSettingsFile()
	{
		return EduDataHandler.createFile(
				EduServerSettings.getS().pathTeleportSettings);
	}
}
