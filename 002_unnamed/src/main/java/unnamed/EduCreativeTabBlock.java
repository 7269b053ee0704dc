/*
 * Passes its index and label unchanged to qg's constructor and adds nothing.
 */
package unnamed;

final class EduCreativeTabBlock extends qg
{
    EduCreativeTabBlock(int index, String label)
    {
        super(index, label);
    }
}
