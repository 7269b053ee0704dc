/* Stand-in for the game server (host) that loads the mod: block materials. */
package unnamed;

public class Material {
    public static final Material solid = new Material(), ground = new Material(), plant = new Material();
}
