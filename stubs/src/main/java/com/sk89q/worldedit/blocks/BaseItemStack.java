/* Stand-in for the WorldEdit API (not on Maven Central): only the members the server mod uses. */
package com.sk89q.worldedit.blocks;

/** An item stack: id, amount and damage. */
public class BaseItemStack {
    private final int type, amount, damage;

    public BaseItemStack(int type, int amount, int damage) { this.type = type; this.amount = amount; this.damage = damage; }

    public int getType() { return type; }
    public int getAmount() { return amount; }
    public int getDamage() { return damage; }
}
