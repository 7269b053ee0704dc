/* Stand-in for the game server (host) that loads the mod: a network packet, with the packet id registry
 * (the host's packets and the mod's EduPacket*) and the string encoding of the wire. */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class db {
    private static final Map<Integer, Class<? extends db>> byId = new HashMap<Integer, Class<? extends db>>();
    private static final Map<Class<? extends db>, Integer> idOf = new HashMap<Class<? extends db>, Integer>();

    static {
        register(1, bu.class);
        register(3, Packet3Chat.class);
        register(210, EduPacketEduStates.class);
        register(211, EduPacketFreezePlayer.class);
        register(212, EduPacketAssignment.class);
        register(213, EduPacketRandomServer.class);
        register(214, EduPacketDialogMessage.class);
        register(215, EduPacketQuizMessage.class);
        register(216, EduPacketRandomClient.class);
    }

    private static void register(int id, Class<? extends db> type) {
        byId.put(id, type);
        idOf.put(type, id);
    }

    /** How many packet types are registered. */
    static int count() {
        return byId.size();
    }

    /** Writes a packet: its id, then its fields. */
    public static void writePacket(db packet, DataOutputStream out) throws IOException {
        out.writeByte(idOf.get(packet.getClass()));
        packet.a(out);
    }

    /** Reads a packet: its id, then a new packet of that type reads its fields. */
    public static db readPacket(DataInputStream in) throws IOException {
        int id = in.readUnsignedByte();
        Class<? extends db> type = byId.get(id);
        if (type == null) throw new IOException("Bad packet id " + id);
        try {
            db packet = type.getDeclaredConstructor().newInstance();
            packet.a(in);
            return packet;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /** Writes a string: its length, then its characters. */
    public static void a(String s, DataOutputStream out) throws IOException {
        if (s.length() > Short.MAX_VALUE) throw new IOException("String too big");
        out.writeShort(s.length());
        out.writeChars(s);
    }

    /** Reads a string of at most maxLength characters. */
    public static String a(DataInputStream in, int maxLength) throws IOException {
        short length = in.readShort();
        if (length > maxLength) throw new IOException("Received string length longer than maximum allowed (" + length + " > " + maxLength + ")");
        if (length < 0) throw new IOException("Received string length is less than zero! Weird string!");
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(in.readChar());
        return s.toString();
    }

    /** Reads the fields. */
    public void a(DataInputStream in) throws IOException {
    }

    /** Writes the fields. */
    public void a(DataOutputStream out) throws IOException {
    }

    /** Hands the packet to the handler. */
    public void a(dc handler) {
    }

    /** The size of the fields. */
    public int a() {
        return 0;
    }
}
