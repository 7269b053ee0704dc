/*
 * A solid block whose quantityDropped always returns zero, so breaking it yields no items.
 */
package unnamed;

import java.util.Random;

// border block, used to make player unable to move past certain points.
public class EduBlockBorder extends Block {

    public EduBlockBorder(int par1, int par2) {
        super(par1, par2, Material.solid);
    }

    public int quantityDropped(Random par1Random) {
        return 0;
    }
}
