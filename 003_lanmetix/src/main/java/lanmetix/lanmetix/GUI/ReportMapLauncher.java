/*
 * Runnable that builds a GUIReportMap window and makes it visible when run.
 */
package lanmetix.lanmetix.GUI;

final class ReportMapLauncher implements Runnable {
    @Override
    public final void run(){
        GUIReportMap report = new GUIReportMap();
        report.setVisible(true);
    }
}
