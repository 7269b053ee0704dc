/* Stand-in for the game server (host) that loads the mod: the command sender (server console or player). */
package unnamed;

public interface r {
    /** Tells the sender a message. */
    void a(String message);

    /** Translates a key and fills in its arguments. */
    String a(String key, Object[] args);
}
