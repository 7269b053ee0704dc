package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.LogRecord;

import net.minecraft.server.MinecraftServer;

public class EduServerHooks {
    private MinecraftServer mcServer;

    public boolean convertOldEduMap() {
        return false;
    }
    /**
     * EduReason for whole class: To have all server hooks seperated from original MinecraftServer
     * Loads world settings and sign data and starts the teacher thread
     * 
     * @return False if method in MinecraftServer should still be executed. True if not
     */
    public boolean minecraftserver_preServerStarted() {
        EduServerSettings.getS().settingsWorldHandler.loadSettings();   // load world settings
        EduServerSignHelper.loadSignDataToMap();             // load sign contents from storage files
        // create teacher thread
        new EduServerThread();                               // create server teacher thread
        return false;
    }
    
    /**
     * EduReason: To make sure everything is in the correct state for saving
     * 1: execute all data commands
     * 
     * @return False if method in MinecraftServer should still be executed. True if not
     */
    public boolean minecraftserver_centerServerStopped() {
        EduServerThread.excecuteAllDataCommands();           // load current data for save
        return false;
    }
    /**
     * EduReason: For initialisation of mc server components
     * 1: Initialise send message wrapper
     * 2: Initialise WorldEdit
     * 3: Set server motd to MinecraftEdu Server if no motd was chosen
     * 4: Set the temporary world and the map height
     * 
     * @param server: mcServer Instance
     * @return: False if method in MinecraftServer should still be executed. True if not
     */
    public boolean minecraftserver_postServerStartedBeforeLoadingWorld(ft server) {
        EduServerSettings.edumsghandler = new EduMessageHandler(server.ab());// set the player send message handler
        // initialise worldedit and send it worldedit
        try {
            Class cls = Class.forName("com.sk89q.worldedit.WorldEdit");
            if(cls != null) {
                EduServerSettings.getS().worldEdit = new Edu_WE_WorldEdit(EduServerSettings.getS().pathWorldEditFile, server.ab());// initilise worldedit
                EduServerSettings.getS().worldEditFound = true;
            }
        }catch (ClassNotFoundException e) {
            System.out.println("Could not initialize worldEdit: " + e );  // For debugging, in case something goes wrong.
            e.printStackTrace(); 
            EduServerSettings.getS().worldEdit = null;
            EduServerSettings.getS().worldEditFound = false;
        } catch (Exception e) {
            System.out.println("Could not initialize worldEdit: " + e );  // For debugging, in case something goes wrong.
            e.printStackTrace(); 
            EduServerSettings.getS().worldEdit = null;
            EduServerSettings.getS().worldEditFound = false;
        }
        if (server.a("motd", "A Minecraft Server").equals("A Minecraft Server")) {// Set the Motd if is not set by user
            server.p("MinecraftEdu Server");
        }

        //MinecraftEdu Custom Server
        server.m(EduServerSettings.getS().pathTmpWorld);
        String overrideTmpWorld = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathAldaRenFile, "override-tmpworld");
        if (overrideTmpWorld != null) {
            if (!overrideTmpWorld.trim().equals("")) {
                server.m(overrideTmpWorld);
            }
        }
        //MInecraftEdu Custom Map Height
        EduEnums.MAP_HEIGHT = server.Z();//we need this to know how high the map is
        return false;
    }
    
    /**
     * EduReason: To check the login data of a connecting client
     * 
     * @param netloginhandler: netLoginHandler Instance
     * @param loginPacket: Packet that contains the edudata 
     * @return: False if method in mc should still be executed. True if not
     */
    public boolean netloginhandler_preHandleLogin(gx netloginhandler, bu loginPacket) {
        EduLoginData edud = loginPacket.eduServerData;
        String serverPass = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathAldaRenFile, "password");
        if (serverPass == null) serverPass = "";

        // First check if client has matching protocol version. Keep following disconnect
        // message in English.
        if (edud.eduProtocolVersion != EduServerSettings.getS().protocolVersion) {// check if client has matching protocol version.
            netloginhandler.a("Wrong version (" + edud.eduProtocolVersion + ")! Server is using " + EduServerSettings.getS().version + " (" + EduServerSettings.getS().protocolVersion  + ")");
            return true;
        } else {                                             // store alias name from the received packet
            if (edud.playerAlias != null && !edud.playerAlias.trim().equals("")) {
                // check if that alias already exists on this server
                String [] playerlist = mcServer.eduGetServerConfigManager().eduGetPlayerAliasList();
                boolean nickNameExistingOnServer = false;
                for (int i=0;i<playerlist.length;i++) {
                    if (playerlist[i].equals(edud.playerAlias)) {
                        // alias already exits on this server, disconnect
                        netloginhandler.a(ak.a().b("netLoginHandler.nicknameTaken"));
                        nickNameExistingOnServer = true;
                        break;
                    }
                }
                if (nickNameExistingOnServer) {          // alias was found in namelist, it already exists, disconnect done
                    return true;
                } else {                                 // not found in one of the lists, so it's alright to use it
                    // check and disconnect if admin does not send correct password
                	if ((edud.isAdmin)&&(!edud.encryptedServerPassword.equals(serverPass))) {
                		netloginhandler.a("EduWrongTeacherPassword");
                		return true;
                	}
                    // when the alias is unique on this server, check if an old entityplayermp
                    // of same player still exists, and delete it
                	if (edud.isAdmin == true) {
                		mcServer.eduGetServerConfigManager().b(edud.playerAlias);    // delete pending old players with same name from teacher list
                	} else {
                		mcServer.eduGetServerConfigManager().c(edud.playerAlias);    // delete pending old players with same name from student list
                	}
                    netloginhandler.lastEduLoginData = edud;// keep it for DoLoginCreateCharacter
                    return false;
                }
            } else {                                     // alias name cannot be empty
                netloginhandler.a("Alias name cannot be empty.");// the parameter has to be an English parameter, since its the netloginhandler, and the clientlanguage first has to be determined...
                return true;
            }
        }
    }
    
    /**
     * EduReason: To set variables needed to create the character and the players avatar
     * 
     * @param entityplayermp: entityplayrmp Instance
     * @param edulogindata: where relevant data is stored for above purpose
     * @return: False if method in mc should still be executed. True if not
     */
    public boolean netloginhandler_preDoLoginCreateCharacter(gu entityplayermp, EduLoginData edulogindata) {
        entityplayermp.playerSkin = edulogindata.playerSkin;
        entityplayermp.playerIsAdmin = edulogindata.isAdmin;
        entityplayermp.playerUseCustomSkinFromURL = edulogindata.customSkinFromURL;
        entityplayermp.playerOriginalUsername = edulogindata.playerOriginalUsername;
        entityplayermp.bJ = edulogindata.playerAlias;          // overwrite playername with alias name
        return false;
    }
    
    /**
     * MinecraftEdu hook; Method is called after method in mc and is in netLoginHandler
     * Purpose: Send Teacher Settings to client 
     * @param entityplayermp: entityplayrmp Instance
     * @param netHandler: gz (Network Handler Server)
     * @return: False if method in mc should still be executed. True if not
     */
    public boolean netloginhandler_postDoLoginCreateCharacter(gu entityplayermp, gz netHandler) {
        //Currently sending textures
        new EduThreadSendTexturesToClient(entityplayermp, new File(EduServerSettings.getS().pathMapTexturesFile), true);// send texture packet to client, this is threaded
        netHandler.b(new EduPacketEduStates());// send the game states to the clients
        netHandler.b(new EduPacketFreezePlayer(EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed())); // And immediately send freeze command
        //sendSettingsToClient
        netHandler.b(new EduPacketAssignment(EduServerSettings.getS().settingsWorldHandler.getAssignmentTitle(), EduServerSettings.getS().settingsWorldHandler.getAssignmentDescription()));
        
        // EduReason: Set game mode when student joins (important for someone who joined later, while the clients already got a player change game mode packet
        if(EduServerSettings.getS().settingsWorldHandler.getGameCreativeModeEnabled()){                  //check Game mode set to creative
            entityplayermp.eduGetItemInWorldManager().a(uy.CREATIVE);
            entityplayermp.a.b(new cj(3, uy.CREATIVE.e));
        } else {
            if(EduServerSettings.getS().settingsWorldHandler.getWorldRealismEnabled()){              //check Game mode set to survival
                entityplayermp.eduGetItemInWorldManager().a(uy.SURVIVAL);
                entityplayermp.a.b(new cj(3, uy.SURVIVAL.e));
            } else {                                                    //Game mode set to edu
                entityplayermp.eduGetItemInWorldManager().a(uy.EDU);
                entityplayermp.a.b(new cj(3, uy.EDU.e));
            }
        }

        // EduReason: Let client know it's own player alias and serverLanguage
        entityplayermp.sendEduServerMessage("clientLogin alias "+entityplayermp.getName()); // let client know it's own player alias
        entityplayermp.sendEduServerMessage("clientLogin isAdmin "+((entityplayermp.b.eduGetServerConfigManager().eduIsOp(entityplayermp.getName()))));
        entityplayermp.sendEduServerMessage("clientLogin serverLanguage "+EduServerSettings.getS().getLang());

        // EduReason: Tell the new client which players are spectating
        try {
            String[] playerlist = mcServer.eduGetServerConfigManager().eduGetPlayerAliasList(); // get alias list
            List entityList = new ArrayList();
            for (int i=0;i<playerlist.length;i++) {          // collect the player entities of all aliases
                entityList.add(mcServer.eduGetServerConfigManager().f(playerlist[i])); // get playermp object from player name
            }
            for (int i=0;i<entityList.size();i++) {
                if (((gu) entityList.get(i)).playerabilities.spectate) {
                    mcServer.eduGetServerConfigManager().sendPacketToPlayer(entityplayermp.getName(), new di(((gu) entityList.get(i)).k));// send spectate packet to client
                }
            }
        } catch (Exception e) {}                             // ignore

        return false;
    }
    /**
     * Method to handle Moving/Other Player Movements in a map that have special functions on the block that they're on. 
     * Includes: Boundary / BlockBorder
     * Includes: DialogBlocks
     * Includes: TeleportBlocks
     * @param flyingPacket: cx (netServerHandler Packet for x,y,z and stance movement for player
     * @param playerEntity: gu (Netserverhandler player)
     * @param lastPosX: double lastPos X
     * @param lastPosY: double lastPos Y
     * @param lastPosZ: double lastPos Z
     * @return: False if method in mc should still be executed. True if not
     */
    //call for every position the player walks on
    public boolean netserverhandler_preHandleFlying(cx flyingPacket, gu playerEntity, double lastPosX, double lastPosY, double lastPosZ){
        gr worldserver = mcServer.getWorldManager(playerEntity.bK);
        if ((flyingPacket.a != 0)&&(flyingPacket.b != 0)&&(flyingPacket.c != 0)) {
            int xPosI = ih.c(flyingPacket.a);
            int zPosI = ih.c(flyingPacket.c);
            for (int i=-64; i<EduEnums.MAP_HEIGHT; i++) {
                // For Boundary/BlockBorder awareness
                if(!mcServer.eduGetServerConfigManager().eduIsOp(playerEntity.getName())){
                    if (worldserver.a(xPosI, i, zPosI) == aig.blockBorder.ca) {
                        // teleport back to last allowed location
                        playerEntity.a.eduTeleportPlayerTo(lastPosX, lastPosY, lastPosZ, playerEntity.z, playerEntity.A);
                        playerEntity.c(ak.a().b("NetServerHandler.YouCantGoThere"));
                    }
                }
                if (worldserver.a(xPosI, i, zPosI) == aig.blockDialogMessage.ca) {// is it a dialog block?
                    if ((i < flyingPacket.b)&&((flyingPacket.b - i) < 5)) {// player above block, not more than 5 blocks above the block(not to trigger over massive walls)?
                        // teleport player
                        EduBlockDialogMessage.teleportPlayerToDirection(playerEntity, xPosI, i, zPosI);
                        // open dialog gui
                        if (EduBlockDialogMessage.getTeleportDistance(xPosI, i, zPosI)!=0) {// not if dialog is 0 block arrow
                            EduBlockDialogMessage.openDialogGUI(playerEntity, xPosI, i, zPosI);
                        }
                    }
                }
                if (worldserver.a(xPosI, i, zPosI) == aig.blockTeleport.ca) {// is it a teleport block?
                    if ((i < flyingPacket.b)&&((flyingPacket.b - i) < 5)) {// player above block 
                        // create coordinate string
                        String coordinates = Integer.toString(xPosI)+"."+Integer.toString(i)+"."+Integer.toString(zPosI);
                        EduBlockTeleport.teleportPlayerIfOneAllowedLocation(playerEntity, coordinates, mcServer);// teleport player  
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Purpose: block protection, check if the player can dig at the position of the packet
     * @param digPacket: de, packet from client containing digging data
     * @param playerEntity: gu (player entity mp)
     * @return: False if method in mc should still be executed. True if not
     */
    public boolean netserverhandler_preHandleBlockDig(de digPacket, gu playerEntity) {
        return !EduServerFunctions.checkIfCanDigHere(playerEntity, digPacket.a, digPacket.b, digPacket.c);
    }
    
    /**
     * Purpose: Undo list and digging several blocks at once
     * 1: Set local vars i,j,k to the depending values of the digpacket
     * 2: Only continue if the dig is finished or the block is already removed
     * 3: Create undo container and add the dug block and the block behind it
     * 4: Remove further blocks in facing direction as many as the player's dig amount, adding them to the undo container
     * @param digPacket: de, packet from client containing digging data
     * @param playerEntity: gu (player entity mp)
     * @param origBlockID: int id of the block before making changes
     * @param origBlockMeta: int meta of the block before making changes
     * @return: False if method in mc should still be executed. True if not
     */
    public boolean netserverhandler_postHandleBlockDig(de digPacket, gu playerEntity, int origBlockID, int origBlockMeta) {
        int i = digPacket.a;
        int j = digPacket.b;
        int k = digPacket.c;
        int dim = playerEntity.bK;
        
        if (playerEntity.bK == -1) {
            dim = 1;
        } else if (playerEntity.bK == 1) {
            dim = 2;
        }
        if ((digPacket.e == 2)||(mcServer.eduGetWorldServer()[dim].a(i, j, k) == 0)) {
            // Counter
            int removed = 0;
            int[] pos = new int[3];
            int[] nextPos = new int[3];
            pos[0] = i;
            pos[1] = j;
            pos[2] = k;
            pos = EduServerFunctions.determineFacingAndReturnCoordinateReversed(pos[0], pos[1], pos[2], digPacket.d);
            EduBlockContainer nextStore = playerEntity.playerabilities.undoDigList.getNewUndoContainer();// create a new undo container
            nextStore.addBlockToList(i, j, k, origBlockID, origBlockMeta, dim); // add the dug block
            nextStore.addBlockToList(pos[0],pos[1],pos[2],mcServer.eduGetWorldServer()[dim].a(pos[0],pos[1],pos[2]),mcServer.eduGetWorldServer()[dim].g(pos[0],pos[1],pos[2]), dim);// add the next block in facing direction
            playerEntity.eduGetItemInWorldManager().a(i, j, k);
            int amount = playerEntity.playerabilities.getDigBlocksAmount()-1;
            pos[0] = i;
            pos[1] = j;
            pos[2] = k;
            for (removed = 0; removed < amount; removed++) {            // destroy so many blocks from the list as the value playerEntity.playerabilities.getDigBlocksAmount() is
                pos = EduServerFunctions.determineFacingAndReturnCoordinateReversed(pos[0], pos[1], pos[2], digPacket.d);// get next block to remove
                // List Format: i(current), j(current), k(current), i(next), j(next), k(next), i(next again)...
                nextPos = EduServerFunctions.determineFacingAndReturnCoordinateReversed(pos[0], pos[1], pos[2], digPacket.d);// and again to get next coordinate to write into list
                nextStore.addBlockToList(nextPos[0],nextPos[1],nextPos[2],mcServer.eduGetWorldServer()[dim].a(nextPos[0],nextPos[1],nextPos[2]),mcServer.eduGetWorldServer()[dim].g(nextPos[0],nextPos[1],nextPos[2]), dim);
                playerEntity.eduGetItemInWorldManager().EduSetRemoveBlock(pos[0],pos[1],pos[2]);// destroy next block
            }
        }
        return false;
    }
    
    /**
     * Purpose: Desertification (Replaces ground blocks with Steppe Sand)
     * 1: Initialise vars
     * 2: Loop for finding a ground block beside the leaf
     * 2.1: Set x and z offset
     * 2.2: Loop for each block from source block down
     * 2.3: After two ground blocks are found, change the next ground block to steppe sand and stop
     * 3: Stop after 5 checks
     * @param world: up (mc), world object of leaves
     * @param x: x position of leaf
     * @param y: y position of leaf
     * @param z: z position of leaf
     * @return: False if method in mc should still be executed. True if not
     */
    public boolean blockleaves_preBlockRemoval(up world, int x, int y, int z) {
        //EduReason: Desertification
        if(EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled() == true){
            Random random = new Random();
            Boolean stopPlacing = false;
            int xOffset = 0;
            int zOffset = 0;
            int depth = 0;
            int groundFound = 0;
            int maxChecks = 0;
            
            while(stopPlacing == false){                                                            //While loop until place is found
                if(random.nextInt(2) == 0){                                                         //Find out length of x offset
                    xOffset = 1;
                }
                if(random.nextInt(2) == 0){                                                         //Find out length of z offset
                    zOffset = 1;
                }
                if(random.nextInt(2) == 0 && xOffset > 0){                                          //Chance of changing the x offset to negative
                    xOffset = -xOffset;
                }
                if(random.nextInt(2) == 0 && zOffset > 0){                                          //Chance of changing the z offset to negative
                    zOffset = -zOffset;
                }

                for (depth=0; depth<15; depth++){                              //Loops through the fifteen most top blocks
                    if(groundFound == 2){                                                           //if two ground blocks found
                        if((world).a(x + xOffset, y - depth, z+zOffset) == 2||(world).a(x + xOffset, y - depth, z + zOffset) == 3||(world).a(x + xOffset, y - depth, z+zOffset) == 13){// change that ground block to steppe sand
                            (world).e(x + xOffset, y - depth, z+zOffset, (aig.blockSteppeSand.ca));
                            depth = (15+1);                                                  //Set it to more than 15 (to break out of loop)
                            stopPlacing = true;                                                     //Break out of domain loop
                        }
                    }else                                                                           //Otherwise count the ground blocks
                        if((world).a(x + xOffset, y - depth, z+zOffset) != 0){
                        if((world).a(x + xOffset, y - depth, z+zOffset) == 2||(world).a(x + xOffset, y - depth, z + zOffset) == 3||(world).a(x + xOffset, y - depth, z+zOffset) == 13){
                            groundFound = groundFound + 1;
                        }
                    }
                }
                if(maxChecks == 5){                                                                 //After 5 checks
                    stopPlacing = true;                                                             //Break out of domain loop
                }                                                                                   
                maxChecks++;
                xOffset = 0;                                                                        //Set for use in next run
                zOffset = 0;
                depth = 0;
                groundFound = 0;
            }            
        }
        //EduReason End
        return false;
    }

    /**
     * Purpose: tropification (Replaces blocks below the leaf with Steppe Dirt)
     * Only done in a short time window of the day
     * 1: setup vars
     * 2: Set x and z offset
     * 3: Check the 10 blocks below and change matching blocks and steppe sand to steppe dirt
     * 4: Stop after 10 checks
     * @param world: up (mc), world object of leaves
     * @param x: x position of leaf
     * @param y: y position of leaf
     * @param z: z position of leaf
     * @param random: random object for random numbers
     * @return: False if method in mc should still be executed. True if not
     */
    public boolean blockleaves_preUpdateTick(up world, int x, int y, int z, Random random) {
        //EduReason: Tropification
        if((world.D() % 24000L > 1000L &&  world.D() % 24000L < 1500L)&& EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled() == true){
            Boolean stopPlacing = false;
            int xOffset = 0;
            int zOffset = 0;
            int depth = 0;
            int maxChecks = 0;
            
            while(stopPlacing == false){                                                            //While loop until place is found
                if(random.nextInt(2) == 0){                                                         //Find out length of x offset
                    xOffset = 1;
                }
                if(random.nextInt(2) == 0){                                                         //Find out length of z offset
                    zOffset = 1;
                }
                if(random.nextInt(2) == 0 && xOffset > 0){                                          //Chance of changing the x offset to negative
                    xOffset = -xOffset;
                }
                if(random.nextInt(2) == 0 && zOffset > 0){                                          //Chance of changing the z offset to negative
                    zOffset = -zOffset;
                }

                for (depth=0; depth<10; depth++){                              //Loops through the ten most top blocks
                    if(world.a(x + xOffset, y - depth, z+zOffset) == aig.E.ca||world.a(x + xOffset, y - depth, z + zOffset) == aig.blockSteppeSand.ca){// change that block to steppe dirt
                        world.d(x + xOffset, y - depth, z+zOffset, aig.blockSteppeDirt.ca, 0);
                    }
                }
                if(maxChecks == 10){                                                                 //After 10 checks
                    stopPlacing = true;                                                             //Break out of domain loop
                }
                maxChecks++;
                xOffset = 0;                                                                        //Set for use in next run
                zOffset = 0;
                depth = 0;
                }          
        }
        return false;
    }
    
    public boolean itemmonsterplacer_preOnItemUse(rj itemStack) {
        // prevent using animal grower when animals disabled
        // EduReason: Animals
        boolean returnBoolean = false;
        int placedID = itemStack.j();
        if (!(EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled())) {// is animals disabled?
            for (int curAnimalID : EduEnums.ANIMALS) {  // go through list of animals
                if (curAnimalID == placedID) {           // found it
                    returnBoolean = true;
                    break;
                }
            }
        }
        if (returnBoolean == true) {
            return true;                                 // return
        }
        // prevent using animal grower / mob spawner when monsters disabled
        // EduReason: Mobs
        if (!(EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled())) {// are monsters disabled?
            for (int curMonsterID : EduEnums.MOBS) {    // go through list of monsters
                if (curMonsterID == placedID) {      // found it
                    returnBoolean = true;
                    break;
                }
            }
        }
        if (returnBoolean == true) {
            return true;                                 // return
        }
        return false;
    }
    
    public boolean entityminecart_preOnHit(je damageSource, double x, double y, double z) {
        // EduReason: Prevent destroying where the player can't dig
        int xPos = ih.c(x);
        int yPos = ih.c(y);
        int zPos = ih.c(z);
        if ((damageSource.g() instanceof gu)&&(!EduServerFunctions.checkIfCanDigHere((gu) damageSource.g(), xPos, yPos, zPos))) {                   // prevent destroying in some cases
            return true;
        }
        return false;
    }
    
    public boolean entitypainting_preOnHit(je damageSource, double x, double y, double z) {
        // EduReason: Prevent destroying where the player can't dig
        int xPos = ih.c(x);
        int yPos = ih.c(y);
        int zPos = ih.c(z);
        if ((damageSource.g() instanceof gu)&&(!EduServerFunctions.checkIfCanDigHere((gu) damageSource.g(), xPos, yPos, zPos))) {                   // prevent destroying in some cases
            return true;
        }
        return false;
    }
      
    /**
     * Purpose: start the serverTool after shutdown
     * 1: If serverTool has to be started after shutdown
     * 2: Start the serverTool jar from the parent of the current directory
     * @return: False if method in mc should still be executed. True if not
    */
    public boolean MinecraftServer_postShutdown(){
        if(EduServerTemp.getS().startServerToolAfterShutdown){                                   // startServerToolAfterShutdown=true: Opens serverTool automaticly when shutdown server
            EduServerFunctions.startExternalJarProgram(new File(EduServerSettings.getS().pathCurrentDir).getParent(), EduServerSettings.getS().fileServerToolJar);
        }
        return false;
    }
    
    /**
     * Purpose: Let WorldEdit handle commands of players and block banned commands
     * @param sender: r, object of an executioner (Commandblock / entityplayerMP)
     * @param command: String command
     * @return: False if method in mc should still be executed. True if not
     */
    public boolean CommandHandler_preExecuteCommand(r sender, String command) {
        try {                                               // Only entityplayermp worldedit actions are handled
            if (sender instanceof gu && EduServerSettings.getS().worldEditFound) {
                String[] argArrayWorldEdit = command.split(" ");
                Edu_WE_LocalPlayer localplayer =  EduServerSettings.getS().worldEdit.createLocalPlayer((gu) sender);
                if (localplayer!=null) {
	                if (EduServerSettings.getS().worldEdit.getWorldEdit().handleCommand(localplayer, argArrayWorldEdit)) {
	                    return true;
	                }
                }
            }
        } catch (Exception e) {// Print out exception if execution fails
            System.out.println("Problem handling WorldEdit command: "+e.getMessage());
        }
        if (EduServerFunctions.isCommandBanned(command)) {
            sender.a("Server has banned this command: "+command);
            return true;
        }
        return false;
    }
    
    /**
     * Register the edu commands to the mc command manager
     * @param commandManager - the command manager
     * @return - False if method in mc should still be executed. True if not
     */
    public boolean ServerCommandManager_postRegisterCommands(fo commandManager) {
        commandManager.a(new EduCmdBuild());
        commandManager.a(new EduCmdDialogBlock());
        commandManager.a(new EduCmdGeneral());
        commandManager.a(new EduCmdTeleport());
        commandManager.a(new EduCmdTeleportBlock());
        commandManager.a(new EduCmdUser());
        return false;
    }
    /**
    * Configures the player capabilities for the EDU game type
    * 
    * @param gameType the gametype to check
    * @param capabilities the player's capabilities to modify
    * @return True if this hook succeeded and overrode the vanilla stuff
    */
 public boolean enumGameType_preConfigurePlayerCapabilitiesInGamemode(uy gameType, oe capabilities) {
	 //Only the EDU game type is handled here
	 if (gameType == uy.EDU) {
		 capabilities.c = false;
		 capabilities.d = false;
		 capabilities.a = true;
		 return true;
	 }
	 return false;
 }

     /**
        * On publish for LogOutputHandler
        * @param log - LogRecord for message to translate
        */
       public boolean guilogoutputhandler_prePublish(LogRecord log) {
           String msg   = log.getMessage();
           ak translator = ak.a();

           /*
            * *********************************************** SERVER START-UP    
            * **********************************************
            */
         
           //Starting minecraft server version [1]
           if(msg.startsWith("Starting minecraft server version")){
               msg = msg.replace("Starting minecraft server version", translator.b("minecraftServer.startingServerVersion"));
           }

           //Loading properties [2]
           if(msg.startsWith("Loading properties")){
           		msg = msg.replace("Loading properties", translator.b("minecraftServer.loadingProperties"));
           }
        
           //Default game type [3]
           if (msg.startsWith("Default game type: ")){
              msg = msg.replace("Default game type: ", translator.b("minecraftServer.defaultGameType"));
           }
        
           //Generating keypair [4]
           if(msg.startsWith("Generating keypair")){
               msg = msg.replace("Generating keypair", translator.b("minecraftServer.GenerateKeyPair"));
           }
         
           //Starting Minecraft server on [5]
           if (msg.startsWith("Starting Minecraft server on ")){
              msg = msg.replace("Starting Minecraft server on ", translator.b("minecraftServer.startingServerOn"));
           }
           
           //Preparing level [6]
           if(msg.startsWith("Preparing level \"")){
              msg= msg.replace("Preparing level \"", translator.b("minecraftServer.preparingLevel"));
           }
           
           //Preparing start region for level [7]
           if (msg.startsWith("Preparing start region for level")){
              msg= msg.replace("Preparing start region for level", translator.b("minecraftServer.preparingRegion"));
           }
         
           //Done ( [8]
           if(msg.startsWith("Done (")){
           	msg= msg.replace("Done (", translator.b("minecraftServer.done"));
           }
           
           //)! For help, type "help" or "?" [9]
           if(msg.contains(")! For help, type \"help\" or \"?\"")){
           	msg = msg.replace(")! For help, type \"help\" or \"?\"", translator.b("minecraftServer.help"));
           }
         
           //Turned on world auto-saving [10]
           if (msg.contains("Turned on world auto-saving")){
              msg  = msg.replace("Turned on world auto-saving", translator.b("minecraftServer.AutoSavingOn")); 
           }
           
           //issued server command: [11]
           if (msg.contains("issued server command: ")){
              msg = msg.replace("issued server command: ", translator.b("netServerHandler.issued"));
           }
         
           //Banned player ip [12]
           if(msg.contains("Banned player ip")){
           	msg = msg.replace("Banned player ip", translator.b("minecraftServer.IPBanned"));
           }
        
           //Banned IP address [13]
           if (msg.contains("Banned IP address")){
              msg = msg.replace("Banned IP address", translator.b("minecraftServer.IPBanned"));
           }
         
           //Started debug profiling [14]
           if (msg.contains("Started debug profiling")){
              msg = msg.replace("Started debug profiling", translator.b("minecraftServer.debugStart")); 
           }
           
           //Stopped debug profiling after [15]
           if (msg.contains("Stopped debug profiling after")){
              msg= msg.replace("Stopped debug profiling after", translator.b("minecraftServer.debugStop")); 
           }
           
           //seconds [16]
           if (msg.contains("seconds")){
              msg = msg.replace("seconds", translator.b("minecraftServer.debugStop2")); 
           }
         
           //De-opped [17]
           if (msg.contains("De-opped")){
              msg= msg.replace("De-opped", translator.b("minecraftServer.deOpped")); 
           }
           
           //kicked [18]
           if (msg.contains("kicked ")){
              msg= msg.replace("kicked ", translator.b("minecraftServer.kicked")); 
           }
         
           //from the game [19]
           if(msg.contains("from the game")){
           	msg = msg.replace("from the game", translator.b("minecraftServer.kicked2"));
           }
           
           //moved wrongly! [20]
           if(msg.contains("moved wrongly!")){
           	msg = msg.replace("moved wrongly!", translator.b("minecraftServer.wrongMovement"));
           }
         
           //Given [21]
           if (msg.contains("Given")){
             msg = msg.replace("Given", translator.b("minecraftServer.givenItem"));
           }
         
           //Set own game mode [22] (includes space)
           if (msg.contains("Set own game mode")){
              msg = msg.replace("Set own game mode", translator.b("minecraftServer.setOwnGameMode") + " ");
           }
           
           //logged in with entity id [23]
           if(msg.contains("logged in with entity id ")){
           	msg = msg.replace("logged in with entity id ", translator.b("minecraftServer.loggedIn"));
           }
        
           //to [24]
           if (msg.contains(" to")){
              msg = msg.replaceAll(" to\\b", java.util.regex.Matcher.quoteReplacement(translator.b("minecraftServer.removeTo"))); 
           }
         
           //**** FAILED TO BIND TO PORT! [25]
           if(msg.contains("**** FAILED TO BIND TO PORT!")){
           	msg = msg.replace("**** FAILED TO BIND TO PORT!", translator.b("minecraftServer.failedToBindPort"));
           }
         
           //The exception was: [26]
           if(msg.startsWith("The exception was:")){
           	msg = msg.replace("The exception was:", translator.b("minecraftServer.exceptionWas"));
           }
        
           //Address already in use: [27]
           if(msg.contains("Address already in use:")){
           	msg = msg.replace("Address already in use:", translator.b("minecraftServer.serverErrorOccured"));
           }
        
           //Perhaps a server is already running on that port? [28]
           if(msg.contains("Perhaps a server is already running on that port?")){
           	msg = msg.replace("Perhaps a server is already running on that port?", translator.b("minecraftServer.serverAlreadyRunning"));
           }
        
           //An unknown error occurred while attempting perform this command [29]
           if(msg.contains("An unknown error occurred while attempting perform this command")){
               msg = msg.replace("An unknown error occurred while attempting perform this command", translator.b("minecraftServer.serverErrorOccured"));
           }

           //lost connection [30]
           if(msg.contains("lost connection")){
           	msg = msg.replace("lost connection", translator.b("minecraftServer.connectionLost"));
           }

           //disconnect.quitting [31]
           if(msg.contains("disconnect.quitting")){
           	msg = msg.replace("disconnect.quitting", translator.b("disconnect.quitting"));
           }
        
           //disconnect.spam [32]
           if(msg.contains("disconnect.spam")){
           	msg = msg.replace("disconnect.spam", translator.b("disconnect.spam"));
           }
        
           //gameMode.minecraftedu [33]
           if(msg.contains("gameMode.minecraftedu")){
           	msg = msg.replace("gameMode.minecraftedu", translator.b("serverGui.enableCreative"));
           }
        
           //disconnect.genericReason [34]
           if(msg.contains("disconnect.genericReason")){
           	msg = msg.replace("disconnect.genericReason", translator.b("disconnect.genericReason"));
           }
        
           //Unbanned player [35]
           if(msg.contains("Unbanned player")){
           	msg = msg.replace("Unbanned player", translator.b("minecraftServer.Unban"));
           }
        
           //Turned off world auto-saving [36]
           if(msg.contains("Turned off world auto-saving")){
           	msg = msg.replace("Turned off world auto-saving", translator.b("minecraftServer.AutoSavingOff"));
           }
         
           //Saved the world [37]
           if(msg.contains("Saved the world")){
           	msg = msg.replace("Saved the world", translator.b("minecraftServer.Saved"));
           }
        
           //Unbanned IP address [38]
           if(msg.contains("Unbanned IP address")){
           	msg = msg.replace("Unbanned IP address", translator.b("minecraftServer.IPUnbanned"));
           }
        
           /*
           *   MISC
           */
         
           //Cant keep up [39]
           if(msg.startsWith("Can't keep up! Did the system time change, or is the server overloaded?")){
           	msg = msg.replace("Can't keep up! Did the system time change, or is the server overloaded?", translator.b("minecraftServer.CantKeepUp"));
           }
        
          //Date [40]
           if(msg.contains("Date:")){
              msg = msg.replace("Date:", translator.b("minecraftServer.Date"));
           }
    
          //This server is using MinecraftEdu [41]
           if(msg.startsWith("This server is using MinecraftEdu")){
           	msg = msg.replace("This server is using MinecraftEdu", translator.b("minecraftServer.ServerInfo"));
           }
    
          //January [42]
           if (msg.contains("Jan")){
               msg = msg.replace("Jan", translator.b("minecraftMonths.Jan")); 
           }
         
           //February [43]
           if (msg.contains("Feb")){
               msg = msg.replace("Feb", translator.b("minecraftMonths.Feb")); 
           }
         
           //March [44]
           if (msg.contains("Mar")){
               msg = msg.replace("Mar", translator.b("minecraftMonths.Mar")); 
           }
         
           //April [45]
           if (msg.contains("Apr")){
               msg = msg.replace("Apr", translator.b("minecraftMonths.Apr")); 
           }
         
           //May [46]
           if(msg.contains("May")){
           	msg = msg.replace("May", translator.b("minecraftMonths.May"));
           }
        
           //June [47]
           if (msg.contains("Jun")){
               msg = msg.replace("Jun", translator.b("minecraftMonths.Jun")); 
           }
         
           //July [48]
           if (msg.contains("Jul")){
               msg = msg.replace("Jul", translator.b("minecraftMonths.Jul")); 
           }
         
           //August [49]
           if (msg.contains("Aug")){
               msg = msg.replace("Aug", translator.b("minecraftMonths.Aug")); 
           }
         
           //September [50]
           if (msg.contains("Sep")){
               msg = msg.replace("Sep", translator.b("minecraftMonths.Sep")); 
           }
         
           //October [51]
           if (msg.contains("Oct")){
               msg = msg.replace("Oct", translator.b("minecraftMonths.Oct")); 
           }
         
           //November [52]
           if (msg.contains("Nov")){
               msg = msg.replace("Nov", translator.b("minecraftMonths.Nov")); 
           }
         
           //December [53]
           if(msg.contains("Dec")){
           	msg = msg.replace("Dec", translator.b("minecraftMonths.Dec"));
           }
      
       
          log.setMessage(msg);
          return false;
       }
    
    /**
     * Returns the static instance of EduServerHooks
     * @return the EduServerHooks instance
     */
    public static EduServerHooks getS(){
        if(singleton == null){
            singleton = new EduServerHooks();
        }
        return singleton;
    }

    /**
     * Initialize the instance with the current mc server instance
     * @param mcServer
     */
    public void init(MinecraftServer mcServer) {
        this.mcServer = mcServer;
    }
    
    //Used to prevent cloning of instance
    @Override
    public Object clone() throws CloneNotSupportedException{
        throw new CloneNotSupportedException();
    }
    
    //Singleton, use getS()
    private EduServerHooks() {
    }
    
    private static EduServerHooks singleton;
    }
