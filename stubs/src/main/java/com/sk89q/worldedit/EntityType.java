/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit;

/** Kinds of entity that WorldEdit can remove. */
public enum EntityType { ARROWS, BOATS, ITEMS, MINECARTS, PAINTINGS, TNT, XP_ORBS }
