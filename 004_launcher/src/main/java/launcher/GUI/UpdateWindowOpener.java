/*
 * Creates an UpdateGUI from an empty string, 0.0 and true, then shows it.
 */
package launcher.GUI;

final class UpdateWindowOpener implements Runnable {

    @Override
    public final void run() {
        new UpdateGUI("", 0.0, true).setVisible(true);
    }
}
