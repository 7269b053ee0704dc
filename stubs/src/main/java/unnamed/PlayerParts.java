/* Stand-in for the game server (host) that loads the mod: a player's inventory, food and block-breaking manager
 * (the mod reaches them only through fields and methods; their names appear nowhere in it). */
package unnamed;

/** The player's inventory: 36 slots, c the slot in hand. */
class InventoryPlayer {
    public final rj[] a = new rj[36];
    public int c;

    /** Adds a stack to the first free slot; false when full. */
    public boolean a(rj stack) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] == null) {
                a[i] = stack;
                return true;
            }
        }
        return false;
    }
}

/** Hunger. */
class FoodStats {
    public int foodLevel = 20;
    public float saturation = 5F;

    public void a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2F, foodLevel);
    }
}

/** Breaks blocks for a player and holds the player's game type. */
class ItemInWorldManager {
    private final gu player;
    public uy gameType = uy.EDU;
    public final oe capabilities = new oe();

    ItemInWorldManager(gu player) {
        this.player = player;
    }

    /** Sets the game type and the capabilities that go with it. */
    public void a(uy type) {
        gameType = type;
        type.a(capabilities);
    }

    /** The player breaks the block. */
    public void a(int x, int y, int z) {
        EduSetRemoveBlock(x, y, z);
    }

    /** Removes a block for the player; the action log gets it. */
    public void EduSetRemoveBlock(int x, int y, int z) {
        int id = player.p.a(x, y, z);
        if (id != 0) EduLogActionHandler.getS().update(player.getName(), aig.m[id], x, y, z, EduLogActionType.removed, 0);
        player.p.setBlock(x, y, z, 0);
    }
}
