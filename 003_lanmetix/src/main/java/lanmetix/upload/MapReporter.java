/*
 * Sends one report of a world template (abusive content) to the map library server and hands
 * the answer back to the report window (ReportResult, on the event thread).
 */
package lanmetix.upload;

import java.awt.EventQueue;

import lanmetix.lanmetix.GUI.GUIReportMap;
import lanmetix.map.MapInfo;
import lanmetix.settings.PathRegistry;
import lanmetix.util.FileHelper;

public class MapReporter extends Thread {

    private final GUIReportMap window;
    private final MapInfo template;

    public MapReporter(GUIReportMap window, MapInfo template) {
        this.window = window;
        this.template = template;
    }

    @Override
    public void run() {
        window.disableSendButton();
        String reply;
        try {
            reply = FileHelper.fetchContent(PathRegistry.getInstance().reportUrl
                    + "?uniqueid=" + FileHelper.urlEncode(template.getId())
                    + "&description=" + FileHelper.urlEncode(window.descriptionArea.getText()), true).trim();
        } catch (Exception e) {
            reply = e.toString();
        }
        EventQueue.invokeLater(new ReportResult(window, reply));
    }
}
