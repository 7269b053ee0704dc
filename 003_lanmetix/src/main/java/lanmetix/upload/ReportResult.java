/*
 * Hands the server's answer to a map report to the report window on the event thread:
 * REPORT_SUCCESS -> onReportSent, anything else -> onReportError with the answer.
 */
package lanmetix.upload;

import lanmetix.lanmetix.GUI.GUIReportMap;

public final class ReportResult implements Runnable {
    private final GUIReportMap window;
    private final String reply;

    public ReportResult(GUIReportMap window, String reply) {
        this.window = window;
        this.reply = reply;
    }

    @Override
    public void run() {
        if (reply.equals(GUIReportMap.reportSuccess)) {
            window.onReportSent();
        } else {
            window.onReportError(reply);
        }
    }
}
