/* Stand-in for the game server (host) that loads the mod: a player (readable names of dimension, rotation, chat). */
package unnamed;

public abstract class EntityPlayer extends og {
    public int dimension;
    public float rotationYaw, rotationPitch;

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        super.setLocationAndAngles(x, y, z, yaw, pitch);
        rotationYaw = yaw;
        rotationPitch = pitch;
    }

    public void addChatMessage(String message) {
        a(message);
    }
}
