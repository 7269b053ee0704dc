/*
 * Defines the string constants that name commands. These are the packet names a client sends so
 * the server runs a command, the group prefixes for the chat commands /educommand, /edubuild,
 * /eduteleport, /eduteleportblock, /edudialogblock and /eduuser, and the subcommand names used
 * after each prefix. Each group prefix ends in a space, so a full command line is the prefix
 * concatenated with a subcommand name. The ORIG_CMD_ constants are not literals: they are filled
 * in once, when the class is initialized, by constructing an object of each listed class and
 * passing it to getOrigCmdName.
 */
package unnamed;

/**
 * Holds only static members, so values are read as EduCommandEnums.NAME with no instance; the
 * implicit public constructor still exists but is not needed.
 */
public class EduCommandEnums
{
    // different commands => different targets

    // packets sent by client (for executing commands on server)
	public final static String CLIENT_CMD_LOGIN = "clientLogin";
	/**
	 * Client packet names are plain case-sensitive strings; for example "clientBuildfill" and
	 * "clientBuildfillpos" differ only by the suffix, so an exact comparison is needed to tell
	 * them apart.
	 */
	public final static String CLIENT_CMD_BUILDFILL = "clientBuildfill";
    public final static String CLIENT_CMD_BUILDFILLPOS = "clientBuildfillpos";
    /**
     * Its value is the dialog block group's settings subcommand, openDialogGuiSettings, with
     * "client" put in front and its first letter upper-cased.
     */
    public final static String CLIENT_CMD_OPENDIALOGBLOCKSETTINGSGUI = "clientOpenDialogGuiSettings";
    /**
     * Built the same way from the teleport block group's openTeleportGuiSettings subcommand.
     */
    public final static String CLIENT_CMD_OPENTELEPORTBLOCKSETTINGSGUI = "clientOpenTeleportGuiSettings";
	public final static String CLIENT_CMD_TELEPORTACTIVATED = "clientTeleportactivated";
	/**
	 * Unlike the other client packet names, this value has no "client" prefix.
	 */
	public final static String CLIENT_CMD_CHANGEINVENTORYSLOT = "changeinventoryslot";
    /**
     * Deprecated, so code that uses CLIENT_CMD_HOMECOORDINATES gets a compiler warning, but the
     * constant is still defined and usable.
     */
    @Deprecated
    public final static String CLIENT_CMD_HOMECOORDINATES = "clientHomecoordinates";

	// commands for prefix "/educommand"
	//
	// Commands types (so far):
	// * world changes (global)
	// * student settings (global)
	// * permissions (global)
	// * ...
	public final static String GROUP_GENERAL = "/educommand ";

	// * world changes (global):
	public static final String CMD_REMOVEALLITEMS = "removeallitems";
	// Fast DayShift
	public static final String CMD_TIMESPEED = "timeSpeed";
	public static final String CMD_MUTEALLSTUDENTS = "muteAllStudents";

	// * student settings (global)
	// Teleporation in the world
	public static final String CMD_STUDENTSCANTELEPORT = "studentsCanTeleport";
	/**
	 * The values in this group use camel case, such as "studentsCanUnstuck", so a case-sensitive
	 * match needs exactly this spelling.
	 */
	public static final String CMD_STUDENTSCANUNSTUCK = "studentsCanUnstuck";
	public static final String CMD_WEATHEREFFECTS = "weatherEffects";
	public static final String CMD_FIRETNT = "fireTnt";
	public static final String CMD_DESERTIFICATION = "desertification";
	public static final String CMD_TROPIFICATION = "tropification";
	// Permissions for mining and placing blocks for students
	public static final String CMD_STUDENTBUILD = "studentBuild";
    public static final String CMD_REALISM = "realism";
    public static final String CMD_MONSTERS = "monsters";
    public static final String CMD_ANIMALS = "animals";
    public static final String CMD_WHOIS = "whois";
    public static final String CMD_RANDOM = "random";
    
	// * permissions (global)
	public static final String CMD_NETHER = "nether";
	public static final String CMD_PVP = "pvp";
	public static final String CMD_FREEZEALLSTUDENTS= "freezeAllStudents";
	public static final String CMD_ENABLECREATIVEMODE= "enableCreativeMode";
	/**
	 * This subcommand value contains a hyphen, unlike the other subcommand names in this group.
	 */
	public static final String CMD_GIVEALL= "give-all";

	// commands for prefix "/edubuild"
	public final static String GROUP_BUILD = "/edubuild ";

	/**
	 * The value is just "place", which is shorter than the constant's name, so a search for the
	 * string will not find "placeamount".
	 */
	public static final String CMD_PLACEAMOUNT = "place";
	public static final String CMD_DIGAMOUNT = "digamount";
	public static final String CMD_NEWBUILDMODEACTIVATED = "newbuildmodeactivated";
	public static final String CMD_BUILDFILL = "buildfill";
	// * student settings (local)
	public final static String CMD_UNDOPLACE = "undoplace";
	/**
	 * Undo subcommands sit under GROUP_BUILD as well, so, for example, GROUP_BUILD + CMD_UNDODIG
	 * gives "/edubuild undodig".
	 */
	public final static String CMD_UNDODIG = "undodig";
	public final static String CMD_UNDOFILL = "undofill";

	// commands for prefix "/eduteleport"
	public final static String GROUP_TELEPORT = "/eduteleport ";

	// COMMANDS
    public static final String CMD_TELEPORTMETOSPAWN = "TeleportMeToSpawn";
    public static final String CMD_TELEPORTMETO = "TeleportMeTo";
    /**
     * These teleport values start with an upper-case letter. GROUP_TELEPORT +
     * CMD_TELEPORTMEBACKTOSURFACE gives "/eduteleport TeleportMeBackToSurface", which is written
     * out literally in EduEnums.ALLOWED_STUDENT_COMMANDS, as is the TeleportMeToSpawn line, so a
     * change here must be made there too.
     */
    public static final String CMD_TELEPORTMEBACKTOSURFACE = "TeleportMeBackToSurface";
    public static final String CMD_TELEPORTALLTOSPAWN = "TeleportAllToSpawn";
    public static final String CMD_TELEPORTALLTOPOSITION = "TeleportAllToPosition";
    public static final String CMD_TELEPORTSTUDENTSTOME = "TeleportStudentsToMe";
    public static final String CMD_TELEPORTTEACHERSTOME = "TeleportTeachersToMe";

	// commands for prefix "/eduteleportblock"
	public final static String GROUP_TELEPORT_BLOCK = "/eduteleportblock ";
	
	// COMMANDS
	public static final String CMD_OPENTELEPORTGUI = "openteleportgui";
	public static final String CMD_OPENTELEPORTSETTINGSGUI = "openTeleportGuiSettings";
	/**
	 * GROUP_TELEPORT_BLOCK + this value gives "/eduteleportblock TeleportMeToStation", another
	 * literal entry of EduEnums.ALLOWED_STUDENT_COMMANDS.
	 */
	public static final String CMD_TELEPORTMETOSTATION = "TeleportMeToStation";
	/**
	 * The string is "sendMeTeleportPacket", not a lower-cased form of the constant name.
	 */
	public static final String CMD_SENDMETELEPORTSTATIONS = "sendMeTeleportPacket";
	public static final String CMD_ADDTOALLOWEDTELEPORTS = "AddToAllowedTeleports";
	public static final String CMD_REMOVEFROMALLOWEDTELEPORTS = "RemoveFromAllowedTeleports";
	public static final String CMD_TOGGLETELEPORTSETTINGS = "changeteleportsettings";
    /**
     * Holds the same string, "teleportdirection", as
     * CMD_TOGGLEDIALOGBOXSETTINGS_TELEPORTDIRECTION, so the two can't be told apart by value
     * alone.
     */
    public static final String CMD_TOGGLETELEPORTSETTINGS_TELEPORTDIRECTION = "teleportdirection";
    /**
     * Differs from CMD_TOGGLEDIALOGBOXSETTINGS_SENDDISTANCE ("sendDistance") only in letter case,
     * so equals treats them as different strings while equalsIgnoreCase does not.
     */
    public static final String CMD_TOGGLETELEPORTSETTINGS_SENDDISTANCE = "senddistance";
    public static final String CMD_TOGGLETELEPORTSETTINGS_STUDENTSCANUSE = "studentscanuse";
	
	// commands for prefix "/edudialogblock"
	public final static String GROUP_DIALOG_BLOCK = "/edudialogblock ";
	
	// student view / setting (local):
	public static final String CMD_OPENDIALOGBLOCKGUI = "opendialoggui";
	public static final String CMD_OPENDIALOGBLOCKGUISETTING = "openDialogGuiSettings";
    public static final String CMD_TOGGLEDIALOGBOXSETTINGS = "toggledialogboxsettings"; // block Settings
    public static final String CMD_TOGGLEDIALOGBOXSETTINGS_TOGGLEWIKIBLOCK = "togglewikiblock";
    public static final String CMD_TOGGLEDIALOGBOXSETTINGS_TELEPORTDIRECTION = "teleportdirection";
    public static final String CMD_TOGGLEDIALOGBOXSETTINGS_SENDDISTANCE = "sendDistance";
	
	// commands for prefix "/eduuser"
	public final static String GROUP_USER = "/eduuser ";
	
	public static final String CMD_SPECTATE = "spectate";
	/**
	 * GROUP_USER + CMD_REFRESH gives "/eduuser refresh", which is also listed literally in
	 * EduEnums.ALLOWED_STUDENT_COMMANDS.
	 */
	public static final String CMD_REFRESH = "refresh";
    public static final String CMD_RELOADWORLDTEXTURES = "reloadworldtextures";
    
    
	// ===========================================================================================================
	// ===========================================================================================================
	// ===========================================================================================================
	

	// names of the original commands
	private final static String getOrigCmdName(n cmd)
	{
		// Returns whatever b() yields on the passed object. Each ORIG_CMD_ field below calls this
		// during static initialization, in source order, so loading EduCommandEnums constructs one
		// instance of each listed class, and an exception from any of them fails class
		// initialization with ExceptionInInitializerError.
		return cmd.b();
	}

	// "/debug" command
	public final static String ORIG_CMD_DEBUG = getOrigCmdName(new fb());
	// "/gamemode" command
	public final static String ORIG_CMD_GAMEMODE = getOrigCmdName(new u());
	// "/give" command
	public final static String ORIG_CMD_GIVE = getOrigCmdName(new v());
	// "/help" command
	public final static String ORIG_CMD_HELP = getOrigCmdName(new w());
	// "/kill" command
	public final static String ORIG_CMD_KILL = getOrigCmdName(new x());
	// "/seed" command
	public final static String ORIG_CMD_SHOWSEED = getOrigCmdName(new y());
	// "/time" command
	public final static String ORIG_CMD_TIME = getOrigCmdName(new aa());
	// "/toggledownfall" command
	public final static String ORIG_CMD_TOGGLEDOWNFALL = getOrigCmdName(new ab());
	// "/xp" command
	public final static String ORIG_CMD_COMMANDXP = getOrigCmdName(new t());

	// "/ban" command
	public final static String ORIG_CMD_SERVERBAN = getOrigCmdName(new ey());
	// "/ban-ip" command
	public final static String ORIG_CMD_SERVERBANIP = getOrigCmdName(new ex());
	// "/banlist" command
	public final static String ORIG_CMD_SERVERBANLIST = getOrigCmdName(new fe());
	// "/deop" command
	public final static String ORIG_CMD_SERVERDEOP = getOrigCmdName(new fa());
	public final static String ORIG_CMD_SERVEREMOTE = getOrigCmdName(new fc());
	// "/kick" command
	public final static String ORIG_CMD_SERVERKICK = getOrigCmdName(new fd());
	// "/list" command
	public final static String ORIG_CMD_SERVERLIST = getOrigCmdName(new ff());
	// "/op" command
	public final static String ORIG_CMD_SERVEROP = getOrigCmdName(new fh());
	// "/pardon" command
	public final static String ORIG_CMD_SERVERPARDON = getOrigCmdName(new fj());
	// "/pardon-ip" command
	public final static String ORIG_CMD_SERVERPARDONIP = getOrigCmdName(new fi());
	// "/publish" command
	public final static String ORIG_CMD_SERVERPUBLISHLOCAL = getOrigCmdName(new fk());
	// "/save-all" command
	public final static String ORIG_CMD_SERVERSAVEALL = getOrigCmdName(new fl());
	// "/save-off" command
	public final static String ORIG_CMD_SERVERSAVEOFF = getOrigCmdName(new fm());
	// "/save-on" command
	public final static String ORIG_CMD_SERVERSAVEON = getOrigCmdName(new fn());
	// "/say" command
	public final static String ORIG_CMD_SERVERSAY = getOrigCmdName(new ez());
	// "/stop" command
	public final static String ORIG_CMD_SERVERSTOP = getOrigCmdName(new fp());
	// "/tp" command
	public final static String ORIG_CMD_SERVERTP = getOrigCmdName(new fq());
	// "/whitelist" command
	public final static String ORIG_CMD_SERVERWHITELIST = getOrigCmdName(new fr());

}
