/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit;

/** A biome. */
public interface BiomeType {
}
