/*
 * Creates a LauncherGUI and shows it; run on the event queue by LauncherGUI.main.
 */
package launcher.GUI;

final class LauncherGUIRunner implements Runnable {

    @Override
    public final void run() {
        new LauncherGUI().setVisible(true);
    }
}
