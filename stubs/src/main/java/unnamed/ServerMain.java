/* Server example (the server jar's Main-Class): does the host's part of starting the game server with the mod, in the
 * order the mod expects, then runs console lines typed on standard input as server commands. Start it from the
 * server folder (the folder with server.properties); "nogui" leaves the server window closed. */
package unnamed;

import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

public class ServerMain {
    public static void main(String[] args) throws Exception {
        boolean gui = !Arrays.asList(args).contains("nogui") && !GraphicsEnvironment.isHeadless();
        final ft server = start(new File("."), gui);
        Thread console = new Thread(new Runnable() {
            public void run() {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                try {
                    for (String line; server.isRunning() && (line = in.readLine()) != null; ) {
                        if (line.trim().length() > 0) server.a(line.trim(), server);
                    }
                } catch (IOException e) {
                    System.out.println("Console closed: " + e);
                }
            }
        }, "Server console handler");
        console.setDaemon(true);
        console.start();
        server.waitForStop();
        System.exit(0);
    }

    /** Creates and starts the server of a server folder; with gui, the server window opens. */
    public static ft start(File serverFolder, boolean gui) {
        EduServerSettings.getS();                // the mod's paths and settings come first
        ft server = new ft(serverFolder);        // init hook, blocks, packets, commands
        server.start();                          // start hooks, worlds
        if (gui) fz.a(server);                   // the server window (asks for the teacher password on the first start)
        return server;
    }

    /** A client joins with an alias (a teacher with the teacher password); returns the player, or null when refused. */
    public static gu join(ft server, String alias, String teacherPassword) {
        boolean teacher = teacherPassword != null;
        EduLoginData data = new EduLoginData("localhost", 25565, EduServerSettings.getS().protocolVersion, "", alias, alias, teacher, teacher ? teacherPassword : "", false);
        return new gx(server).a(sendLogin(new bu(alias, data)));
    }

    /** The login packet as the server reads it off the wire. */
    static bu sendLogin(bu login) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            db.writePacket(login, new DataOutputStream(bytes));
            return (bu) db.readPacket(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
