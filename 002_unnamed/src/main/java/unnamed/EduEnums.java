/*
 * Collects fixed game constants: dimension ids, map height bounds, color code strings, and id
 * arrays named for admin blocks, mobs, animals, student blocks and student items. It also holds
 * full command lines students may run and supported language codes. Arrays built from aig and rh
 * fields read those fields when this class initializes.
 */
package unnamed;

public class EduEnums
{
    public static final int DIMENSION_NORMAL = 0;
    public static final int DIMENSION_NETHER = -1;
    public static final int DIMENSION_END = 1;
    
    /**
     * Unlike the other constants, MAP_HEIGHT is not final, so any code can reassign it at run
     * time.
     */
    public static int MAP_HEIGHT = 256;
    public static final int MAP_LOWEST_POINT = -64;

    // ===================
	// ===================
	// ===================
    // C O L O R S
    public static final String COLOR_RED = "§c";
    /**
     * Like COLOR_RED, each color value is the section sign followed by one code character.
     */
    public static final String COLOR_GREEN = "§2";
    public static final String COLOR_GOLD = "§6";
    public static final String COLOR_WHITE = "§f";
	// ===================
	// ===================
	// ===================

    						public static final int[] EDU_ADMIN_BLOCKS                      	=
		    																  {aig.blockSpawnMP.ca,
																		   		   aig.blockBorder.ca,
																		   		   aig.blockBuildAllow.ca,
																		   		   aig.blockBuildDisallow.ca,
																		   		   aig.blockDialogMessage.ca,
																		   		   aig.blockFoundation.ca,
																		   		   aig.blockInfoSign.ca,
																		   		   aig.blockTeleport.ca
																		   		   };

    /**
     * Sixteen consecutive ids, 48 through 63 inclusive.
     */
    public static final int[] MOBS = {48,49,50,51,52,53,54,55,56,57,58,59,60,61,62,63};

    // ALLOWED ANIMALS
    public static final int[] ANIMALS = {	93,
									92,
									96,
									90,
									91,
									94,
									120,
									99,
									97,
									98,
									95
									};

    /**
     * Each entry is the ca value of an aig field, read at class initialization. The last two,
     * blockDialogMessage and blockTeleport, also appear in EDU_ADMIN_BLOCKS, so those ids are in
     * both arrays.
     */
    public static final int[] ALLOWED_STUDENT_BLOCKS 	= 	{aig.P.ca,
															aig.R.ca,
															aig.au.ca,
															aig.ay.ca,
															aig.aC.ca,
															aig.aB.ca,
															aig.aE.ca,
															aig.aJ.ca,
															aig.aL.ca,
															aig.aR.ca,
															aig.aY.ca,
															aig.bj.ca,
															aig.bk.ca,
                                                            aig.bv.ca,
                                                            aig.blockDialogMessage.ca,
                                                            aig.blockTeleport.ca
															};

    /**
     * Full command lines (group prefix, space, subcommand) written as literals rather than built
     * from EduCommandEnums, so renaming a constant there does not update these strings.
     */
    public static final String[] ALLOWED_STUDENT_COMMANDS = {"/eduteleport TeleportMeBackToSurface",
    														"/eduteleport TeleportMeToSpawn",
                                                            "/eduteleportblock TeleportMeToStation",
    														"/eduuser refresh"
    														};
    
    /**
     * Two ids, taken from the bT field of rh.k and of rh.bs.
     */
    public static final int[] ALLOWED_STUDENT_ITEMS	=	{rh.k.bT, rh.bs.bT};
    
	// Category language
    public static final String[] SUPPORTED_EDU_LANGUAGES = {"en_US",         // English - American
															 "en_AU",         // English - Australian
															 "en_CA",         // English - Canadian
															 "fi_FI",         // Suomeksi
															 "en_GB"};        // English - British
}
