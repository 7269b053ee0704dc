/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit.bags;

/** A block bag could not give or take a block. */
public class BlockBagException extends Exception {
}
