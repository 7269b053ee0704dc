/* Stand-in for the game server (host) that loads the mod: an item stack. */
package unnamed;

public class rj {
    /** Item id and amount. */
    public int c, a;
    private final int damage;

    public rj(int id, int amount, int damage) {
        c = id;
        a = amount;
        this.damage = damage;
    }

    /** The damage value (for spawn eggs: the creature id). */
    public int j() {
        return damage;
    }
}
