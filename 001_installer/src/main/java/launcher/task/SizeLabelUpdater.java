/*
 * Fills the three install-size labels from a separate thread: it blanks them, then reads the
 * launcher and server tool archives from the classpath to measure them, while the shortcut label
 * gets a fixed figure.
 */
package launcher.task;

import app.locale.InstallController;
import launcher.util.FileUtils;

import java.awt.EventQueue;

/**
 * Thread that updates the text in the labels indicating how many MBs
 * each installed file will take.
 */
public final class SizeLabelUpdater extends Thread {

    /** Reference to the install gui. */
    private InstallController controller;
    
    /**
     * Constructor.
     * 
     * @param   controller      The install controller whose window displays the info.
     */
    public SizeLabelUpdater(final InstallController controller) {
        super();
        this.controller = controller;
        this.setPriority(Thread.NORM_PRIORITY);
    }
    
    @Override
    public final void run() {
        // Blanking first leaves the labels empty while the resources, which are read in full, are
        // being measured; the labels are set on the event dispatch thread.
        EventQueue.invokeLater(() -> {
            this.controller.getGui().launcherSizeLabel.setText("");
            this.controller.getGui().shortcutSizeLabel.setText("");
            this.controller.getGui().serverToolSizeLabel.setText("");
        });
        
        // resourceSizeMb returns megabytes rounded to hundredths, so the label reads like 2.38 MB,
        // or 0.0 MB when the resource cannot be read.
        final double launcherSize = FileUtils.resourceSizeMb("/install_res" + "/" + "launcher.zip");
        final double serverToolSize = FileUtils.resourceSizeMb("/install_res" + "/" + "servertool.zip");
        EventQueue.invokeLater(() -> {
            this.controller.getGui().launcherSizeLabel.setText(launcherSize + " MB");
            this.controller.getGui().shortcutSizeLabel.setText(0.1 + " MB");
            this.controller.getGui().serverToolSizeLabel.setText(serverToolSize + " MB");
        });
    }
}
