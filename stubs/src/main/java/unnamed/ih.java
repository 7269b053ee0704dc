/* Stand-in for the game server (host) that loads the mod: math helpers. */
package unnamed;

public class ih {
    /** Rounds down to an int. */
    public static int c(double value) {
        return (int) Math.floor(value);
    }
}
