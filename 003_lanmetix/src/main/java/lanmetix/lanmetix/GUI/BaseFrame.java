/*
 * Base for the application's frames. Its constructor applies the Nimbus look and feel and loads
 * the window icon from the classpath path each subclass returns.
 */
package lanmetix.lanmetix.GUI;

import GUI.StartGUI;

import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public abstract class BaseFrame extends JFrame{
    public StartGUI wizardGui;

    public BaseFrame(){
        applyNimbus();
        // getIconPath is called during construction, before subclass fields exist, so it must
        // return a value without reading instance state.
        setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(getIconPath())));
    }

    public abstract String getIconPath();

    /**
     * Receives the progress of a transfer; does nothing unless a window overrides it.
     * @param id the transfer identifier
     * @param total the transfer size
     * @param progress the transferred size
     */
    public void notifyProgress(String id, int total, int progress){}

    protected final void applyNimbus(){
        try {
            // UIManager's look and feel is global, so windows created afterwards use it too. This
            // frame's existing components are refreshed by the next line.
            UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
            SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception e) {
            // On failure the message goes to standard output and the frame keeps its current look
            // and feel.
            System.out.println("Could not set Nimbus look and feel: " + e);
        }
    }

}
