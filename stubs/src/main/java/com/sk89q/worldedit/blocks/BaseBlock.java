/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit.blocks;

/** A block id with its data value. */
public class BaseBlock {
    private final int type, data;

    public BaseBlock(int type, int data) { this.type = type; this.data = data; }

    public int getType() { return type; }
    public int getData() { return data; }
}
