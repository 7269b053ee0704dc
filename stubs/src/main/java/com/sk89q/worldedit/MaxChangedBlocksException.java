/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit;

/** Thrown when an edit would change more blocks than allowed. */
public class MaxChangedBlocksException extends Exception {
}
