/*
 * Runnable that builds a GUILanmeTix window and makes it visible when run.
 */
package lanmetix.lanmetix.GUI;

final class LanmeTixLauncher implements Runnable {
    @Override
    public final void run(){
        GUILanmeTix lanmeTix = new GUILanmeTix();
        lanmeTix.setVisible(true);
    }
}
