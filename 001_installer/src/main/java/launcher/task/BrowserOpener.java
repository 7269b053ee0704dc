/*
 * Opens one URL in the system browser on a background thread, using java.awt.Desktop. Every way it
 * can fail, whether no desktop, no browse action, or an exception from URI parsing or browsing,
 * ends in the same dialog telling the user to visit the address by hand.
 */
package launcher.task;

import launcher.util.ErrorDialog;

import java.awt.Desktop;
import java.net.URI;

/**
 * Thread that opens a URL in the default browser.
 */
public final class BrowserOpener extends Thread {

    /**
     * The URL to open in the browser.
     */
    private String url;
    
    /**
     * Constructor.
     * 
     * @param   url     The URL to be opened in the browser.
     */
    public BrowserOpener(final String url) {
        super();
        this.url = url;
    }
    
    @Override
    public final void run() {
        if (!Desktop.isDesktopSupported()) { //Desktop not found
            showError("Desktop is not supported. Cannot open URL.",
                    "You can open your browser and manually go to address here: " + url);

        } else { //desktop is found:
            Desktop desktop = Desktop.getDesktop();

            if (!desktop.isSupported(Desktop.Action.BROWSE)) { //not supported
                showError("Desktop browse is not supported. Cannot open URL.",
                        "You can open your browser and manually go to address here: " + url);              
            } else { 
                //Desktop is supported:
                try {
                    // A malformed URL makes the URI constructor throw URISyntaxException, which
                    // the catch below handles like a browse failure.
                    desktop.browse(new URI(url));
                } catch (Exception ex) {
                    showError("Cannot open browser. Error: " + ex,
                            "You can open your browser and manually go to address here: " + url);
                }
            }
        }       
    }
    
    /**
     * The first argument becomes the dialog title and the second its body, since
     * ErrorDialog.showMessage takes title then message; both pass through the translator, and text
     * without a translation comes back unchanged.
     */
    private static void showError(final String details, final String message) {
        ErrorDialog.getInstance().showMessage(details, message);
    }
}
