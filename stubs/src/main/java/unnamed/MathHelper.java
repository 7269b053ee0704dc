/* Stand-in for the game server (host) that loads the mod: math helpers (readable name). */
package unnamed;

public class MathHelper extends ih {
    public static int floor_double(double value) {
        return c(value);
    }
}
