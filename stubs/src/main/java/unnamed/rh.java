/* Stand-in for the game server (host) that loads the mod: the item registry (a few of the host's items). */
package unnamed;

public class rh {
    /** Items by id (ids from 256). */
    public static final rh[] e = new rh[32000];
    public static final rh k = new rh(84, "book"), bs = new rh(130, "writingBook");
    static {
        new rh(0, "shovelIron");
        new rh(1, "pickaxeIron");
        new rh(2, "hatchetIron");
        new rh(4, "apple");
        new rh(5, "bow");
        new rh(6, "arrow");
        new rh(24, "stick");
        new rh(67, "sign");
        new rh(89, "compass");
        new rh(127, "monsterPlacer");
    }
    /** The item id. */
    public final int bT;
    /** Hidden in the give lists. */
    public boolean bX;
    private final String name;

    private rh(int index, String name) {
        bT = 256 + index;
        e[bT] = this;
        this.name = name;
    }

    /** The unlocalized name ("item." + name). */
    public String a() {
        return "item." + name;
    }
}
