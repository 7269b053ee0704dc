/* Stand-in for the game server (host) that loads the mod: the login packet, carrying the client's EduLoginData. */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class bu extends db {
    public String username;
    public EduLoginData eduServerData;

    public bu() {
    }

    public bu(String username, EduLoginData data) {
        this.username = username;
        eduServerData = data;
    }

    public void a(DataInputStream in) throws IOException {
        username = a(in, 16);
        eduServerData = new EduLoginData();
        eduServerData.readDataFromClient(in);
    }

    public void a(DataOutputStream out) throws IOException {
        a(username, out);
        eduServerData.writeDataToServer(out);
    }
}
