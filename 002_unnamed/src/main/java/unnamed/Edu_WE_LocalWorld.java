/*
 * Lets WorldEdit read and change one game world by turning its vector calls into integer block
 * coordinates on the wrapped world object. Block, data and light calls map one to one; trees come
 * from the game's own generators and dropped items become new world entities. Regeneration
 * rebuilds whole chunks and puts back the blocks outside the selection. Entity removal filters the
 * world's entity list by kind and distance. Two wrappers count as equal when they wrap the same
 * world.
 */
package unnamed;

import com.sk89q.worldedit.BiomeType;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.EntityType;
import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.Vector2D;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.blocks.BaseItemStack;
import com.sk89q.worldedit.blocks.BlockType;
import com.sk89q.worldedit.regions.Region;

public class Edu_WE_LocalWorld extends LocalWorld{

	/**
	 * The wrapped world, fixed at construction; every method, plus equals and hashCode, works on
	 * it.
	 */
	private up world;

    public Edu_WE_LocalWorld(up world) {
        this.world = world;
    }
    
    @Override
    public String getName() {
        return this.world.A.j();
    }

    @Override
    public boolean setBlockType(Vector pt, int type) {
        return world.e(
            pt.getBlockX(), pt.getBlockY(), pt.getBlockZ(), type);
    }

    @Override
    public int getBlockType(Vector pt) {
        return world.a(
                pt.getBlockX(), pt.getBlockY(), pt.getBlockZ());
    }

    @Override
    public void setBlockData(Vector pt, int data) {
        world.c(
                pt.getBlockX(), pt.getBlockY(), pt.getBlockZ(), data);
    }
    
    @Override
    public void setBlockDataFast(Vector pt, int data) {
        world.d(
            pt.getBlockX(), pt.getBlockY(), pt.getBlockZ(), data);
    }

    @Override
    public int getBlockData(Vector pt) {
        return world.g(
                pt.getBlockX(), pt.getBlockY(), pt.getBlockZ());
    }

    @Override
    public int getBlockLightLevel(Vector pt) {
        return world.l(
                pt.getBlockX(), pt.getBlockY(), pt.getBlockZ());
    }

    @Override
	public int killMobs(Vector origin, int radius, boolean killPets) {
        return 0;
    }
    
    @Override
    public boolean regenerate(Region region, EditSession editSession) {
        // One buffer holds a full chunk column of 16 by 16 blocks per layer across getMaxY()+1
        // layers. It is reused for every chunk, because both passes below overwrite every index.
        BaseBlock[] history = new BaseBlock[256 * (getMaxY() + 1)];

        for (Vector2D chunk : region.getChunks()) {
            // Chunk coordinates become the block corner at height 0; chunk (2, -1) starts at block
            // (32, 0, -16).
            Vector min = new Vector(chunk.getBlockX() * 16, 0, chunk.getBlockZ() * 16);

            // First save all the blocks inside
            for (int x = 0; x < 16; ++x) {
                for (int y = 0; y < getMaxY() + 1; ++y) {
                    for (int z = 0; z < 16; ++z) {
                        Vector pt = min.add(x, y, z);
                        // Layers are stored one after another, then rows by z, then x; for x=3,
                        // y=2, z=1 the index is 2*256 + 1*16 + 3 = 531.
                        int index = y * 16 * 16 + z * 16 + x;
                        history[index] = editSession.getBlock(pt);
                    }
                }
            }

            // Regenerate the chunk
            try {
                // Any failure here is printed and the loop goes on, so the restore pass below
                // still runs on whatever the chunk then holds.
                world.y.c(chunk.getBlockX(), chunk.getBlockZ());
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Then restore
            for (int x = 0; x < 16; ++x) {
                for (int y = 0; y < getMaxY() + 1; ++y) {
                    for (int z = 0; z < 16; ++z) {
                        Vector pt = min.add(x, y, z);
                        int index = y * 16 * 16 + z * 16 + x;

                        // We have to restore the block if it was outside
                        if (!region.contains(pt)) {
                            editSession.smartSetBlock(pt, history[index]);
                        } else {
                            // Blocks inside the selection keep their regenerated state; recording
                            // old and new lets the edit session undo the regeneration.
                            editSession.rememberChange(pt, history[index],
                                    editSession.rawGetBlock(pt));
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean copyToWorld(Vector pt, BaseBlock block) {
        return false;
    }

    @Override
    public boolean copyFromWorld(Vector pt, BaseBlock block) {
        return false;
    }

    @Override
    public boolean clearContainerBlockContents(Vector pt) {
        return false;
    }

    @Override
    public boolean generateTree(EditSession editSession, Vector pt)
            throws MaxChangedBlocksException {
        // Coordinates are cast to int, which truncates toward zero, so -0.5 becomes 0 and not -1;
        // the tree methods below share this and the inherited random.
        return new yu(true).a(world, random, (int)pt.getX(), (int)pt.getY(), (int)pt.getZ());
    }

    @Override
    public boolean generateBigTree(EditSession editSession, Vector pt)
            throws MaxChangedBlocksException {
        return new xq(true).a(world, random, (int)pt.getX(), (int)pt.getY(), (int)pt.getZ());
    }

    @Override
    public boolean generateBirchTree(EditSession editSession, Vector pt)
            throws MaxChangedBlocksException {
    	return new xr(true).a(world, random, (int)pt.getX(), (int)pt.getY(), (int)pt.getZ());
    }

    @Override
    public boolean generateRedwoodTree(EditSession editSession, Vector pt)
            throws MaxChangedBlocksException {
    	return new yl().a(world, random, (int)pt.getX(), (int)pt.getY(), (int)pt.getZ());
    }

    @Override
    public boolean generateTallRedwoodTree(EditSession editSession, Vector pt)
            throws MaxChangedBlocksException {
    	return new yr(true).a(world, random, (int)pt.getX(), (int)pt.getY(), (int)pt.getZ());
    }

    @Override
    public void dropItem(Vector pt, BaseItemStack item) {
        rj itemstack = new rj(item.getType(), item.getAmount(), item.getDamage());
        // The item is spawned at the exact, unrounded point, built from the type, amount and
        // damage of the WorldEdit stack.
        nj entityitem = new nj(world, pt.getX(), pt
                .getY(), pt.getZ(), itemstack);
        world.d(entityitem);
    }

    @Override
	public int removeEntities(EntityType type, Vector origin, int radius) {
        int num = 0;
        // Distances are compared squared to skip a square root; radius 10 gives a limit of 100.
        double radiusSq = Math.pow(radius, 2);
        
        // With no entities the count is 0 and the loop is skipped.
        if(world.f.size() == 0) {
            return 0;
        }
        
        for (Object entObj : world.f) {
            jn ent = (jn) entObj;
            
            // A radius of -1 removes matching entities at any distance; otherwise an entity counts
            // only if its position in t, u, v lies within the radius.
            if (radius == -1 || origin.distanceSq(new Vector(ent.t, ent.u, ent.v)) <= radiusSq) {
                if (type == EntityType.ARROWS) {
                    if (ent instanceof oi) {
                        // Each match sets L on the entity and adds one to the count; the entity
                        // stays in the list while this loop runs, and a type with no branch here
                        // matches nothing and gives 0.
                        ent.L = true;
                        ++num;
                    }
                } else if (type == EntityType.BOATS) {
                    if (ent instanceof nh) {
                    	ent.L = true;
                        ++num;
                    }
                } else if (type == EntityType.ITEMS) {
                    if (ent instanceof nj) {
                    	ent.L = true;
                        ++num;
                    }
                } else if (type == EntityType.MINECARTS) {
                    if (ent instanceof nk) {
                    	ent.L = true;
                        ++num;
                    }
                } else if (type == EntityType.PAINTINGS) {
                    if (ent instanceof jz) {
                    	ent.L = true;
                        ++num;
                    }
                } else if (type == EntityType.TNT) {
                    if (ent instanceof nl) {
                    	ent.L = true;
                        ++num;
                    }
                } else if (type == EntityType.XP_ORBS) {
                    if (ent instanceof or) {
                    	ent.L = true;
                        ++num;
                    }
                }
            }
            
        }

        return num;
	}

    @Override
    public boolean isValidBlockType(int type) {
    	try {
    	    // Types WorldEdit already knows are accepted first; other ids fall back to the game's
    	    // table aig.m.
    	    if (BlockType.fromID(type) != null) return true;
    	    if (aig.m[type] == null) return false;
    	    return true;
    	} catch (Exception e) {
    	    return false;
    	}
    }
	
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Edu_WE_LocalWorld)) return false;
		// Equality rests only on the wrapped world, so hashCode below also uses that world's hash,
		// keeping equal wrappers in the same hash bucket.
		return ((Edu_WE_LocalWorld)other).world.equals(world);
	}
	
	@Override
	public int hashCode() {
		return this.world.hashCode();
	}

	@Override
	public BiomeType getBiome(Vector2D position) {
		return null;
	}

	@Override
	public void setBiome(Vector2D position, BiomeType biome) {
	}

}
