/* Stand-in for the game server (host) that loads the mod: a player on the server (readable names; the messages it was sent). */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public abstract class EntityPlayerMP extends EntityPlayer {
    public gz connection, playerNetServerHandler;
    public MinecraftServer mcServer, server;
    public World worldServer;
    /** Chat lines the player got. */
    public final List<String> chat = new ArrayList<String>();
    /** Edu control lines sent to the player's client. */
    public final List<String> eduMessages = new ArrayList<String>();

    public abstract String getName();

    /** Puts the player into a world (and its dimension). */
    public void eduSetWorld(gr world) {
        worldObj = worldServer = world;
        ((gu) this).p = world;
        bK = dimension = world.dimension;
    }

    public void sendChatMessage(String message) {
        a(message);
    }

    public void sendEduServerMessage(String message) {
        eduMessages.add(message);
        System.out.println("[to client " + getName() + "] " + message);
    }

    public void a(String message) {
        chat.add(message);
        System.out.println("[chat to " + getName() + "] " + message);
    }

    public String a(String key, Object[] args) {
        return String.format(ak.a().b(key), args);
    }
}
