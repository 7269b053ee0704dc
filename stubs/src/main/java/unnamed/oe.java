/* Stand-in for the game server (host) that loads the mod: a player's capabilities. */
package unnamed;

public class oe {
    /** Takes no damage. */
    public boolean a;
    /** May fly. */
    public boolean c;
    /** Creative mode. */
    public boolean d;
}
