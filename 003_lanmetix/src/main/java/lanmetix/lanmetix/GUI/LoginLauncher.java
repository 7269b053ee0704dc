/*
 * Runnable that builds a GUILogin window and makes it visible when run.
 */
package lanmetix.lanmetix.GUI;

final class LoginLauncher implements Runnable {
    @Override
    public final void run() {
        new GUILogin().setVisible(true);
    }
}
