/* Stand-in for the game server (host) that loads the mod: the player list (logins, ops, messages, teleports). */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class et {
    private final MinecraftServer server;
    private final List players = new ArrayList();
    /** Names made op by the console (teachers are ops by their login). */
    public final Set<String> ops = new HashSet<String>();

    public et(MinecraftServer server) {
        this.server = server;
    }

    /** Adds a player who has logged in, at the world spawn. */
    public void eduAddPlayer(gu player) {
        aed spawn = server.getWorldManager(0).A;
        player.eduSetWorld(server.getWorldManager(0));
        player.setLocationAndAngles(spawn.c() + 0.5D, spawn.d() + 1, spawn.e() + 0.5D, 0F, 0F);
        players.add(player);
        sendChatMessageToAllPlayers("\u00A7e" + player.getName() + " joined the game.");
    }

    /** Sends a packet to every player. */
    public void a(db packet) {
        for (Object p : players) ((gu) p).a.b(packet);
    }

    /** Drops a stale teacher entry with this alias. */
    public void b(String alias) {
        drop(alias, true);
    }

    /** Drops a stale student entry with this alias. */
    public void c(String alias) {
        drop(alias, false);
    }

    private void drop(String alias, boolean teacher) {
        gu old = f(alias);
        if (old != null && old.playerIsAdmin == teacher) players.remove(old);
    }

    /** The aliases of all players, followed by one empty entry (just {""} when nobody is on). */
    public String[] eduGetPlayerAliasList() {
        String[] names = new String[players.size() + 1];
        for (int i = 0; i < players.size(); i++) names[i] = ((gu) players.get(i)).getName();
        names[players.size()] = "";
        return names;
    }

    public List eduGetPlayerEntityList() {
        return players;
    }

    public boolean eduIsOp(String name) {
        gu player = f(name);
        return ops.contains(name.toLowerCase()) || (player != null && player.playerIsAdmin);
    }

    /** The player with this name, or null. */
    public gu f(String name) {
        for (Object p : players) if (((gu) p).getName().equalsIgnoreCase(name)) return (gu) p;
        return null;
    }

    public void sendChatMessageToAllOps(String message) {
        for (Object p : players) if (eduIsOp(((gu) p).getName())) ((gu) p).c(message);
    }

    public void sendChatMessageToAllPlayers(String message) {
        server.a(message);
        for (Object p : players) ((gu) p).c(message);
    }

    public void sendChatMessageToPlayer(String name, String message) {
        gu player = f(name);
        if (player != null) player.c(message);
    }

    public void sendPacketToPlayer(String name, db packet) {
        gu player = f(name);
        if (player != null) player.a.b(packet);
    }

    /** Moves a player into the world of the dimension, to the given place. */
    public void sendPlayerToOtherDimensionXYZ(EntityPlayerMP player, int dimension, double x, double y, double z, float yaw, float pitch) {
        player.eduSetWorld(server.getWorldManager(dimension));
        player.connection.eduTeleportPlayerTo(x, y, z, yaw, pitch);
    }
}
