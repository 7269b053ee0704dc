/* Stand-in for the game server (host) that loads the mod: a command failed (its message goes to the sender). */
package unnamed;

public class ac extends RuntimeException {
    public ac(String message) {
        super(message);
    }
}
