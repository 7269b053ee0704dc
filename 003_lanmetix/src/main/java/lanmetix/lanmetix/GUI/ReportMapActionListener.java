/*
 * Forwards each action event it receives, unchanged, to sendButtonActionPerformed on the GUIReportMap window passed to
 * its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportMapActionListener implements ActionListener {
    private GUIReportMap reportMap;

    ReportMapActionListener(GUIReportMap map){
        this.reportMap=map;
    }

    public final void actionPerformed(ActionEvent evt) {
        reportMap.sendButtonActionPerformed(evt);
    }
}
