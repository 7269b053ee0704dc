/* Stand-in for the game server (host) that loads the mod: the game types, EDU added for the mod. */
package unnamed;

public class uy {
    public static final uy SURVIVAL = new uy(0), CREATIVE = new uy(1), EDU = new uy(3);
    /** The id sent to clients. */
    public final int e;

    private uy(int id) {
        e = id;
    }

    /** Sets the capabilities of this game type; the mod decides them for EDU. */
    public void a(oe capabilities) {
        if (EduServerHooks.getS().enumGameType_preConfigurePlayerCapabilitiesInGamemode(this, capabilities)) return;
        capabilities.a = capabilities.c = capabilities.d = this == CREATIVE;
    }
}
