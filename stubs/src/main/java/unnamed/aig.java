/* Stand-in for the game server (host) that loads the mod: the block registry. Its static part creates the host's
 * blocks the mod refers to and registers the mod's blocks (EduBlock*) under the host's block fields. */
package unnamed;

public class aig {
    /** Blocks by id (null = free id). */
    public static final aig[] m = new aig[4096];
    public static aig E, P, R, au, ay, aB, aC, aD, aE, aI, aJ, aL, aR, aY, bj, bk, bv;
    public static aig blockBorder, blockBuildAllow, blockBuildDisallow, blockDialogMessage, blockFoundation, blockInfoSign,
            blockSpawnMP, blockTeleport, blockSteppeSand, blockSteppeDirt, blockHome, blockQuiz;
    /** The block id. */
    public final int ca;
    String name;

    public aig(int id) {
        ca = id;
        m[id] = this;
        name = getClass().getSimpleName();
    }

    /** The unlocalized name ("tile." + name). */
    public String a() {
        return "tile." + name;
    }

    static {
        block(1, "stone");
        Block.grass = block(2, "grass");
        Block.dirt = block(3, "dirt");
        block(4, "stonebrick");
        block(5, "wood");
        Block.sapling = block(6, "sapling");
        block(7, "bedrock");
        E = Block.sand = block(12, "sand");
        Block.gravel = block(13, "gravel");
        block(17, "log");
        new HostBlockLeaves(18).name = "leaves";
        block(20, "glass");
        Block.tallGrass = block(31, "tallgrass");
        Block.deadBush = block(32, "deadbush");
        P = block(35, "cloth");
        Block.plantYellow = block(37, "flower");
        Block.plantRed = block(38, "rose");
        R = block(50, "torch");
        au = block(54, "chest");
        ay = block(58, "workbench");
        aD = block(63, "sign");
        aB = block(64, "doorWood");
        aC = block(65, "ladder");
        aI = block(68, "sign");
        aE = block(69, "lever");
        aJ = block(77, "button");
        Block.cactus = block(81, "cactus");
        aL = block(85, "fence");
        aR = block(96, "trapdoor");
        aY = block(102, "thinGlass");
        bj = block(107, "fenceGate");
        bk = block(116, "enchantmentTable");
        bv = block(131, "tripWireSource");
        // the mod's blocks; steppe dirt is 136, the id its own spreading writes
        Block.blockSteppeSand = (Block) (blockSteppeSand = new EduBlockSteppeSand(135, 0));
        blockSteppeDirt = new EduBlockSteppeDirt(136, 0);
        blockBorder = new EduBlockBorder(200, 0);
        blockBuildAllow = new EduBlockBuildAllow(201, 0);
        blockBuildDisallow = new EduBlockBuildDisallow(202, 0);
        blockDialogMessage = new EduBlockDialogMessage(203, 0);
        blockFoundation = new EduBlockFoundation(204, 0);
        blockInfoSign = new EduBlockInfoSign(205, 0);
        blockSpawnMP = new EduBlockSpawnMP(206, 0);
        blockTeleport = new EduBlockTeleport(207, 0);
        blockHome = new EduBlockHome(208, 0);
        blockQuiz = new EduBlockQuiz(209, 0);
    }

    private static Block block(int id, String name) {
        Block block = new Block(id, 0, Material.solid);
        block.name = name;
        return block;
    }

    /** How many blocks are registered. */
    static int count() {
        int count = 0;
        for (aig block : m) if (block != null) count++;
        return count;
    }
}
