package unnamed;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import net.minecraft.server.MinecraftServer;

/**
 * This class provides generic server functions.
 */
public class EduServerFunctions {

	public static boolean isCommandBanned(String command) {
		ArrayList bannedCommands = (ArrayList)EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathBannedCommandsFile);
		for(Object cmd : bannedCommands) {
			String line = cmd.toString();
			if(line.equals(command)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 *	This will give user specified item. If item cannot be added to the players inventory, it will be dropped
	 */
	public static void giveItemToUser(og user, rj item) {
		boolean inventoryFull;
		inventoryFull = false;
		
		  for(int i = 0;i < user.by.a.length;i++){
			  if(user.by.a[i] == null) {
				  inventoryFull = false;
				  break;
			  } else
				  inventoryFull = true;
		}
		  
		  if(!inventoryFull)
			  user.by.a(item);
		  else
			  user.b(item);

	}
	
	/**
	 * Loads external classes to classpath.
	 */
	public static void loadExternalClassesToClasspath(HashMap classesToLoad) {
		String className = "";
		boolean loadOK = false;
		for(Map.Entry<File, String> entry : (Set<Map.Entry<File, String>>)classesToLoad.entrySet()) {
			loadOK = false;
			File file = entry.getKey();
			className = entry.getValue();
			try {
				Class.forName(className);
				loadOK = true;
			} catch(Exception e) {
				try {
					if(!file.exists()) throw new IOException("File does not exist: " + file.getAbsolutePath());
					if(!addURLToClasspath(file.toURI().toURL())) throw new Exception("Could not load class!");
					System.out.println("Loaded class " + entry.getKey().getAbsolutePath() + " manually.");
				} catch(Exception ex) {
					System.out.println("Error loading class " + entry.getKey().getAbsolutePath() + " to classpath. Error: " + ex.getMessage());
				}
			}
			if(loadOK) {
				System.out.println("Class " + entry.getValue() + " has already been loaded to classpath succesfully. Sweet!");
			}
		}
	}
	
	private static boolean addURLToClasspath(URL file) throws Exception{ //This function adds classes to classpath at runtime
	        URLClassLoader sysloader = (URLClassLoader) ClassLoader.getSystemClassLoader();
	        Class sysclass = URLClassLoader.class;
	        Method method = sysclass.getDeclaredMethod("addURL", URL.class);
	        method.setAccessible(true);
	        method.invoke(sysloader, file); 
	        return true;
	}
	
	public static void changeGamemodeForEveryone(MinecraftServer minecraftServer, uy enumgametype) {
		    minecraftServer.a(enumgametype);
		    if(minecraftServer.eduGetServerConfigManager().eduGetPlayerEntityList().size() < 1) return; //Prevents errors with empty playerlist
		    List players = minecraftServer.eduGetServerConfigManager().eduGetPlayerEntityList();
		    for(Object p: players)
		    {
		      gu entityplayermp = (gu)p;
		      entityplayermp.eduGetItemInWorldManager().a(enumgametype);
		      entityplayermp.a.b(new cj(3, enumgametype.e));
		    }
	}
	
	/**
	 * Checks if player is allowed to dig a block at certain location on the map.
	 */
	public static boolean checkIfCanDigHere(gu entityplayer, int i, int j, int k) {
		  if(entityplayer.b.eduGetServerConfigManager().eduIsOp(entityplayer.getName())) {
			  return true; //If player is OPed, he can always dig.
		  }
		  
		  if(EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed()) {//If students are freezed, they are never allowed to dig
			  sendBlockBackToPlayer(entityplayer, i, j, k);
  			  return false;
		  }
		  
		  gr worldserver = entityplayer.b.getWorldManager(entityplayer.bK);
		  int blockID = worldserver.a(i, j, k);
		  
		  if(blockID == aig.blockBuildAllow.ca || blockID == aig.blockBuildDisallow.ca || blockID==aig.blockBorder.ca || blockID == aig.blockTeleport.ca || blockID == aig.blockSpawnMP.ca) {
			  sendBlockBackToPlayer(entityplayer, i, j, k);
			  return false;
		  }
		  
	  		int uppestBlock = 0;
	  		boolean canDig = true;
	  		
	  		for(int jReset = -64; jReset < EduEnums.MAP_HEIGHT; jReset++) { //If building border is anywhere in this column, digging is disabled
	  			if(worldserver.a(i, jReset, k) == aig.blockBorder.ca) {
	  				sendBlockBackToPlayer(entityplayer, i, j, k);
	  				return false;
	  			}
	  			if(jReset <= j) {
		  			if(worldserver.a(i, jReset, k) == aig.blockBuildAllow.ca) {
		  				 uppestBlock = aig.blockBuildAllow.ca;
		  			} else if(worldserver.a(i, jReset, k) == aig.blockBuildDisallow.ca) {
		  				 uppestBlock = aig.blockBuildDisallow.ca;
		  			}
	  			}
	  		}
	  		//uppestBlock is now either nonexisting(that is no build edit blocks found), enabled or disabled
	  		
	  		if(EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled()) { //Build mode for whole world is disabled. Student can only dig places where their build mode is enabled
	  			if(uppestBlock == aig.blockBuildAllow.ca) {
	  				return true;
	  			} else {
	  				sendBlockBackToPlayer(entityplayer, i, j, k);
	  				return false;
	  			}
	  		} else { //Student can dig unless the uppest build block below is a disallow block
	  			if(uppestBlock == aig.blockBuildDisallow.ca) {
	  				sendBlockBackToPlayer(entityplayer, i, j, k);
	  				return false;
	  			} else {
	  				return true;
	  			}
	  		}
	}
	
	public static boolean checkIfCanPlaceHere(gu entityplayer, int i, int j, int k) {
		if(entityplayer.b.eduGetServerConfigManager().eduIsOp(entityplayer.getName())) {
			  return true; //If player is OPed, he can always place.
		}
		if(EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed()) {//If students are freezed, they are never allowed to place
			return false;
		}
		gr worldserver = entityplayer.b.getWorldManager(entityplayer.bK);
        boolean stopFor = false;
        int id = 0;
        
        for(int jReset = j; jReset > -64; jReset--) { //Finds the closest build block below this location
        	if(worldserver.a(i, jReset, k) == aig.blockBuildAllow.ca || worldserver.a(i, jReset, k) == aig.blockBuildDisallow.ca || worldserver.a(i, jReset, k) == aig.blockBorder.ca) {
        		id=worldserver.a(i,jReset,k);
        		stopFor=true;
        	}
			if(stopFor)
			{
				break;
			}
        }
        stopFor = false;
        for(int jReset = j; jReset < EduEnums.MAP_HEIGHT; jReset++) 
        {
        	if(worldserver.a(i, jReset, k)==aig.blockBorder.ca) 
        	{
        		id=worldserver.a(i,jReset,k);
        		stopFor=true;
        	}
        	if(stopFor)
        	{
        		break;
        	}
        }
        if(id == aig.blockBuildDisallow.ca || id == aig.blockBorder.ca) {
	  			return false;
	  		} else if(id == aig.blockBuildAllow.ca) {
	  			return true;
	  		}
        //Tries to place a block outside
	  		if(EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled() && id == aig.blockBuildAllow.ca) 
	  		{
	  			return true;
	  		} 
	  		else if(EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled()) 
	  		{
	  			return false;
	  		} 
	  		else 
	  		{
	  			return true;
	  		}
	}
	
	private static void sendBlockBackToPlayer(gu entityplayer, int i, int j, int k) { //Calling this method to revert digged block back to the player
	  gr worldserver = entityplayer.b.getWorldManager(entityplayer.bK);
	  boolean isSign=false;
	
	  if(entityplayer.p.a(i, j, k)==aig.aD.ca || entityplayer.p.a(i, j, k)==aig.aI.ca)
	  {
		  isSign=true;
	  }
	  String cannotBuildMsg = ak.a().b("NetServerHandler.CannotDig");
      entityplayer.a.b(new ee(i, j, k, worldserver));
      entityplayer.c(cannotBuildMsg);
      
      if(isSign)
      {
    	  db signPacket;
    	  signPacket=new dy(i, j, k, EduServerSignHelper.getSignData(i, j, k));
          ((dy)signPacket).bigSign = EduServerSignHelper.getSignSize(i, j, k);
          entityplayer.a.b(signPacket);
      }
	}
	
	public static void openURL(String url) {
		  if(url == null) return;
		  
		  if(!Desktop.isDesktopSupported()) {
			  EduMessageBox.getMsgBox().error("Desktop is not supported. Cannot open URL.", "You can open your browser and manually go to address here: " + url);
			  return;
		  }
		 
		  Desktop desktop = Desktop.getDesktop();
		 
		  if(!desktop.isSupported(Desktop.Action.BROWSE)) {
			  EduMessageBox.getMsgBox().error("Desktop browse is not supported. Cannot open URL.", "You can open your browser and manually go to address here: " + url);
			  return;
		  }
		 
		  try {
		    URI uri = new URI(url);
		    desktop.browse(uri);
		  } catch ( Exception e ) {
			  EduMessageBox.getMsgBox().error("Cannot open browser. Error: " + e, "You can open your browser and manually go to address here: " + url);
		  }
	  }
	
	/**
	 * Starts external program. 
	 * @param directory Directory where program files are located.
	 * @param fileName File name of the program's main jar file.
	 * 
	 * @return If program startup was succesful, true is returned.
	 */
	public static boolean startExternalJarProgram(String directory, String fileName) {
		Boolean close = true;
		
		try{
			File fileDirectory = new File(directory + "/" + fileName);

			if(!fileDirectory.exists()) {
				EduMessageBox.getMsgBox().error("Program to be started does not exist.", "Program: " + directory + "/" + fileName);
				return false;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		try{
			String javaStart = "java";
				
			if(System.getProperty("os.name").startsWith("Windows")) { //On Windows, the program is started with javaw of the running Java installation.
				javaStart = "\"" + System.getProperty("java.home") + "\\bin\\javaw\"";
			}
					
			String cmd = javaStart + " -Xmx300M -Xms300M -jar " + fileName;
				
			Runtime.getRuntime().exec(cmd, null, new File(directory));
			
		} catch(Exception e) {
			EduMessageBox.getMsgBox().notice("Error", "Could not start external program. Error message: " + e);
			close = false;
		}
		
		if(close) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 *	Hides or shows player to others based on his spectate mode.
	 *
	 * @return Returns boolean which indicates if player is now invisible to others.
	 */
	public static boolean refreshPlayerVisibility(gu entityplayermp, MinecraftServer minecraftServer) {
		if(entityplayermp.playerabilities.spectate) {
			minecraftServer.eduGetServerConfigManager().a(new di(entityplayermp.k));
			return true;
		} else {
			et serverconfigurationmanager = minecraftServer.eduGetServerConfigManager();
			String[] playerlist = serverconfigurationmanager.eduGetPlayerAliasList();
			List entityList = new ArrayList();
			
			for(int i = 0; i < playerlist.length; i++) {
				entityList.add(serverconfigurationmanager.f(playerlist[i]));
			}
			
			for(int i = 0; i < entityList.size(); i++) {

				if(entityList.get(i) != null && !((gu) entityList.get(i)).getName().equalsIgnoreCase(entityplayermp.getName())) {
					minecraftServer.eduGetServerConfigManager().sendPacketToPlayer(((gu) entityList.get(i)).getName(), new bm(entityplayermp));
				}
			}
		}
		return false;
	}
	
	
	public static EduBlockContainer getAreaOfBlocks(og playerEntity, EduBlockStore blFirst, EduBlockStore blSecond) {
		int x1 = blFirst.x;
		int y1 = blFirst.y;
		int z1 = blFirst.z;
		
		int x2 = blSecond.x;
		int y2 = blSecond.y;
		int z2 = blSecond.z;
		
		int hx = x2 - x1;
		int hy = y2 - y1;
		int hz = z2 - z1;
		int zdir = 1;
		int ydir = 1;
		int xdir = 1;
	
		if(hz < 0)
			zdir = -1;
		
		if(hy < 0)
			ydir = -1;
		
		if(hx < 0)
			xdir = -1;
		
		int dim = playerEntity.bK;
		if (playerEntity.bK == -1) dim = 1;
		if (playerEntity.bK == 1) dim = 2;
		
		EduBlockContainer returnContainer = new EduBlockContainer();

		returnContainer.addBlockToList(new EduBlockStore(blFirst.x, blFirst.y, blFirst.z, 0,0, dim)); //Adds first clicked block
		returnContainer.addBlockToList(new EduBlockStore(blSecond.x, blSecond.y, blSecond.z, 0,0, dim)); //Adds second clicked block

		for(int z = z1; z != z2 + zdir; z += zdir) {
			for(int y = y1; y != y2 + ydir; y += ydir) {
				for(int x = x1; x != x2 + xdir; x += xdir) {
					returnContainer.addBlockToList(x, y, z, blSecond.blockID, blSecond.meta, dim);
				}
			}
		}
		return returnContainer;
	}
	
	/**
	 *	Checks if input line is in correct format for teleportation. If input is null, empty or there is no equal sign, method will return true.
	 *
	 * @param line String to check for invalid format
	 * @param checkAlsoValueIndex Is value part checked
	 * @return returns invalid format
	 */
	public static boolean teleport_CheckIfInvalidTeleportLine(String line, boolean checkAlsoValueIndex) { //If there is no index, method will return true.
		if(line == null || line.equals("")) return true;

		try {
			String[] testArray = line.split("\\=");
			if(testArray.length < 2) return true; //No correct "=" sign in string.
			if(testArray[0] == null || testArray[0].equals("")) return true;
			
			if(checkAlsoValueIndex) {
				if(testArray[1] == null || testArray[1].equals("")) return true;
			}
			return false; //Works OK!
		} catch(IndexOutOfBoundsException e) {
			return true;
		}
	}
	
	public static int[] determineFacingAndReturnCoordinate(int x, int y, int z, int face) {
		int[] returnInt = new int[3];
		
		if(face==0)
			y--;
		if(face==1)
			y++;
		if(face==2)
			z--;
		if(face==3)
			z++;
		if(face==4)
			x--;
		if(face==5)
			x++;
		
		returnInt[0] = x;
		returnInt[1] = y;
		returnInt[2] = z;
		
		return returnInt;
	}
	
	/**
	 * Returns coordinates in int array moved one block against the given face.
	 */
	public static int[] determineFacingAndReturnCoordinateReversed(int x, int y, int z, int face) {
		int[] returnInt = new int[3];
		
		if(face==0)
			y++;
		if(face==1)
			y--;
		if(face==2)
			z++;
		if(face==3)
			z--;
		if(face==4)
			x++;
		if(face==5)
			x--;
		
		returnInt[0] = x;
		returnInt[1] = y;
		returnInt[2] = z;
		
		return returnInt;
	}
	
	public static int[] getSpawnPoint(MinecraftServer mcServer, aed worldinfo) {
		String spawnLocFromFile = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathMapEduSettings, "spawn-location");
		String[] spawnLocSplit = new String[3];
		int[] returnValues = new int[3];
		
		//Use default value
		returnValues[0] = worldinfo.c();
		returnValues[1] = findNextAirBlock(mcServer, worldinfo.c(), worldinfo.d()+1, worldinfo.e()) + 1;
		returnValues[2] = worldinfo.e();
		
		try {
			if(spawnLocFromFile != null && !spawnLocFromFile.equals("")) {

				spawnLocSplit = spawnLocFromFile.split("\\.");
				int fileX = Integer.parseInt(spawnLocSplit[0]);
				int fileY = Integer.parseInt(spawnLocSplit[1]);
				int fileZ = Integer.parseInt(spawnLocSplit[2]);

				returnValues[0] = fileX;
				returnValues[1] = findNextAirBlock(mcServer, fileX, fileY, fileZ) + 2; //Should be second air block
				returnValues[2] = fileZ;
			}
		} catch(Exception e) {
			System.out.println("Exception: " + e);
			e.printStackTrace();
			//Use default value
			returnValues[0] = worldinfo.c();
			returnValues[1] = findNextAirBlock(mcServer, worldinfo.c(), worldinfo.d(), worldinfo.e()) + 2; //Should be on the second air block. Otherwise player is going into ground
			returnValues[2] = worldinfo.e();
		}
		return returnValues;
	}
	
  public static boolean foundSpawnLocationInFile() {

	  try {
		String spawnLocFromFile = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathMapEduSettings, "spawn-location");
		String[] spawnLocSplit = new String[3];
		
		if(spawnLocFromFile != null && !spawnLocFromFile.equals("")) {

			spawnLocSplit = spawnLocFromFile.split("\\.");
			int fileX = Integer.parseInt(spawnLocSplit[0]);
			int fileY = Integer.parseInt(spawnLocSplit[1]);
			int fileZ = Integer.parseInt(spawnLocSplit[2]);

			return true;
		}
		return false;
	} catch(Exception e) {
		return false;
	}
  }
  

	private static int findNextAirBlock(MinecraftServer mcServer, int x, int y, int z) {
		int returnInt = y;
		
		for(int i=0; i < EduEnums.MAP_HEIGHT; i++) {
			if(mcServer.getWorldManager(0).a(x, y+i, z) == 0) { //This should routinely find an air block next to ground block
				return returnInt + i;
			}
		}
		
		return returnInt;
	}
	
	
	public static void setTeacherPassword(boolean firstStart) { //Sets teacher password.
		boolean passwordOK = false;
		String newPassword = "";
		boolean iniEmpty = false;
		ak tr = ak.a();
		int curPWLength = 0;
		String curPassword = new EduDataHandler().iniGet(EduServerSettings.getS().pathAldaRenFile, "password-first-character"); //Used to show user current password by displaying first character and adding correct amount of * to show length
		
		try {
			curPWLength = Integer.parseInt(new EduDataHandler().iniGet(EduServerSettings.getS().pathAldaRenFile, "password-length"));
		} catch(Exception e) {
			iniEmpty = true;
		}
		
		if(curPassword == null)
			iniEmpty = true;
		
		if(new EduDataHandler().iniGet(EduServerSettings.getS().pathAldaRenFile, "password-length") == null)
			iniEmpty = true;
		
		if(!iniEmpty) {
			for(int i=1; i < curPWLength; i++) { //Adds correct amount of stars so that user knows password's length.
				curPassword = curPassword + "*";
			}
		}
		
		if(firstStart && !iniEmpty) return; //Password has already been set.
	
		while(!passwordOK) {
			
			if(!iniEmpty) {
				newPassword = EduMessageBox.getMsgBox().inputPassword(tr.b("eduSettings.changePassword"), tr.b("eduSettings.currentPassword") + curPassword + tr.b("eduSettings.newPassword"), false);
			} else {
				newPassword = EduMessageBox.getMsgBox().inputPassword(tr.b("eduSettings.setTeacherPassword"), tr.b("eduSettings.passwordNotSetYet"), true);
			}
			
			if((newPassword == null || newPassword.equals("")) && !firstStart) break; //Password wasn't set/changed
			if(newPassword == null  && firstStart) { //Password must be set
				EduMessageBox.getMsgBox().notice(tr.b("eduSettings.passwordMustBeSet"), tr.b("eduSettings.passwordRequired"));
				
			} else {

				if(newPassword.length() > 3 && newPassword.length() < 15 && !newPassword.trim().equals("")) passwordOK = true;
					else EduMessageBox.getMsgBox().notice(tr.b("eduSettings.passwordNotSet"), tr.b("eduSettings.passwordProblem"));
			}
		}
		
		if(passwordOK) {
			String encryptedPW = EduSecurity.getMd5(newPassword);
			new EduDataHandler().iniSet(EduServerSettings.getS().pathAldaRenFile, "password", encryptedPW);
			new EduDataHandler().iniSet(EduServerSettings.getS().pathAldaRenFile, "password-length", Integer.toString(newPassword.length()));
			new EduDataHandler().iniSet(EduServerSettings.getS().pathAldaRenFile, "password-first-character", newPassword.substring(0, 1));
			EduMessageBox.getMsgBox().notice(tr.b("eduSettings.passwordChanged"), tr.b("eduSettings.PasswordSuccesfully"));
		}
	}
	
	/**
	 *	Prints current stack trace to system out.
	 *
	 */
	public static void printDebug() {
		int calc = 0;
		int max = Thread.currentThread().getStackTrace().length;
		boolean skipFirst = true;
		
		for (StackTraceElement ste : Thread.currentThread().getStackTrace()) {
			if(calc==0) System.out.println("Debug stacktrace ends!");
			if(calc==0||calc==1) {
				calc++;
			} else {
				System.out.println(ste);
				if(calc==max-1) System.out.println("Debug stacktrace begins ^");
				calc++;
			}
		}
	}
	
	/**
	 *	Shows content of String in a message box.
	 */
	public static void printDebugMessageBox(String str) {
		JOptionPane.showMessageDialog(null, str, "", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 *	Initializes System.out file writing feature.
	 *
	 * @return Returns true if writing of file was successful
	 */
	public static boolean enableDebugFileWriting(File debugFileLocation, HashMap paths) {
		try {
		      if(!debugFileLocation.exists())
		      {
		        debugFileLocation.getParentFile().mkdirs();
		        debugFileLocation.createNewFile();
		      } else {
			        debugFileLocation.delete();
			        debugFileLocation.getParentFile().mkdirs();
			        debugFileLocation.createNewFile();
		      }

		      PrintStream printstream = new PrintStream(new FileOutputStream(debugFileLocation));
		      System.setOut(printstream);
		      
		      DateFormat dateformat = new SimpleDateFormat("dd. MMMM. yyyy HH:mm");
		      Date date = new Date();
		      
		      System.out.println("Debug logging for Minecraft Client started at: " + dateformat.format(date));
		      System.out.println("Server.log path: " + debugFileLocation);
		      System.out.println("###############################################");
		      System.out.println("PATHS:");
		      
		      for(Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>)paths.entrySet()) {
		    	  System.out.println(entry.getKey() + " " + entry.getValue());
		      }
		      System.out.println("###############################################");

		} catch(Exception e) {
			 e.printStackTrace();
			return false;
		}
		return true;
		  
	  }
	
}
