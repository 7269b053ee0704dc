/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit;

/** A 2-D (chunk) point. */
public class Vector2D {
    protected final double x, z;

    public Vector2D(double x, double z) { this.x = x; this.z = z; }

    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockZ() { return (int) Math.floor(z); }
}
