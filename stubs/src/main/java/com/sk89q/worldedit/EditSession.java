/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit;

import java.util.ArrayList;
import java.util.List;

import com.sk89q.worldedit.blocks.BaseBlock;

/** One edit of a world, remembering the changes it made. */
public class EditSession {
    private final LocalWorld world;
    private final List<Object[]> changes = new ArrayList<Object[]>();

    public EditSession(LocalWorld world) { this.world = world; }

    public BaseBlock rawGetBlock(Vector pt) { return new BaseBlock(world.getBlockType(pt), world.getBlockData(pt)); }
    public BaseBlock getBlock(Vector pt) { return rawGetBlock(pt); }
    public void rememberChange(Vector pt, BaseBlock before, BaseBlock after) { changes.add(new Object[] {pt, before, after}); }

    public boolean smartSetBlock(Vector pt, BaseBlock block) {
        rememberChange(pt, rawGetBlock(pt), block);
        boolean changed = world.setBlockType(pt, block.getType());
        world.setBlockData(pt, block.getData());
        return changed;
    }
}
