/* Stand-in for the game server (host) that loads the mod: one player's connection on the server. It keeps the
 * packets sent to the player, and turns what the client does (move, dig, place, use, chat) into the host's work,
 * calling the mod's hooks where the host does. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class gz extends dc {
    /** Packets sent to the player. */
    public final List<db> packets = new ArrayList<db>();
    private final MinecraftServer server;
    private final gu player;
    /** False once the player was moved by the server, until the client's next move. */
    private boolean hasMoved = true;

    public gz(MinecraftServer server, gu player) {
        this.server = server;
        this.player = player;
    }

    /** Sends a packet to the player. */
    public void b(db packet) {
        packets.add(packet);
        System.out.println("[packet to " + player.getName() + "] " + packet.getClass().getSimpleName());
    }

    public void sendPacket(db packet) {
        b(packet);
    }

    public et eduGetServerConfigurationManager() {
        return server.eduGetServerConfigManager();
    }

    public void eduTeleportPlayerTo(double x, double y, double z, float yaw, float pitch) {
        hasMoved = false;
        player.setLocationAndAngles(x, y, z, yaw, pitch);
    }

    /** The client moved; the move is dropped when the server moved the player meanwhile. */
    public void handleFlying(cx packet) {
        hasMoved = true;
        if (EduServerHooks.getS().netserverhandler_preHandleFlying(packet, player, player.t, player.u, player.v)) return;
        if (hasMoved) player.setLocationAndAngles(packet.a, packet.b, packet.c, player.z, player.A);
    }

    /** The client digs; when it finishes (status 2) the block is broken. */
    public void handleBlockDig(de packet) {
        if (EduServerHooks.getS().netserverhandler_preHandleBlockDig(packet, player)) return;
        gr world = server.getWorldManager(player.bK);
        int id = world.a(packet.a, packet.b, packet.c);
        int meta = world.g(packet.a, packet.b, packet.c);
        if (packet.e == 2) player.eduGetItemInWorldManager().a(packet.a, packet.b, packet.c);
        EduServerHooks.getS().netserverhandler_postHandleBlockDig(packet, player, id, meta);
    }

    /** The client places a block; the action log gets it. */
    public void handlePlace(int x, int y, int z, int id, int meta) {
        player.p.setBlock(x, y, z, id, meta);
        EduLogActionHandler.getS().update(player.getName(), aig.m[id], x, y, z, EduLogActionType.placed, 0);
        if (aig.m[id] instanceof Block) ((Block) aig.m[id]).onBlockPlacedBy(player.p, x, y, z, (EntityLivingBase) player);
    }

    /** The client right-clicks a block. */
    public boolean handleActivate(int x, int y, int z) {
        aig block = aig.m[player.p.a(x, y, z)];
        return block instanceof Block && ((Block) block).onBlockActivated(player.p, x, y, z, player, 0, 0F, 0F, 0F);
    }

    /** The client uses an item; a spawn egg (383) spawns the creature of its damage value, a minecart (328) or a
     * painting (321) is put there, at the player's place. */
    public boolean handleUseItem(rj stack) {
        jn entity = stack.c == 328 ? new nk() : stack.c == 321 ? new jz() : null;
        if (stack.c == 383 && !EduServerHooks.getS().itemmonsterplacer_preOnItemUse(stack)) entity = stack.j() >= 48 && stack.j() < 64 ? new nq() : new od();
        if (entity == null) return false;
        entity.setLocationAndAngles(player.t, player.u, player.v, 0F, 0F);
        player.p.d(entity);
        return true;
    }

    /** The client hits an entity. */
    public boolean handleAttack(jn target) {
        return target.attackEntityFrom(new je(player));
    }

    /** The client types a line: a command, or chat to everyone. */
    public void handleChat(String line) {
        if (line.startsWith("/")) ((ft) server).a(line, player);
        else server.eduGetServerConfigManager().sendChatMessageToAllPlayers("<" + player.getName() + "> " + line);
    }

    /** A packet from the client. */
    public void handlePacket(db packet) {
        packet.a(this);
    }
}
