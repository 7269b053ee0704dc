/*
 * Runnable that builds a GUISettings window and makes it visible when run.
 */
package lanmetix.lanmetix.GUI;

final class SettingsLauncher implements Runnable {
    @Override
    public final void run(){
        GUISettings settings = new GUISettings();
        settings.setVisible(true);

    }
}
