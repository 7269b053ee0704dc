/* Stand-in for the game server (host) that loads the mod: a block (readable names), with the block callbacks the
 * host calls and the mod's own key=value file storage for block data (setDataToFile / getDataFromMapFile). */
package unnamed;

import java.util.Random;

public class Block extends aig {
    public static Block sand, dirt, grass, gravel, cactus, deadBush, sapling, plantYellow, plantRed, tallGrass, blockSteppeSand;
    public final int blockID;
    public int blockIndexInTexture;
    boolean tickRandomly;

    public Block(int id, int textureIndex, Material material) {
        super(id);
        blockID = id;
        blockIndexInTexture = textureIndex;
    }

    /** Writes key=value into a map data file, creating the file first. */
    public static void setDataToFile(String file, String key, String value) {
        EduDataHandler.createFile(file);
        EduDataHandler.getS().iniSet(file, key, value);
    }

    /** Reads the value of a key from a map data file (null if absent). */
    public static String getDataFromMapFile(String file, String key, boolean createFileIfNotFound) {
        if (createFileIfNotFound) EduDataHandler.createFile(file);
        return EduDataHandler.getS().iniGet(file, key);
    }

    public void setTickRandomly(boolean tick) {
        tickRandomly = tick;
    }

    public int tickRate() {
        return 10;
    }

    public int getBlockTextureFromSide(int side) {
        return blockIndexInTexture;
    }

    public int quantityDropped(Random random) {
        return 1;
    }

    public int idDropped(int meta, Random random) {
        return blockID;
    }

    public int idDropped(int meta, Random random, int fortune) {
        return idDropped(meta, random);
    }

    public void onBlockAdded(World world, int x, int y, int z) {
    }

    public void breakBlock(World world, int x, int y, int z, int id, int meta) {
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
    }

    public void onBlockDestroyedByExplosion(World world, int x, int y, int z) {
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer) {
        if (placer instanceof EntityLiving) onBlockPlacedBy(world, x, y, z, (EntityLiving) placer);
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving placer) {
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void updateTick(World world, int x, int y, int z, Random random) {
    }

    public boolean isSignalSource() {
        return false;
    }

    public boolean canProvidePower(World world, int x, int y, int z, int side) {
        return isSignalSource();
    }

    public boolean isProvidingWeakPower(IBlockAccess world, int x, int y, int z, int side) {
        return false;
    }
}
