/*
 * Creates a SettingsGUI and shows it; run on the event queue by SettingsGUI.main.
 */
package launcher.GUI;

final class SettingsGUIRunner implements Runnable {

    @Override
    public final void run() {
        new SettingsGUI().setVisible(true);
    }
}
