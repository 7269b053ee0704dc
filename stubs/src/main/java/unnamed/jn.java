/* Stand-in for the game server (host) that loads the mod: an entity (id, position, rotation, dead flag). */
package unnamed;

public class jn {
    private static int nextId = 1;
    public int k = nextId++;
    public double t, u, v;
    /** Yaw and pitch. */
    public float z, A;
    /** Previous pitch and yaw. */
    public float aT, bG;
    /** Set when the entity is to be removed. */
    public boolean L;

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        t = x;
        u = y;
        v = z;
        aT = A;
        bG = this.z;
        this.z = yaw;
        A = pitch;
    }

    /** Hit by a damage source; true when it took the hit. */
    public boolean attackEntityFrom(je source) {
        L = true;
        return true;
    }
}
