/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit;

/** The biomes a server knows. */
public interface BiomeTypes {
}
