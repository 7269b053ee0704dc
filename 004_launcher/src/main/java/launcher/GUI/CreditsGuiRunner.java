/*
 * Creates a CreditsGui and shows it; run on the event queue by CreditsGui.main.
 */
package launcher.GUI;

final class CreditsGuiRunner implements Runnable {

    @Override
    public final void run() {
        new CreditsGui().setVisible(true);
    }
}
