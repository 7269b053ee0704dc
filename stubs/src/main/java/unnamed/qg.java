/* Stand-in for the game server (host) that loads the mod: a creative inventory tab. */
package unnamed;

public class qg {
    public qg(int index, String label) {
    }
}
