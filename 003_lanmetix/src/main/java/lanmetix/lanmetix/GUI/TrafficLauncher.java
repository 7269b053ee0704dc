/*
 * Builds a GUITraffic window and shows it; GUITraffic.main queues this on the event thread.
 */
package lanmetix.lanmetix.GUI;

final class TrafficLauncher implements Runnable {
    @Override
    public final void run(){
        GUITraffic traffic = new GUITraffic();
        traffic.setVisible(true);
    }
}
