/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit.blocks;

/** WorldEdit's own table of block types; the stand-in knows none, so the game's table decides. */
public class BlockType {
    public static BlockType fromID(int id) { return null; }
}
