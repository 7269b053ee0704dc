/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit.bags;

import com.sk89q.worldedit.WorldVector;

/** Where WorldEdit takes blocks from and puts them back (the mod's Edu_WE_BlockBag: the player's inventory). */
public abstract class BlockBag {
    public abstract void fetchBlock(int id) throws BlockBagException;
    public abstract void storeBlock(int id) throws BlockBagException;
    public abstract void flushChanges();
    public abstract void addSourcePosition(WorldVector pos);
    public abstract void addSingleSourcePosition(WorldVector pos);
}
