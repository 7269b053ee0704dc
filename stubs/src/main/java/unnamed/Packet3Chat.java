/* Stand-in for the game server (host) that loads the mod: a chat packet (readable name). */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet3Chat extends db {
    public String message;

    public Packet3Chat() {
    }

    public Packet3Chat(String message) {
        this.message = message;
    }

    public void a(DataInputStream in) throws IOException {
        message = a(in, 119);
    }

    public void a(DataOutputStream out) throws IOException {
        a(message, out);
    }
}
