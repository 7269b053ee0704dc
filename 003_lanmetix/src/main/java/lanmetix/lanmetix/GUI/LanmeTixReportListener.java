/*
 * Forwards each action event it receives, unchanged, to generateReport on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixReportListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixReportListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.generateReport(evt);
    }
}
