/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit.regions;

import java.util.Set;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.Vector2D;

/** A selected region. */
public interface Region {
    Set<Vector2D> getChunks();
    boolean contains(Vector pt);
}
