/* Stand-in for the game server (host) that loads the mod: a client's login. The mod checks the login data first,
 * then the player is created, set up by the mod and added to the player list. */
package unnamed;

public class gx extends dc {
    public EduLoginData lastEduLoginData;
    /** Why the client was refused, or null. */
    public String reason;
    private final ft server;

    public gx(ft server) {
        this.server = server;
    }

    /** Refuses the client. */
    public void a(String reason) {
        this.reason = reason;
        server.a("Disconnecting login: " + reason);
    }

    /** Handles the login packet; returns the new player, or null when refused. */
    public gu a(bu login) {
        if (EduServerHooks.getS().netloginhandler_preHandleLogin(this, login)) return null;
        gu player = new gu(server, login.username);
        EduServerHooks.getS().netloginhandler_preDoLoginCreateCharacter(player, lastEduLoginData);
        server.ab().eduAddPlayer(player);
        EduServerHooks.getS().netloginhandler_postDoLoginCreateCharacter(player, player.a);
        return player;
    }
}
