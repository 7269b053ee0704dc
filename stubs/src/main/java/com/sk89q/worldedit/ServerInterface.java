/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit;

/** What WorldEdit asks of the game server; the mod's Edu_WE_ServerInterface implements it. */
public abstract class ServerInterface {
    public abstract boolean isValidMobType(String type);
    public abstract void reload();
    public abstract int resolveItem(String name);
    public abstract int getMaxY();
    public abstract BiomeTypes getBiomes();
}
