/*
 * Forwards each action event it receives, unchanged, to generateBackup on the GUILanmeTix window
 * passed to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanmeTixBackupListener implements ActionListener {
    private GUILanmeTix lanmeTix;

    LanmeTixBackupListener(GUILanmeTix share){
        this.lanmeTix=share;
    }

    public final void actionPerformed(ActionEvent evt) {
        lanmeTix.generateBackup(evt);
    }
}
