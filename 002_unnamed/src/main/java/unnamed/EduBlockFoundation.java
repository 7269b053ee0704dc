/*
 * A solid block whose idDropped returns zero, so breaking it yields item id zero.
 */
package unnamed;

import java.util.Random;

public class EduBlockFoundation extends Block {
	
	public EduBlockFoundation(int par1, int par2) {
		super(par1, par2, Material.solid);
	}

	public int idDropped(int par1, Random par2Random, int par3)
    {
        return 0;
    }
	
}
