/* Stand-in for the game server (host) that loads the mod: a player on the server, with the fields the mod adds. */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class gu extends EntityPlayerMP {
    public gz a;
    public MinecraftServer b;
    public up p;
    /** The player's name (the alias after login). */
    public String bJ;
    public final FoodStats bB = new FoodStats();
    public EduPlayerAbilities playerabilities = new EduPlayerAbilities();
    public boolean playerIsAdmin, playerUseCustomSkinFromURL;
    public String playerOriginalUsername, playerSkin;
    private final ItemInWorldManager itemInWorldManager = new ItemInWorldManager(this);

    public gu(MinecraftServer server, String name) {
        b = mcServer = this.server = server;
        bJ = name;
        a = connection = playerNetServerHandler = new gz(server, this);
        eduSetWorld(server.getWorldManager(0));
    }

    public String getName() {
        return bJ;
    }

    /** The stack in the player's hand, or null. */
    public rj bC() {
        return by.a[by.c];
    }

    /** Chat to the player. */
    public void c(String message) {
        a(message);
    }

    public ItemInWorldManager eduGetItemInWorldManager() {
        return itemInWorldManager;
    }
}
