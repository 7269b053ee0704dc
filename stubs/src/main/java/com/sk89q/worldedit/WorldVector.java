/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit;

/** A point in a given world. */
public class WorldVector extends Vector {
    public WorldVector(LocalWorld world, double x, double y, double z) { super(x, y, z); }
    public WorldVector(LocalWorld world, int x, int y, int z) { super(x, y, z); }
}
