/* Stand-in for the game server (host) that loads the mod: the network handler base. The handlers for the mod's
 * packets are host methods and stay plain here: the server takes no action on them. */
package unnamed;

public class dc {
    public void handleAssignment(EduPacketAssignment packet) {
    }

    public void handleDialogMessage(EduPacketDialogMessage packet) {
    }

    public void handleQuiz(EduPacketQuizMessage packet) {
    }

    public void handleRandomEduClientPacket(EduPacketRandomClient packet) {
    }

    public void handleRandomEduPacket(EduPacketRandomServer packet) {
    }
}
