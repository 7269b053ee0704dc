/*
 * Forwards each action event it receives, unchanged, to createBugReport on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixBugReportListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixBugReportListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.createBugReport(evt);
    }
}
