/*
 * Listener that GUITraffic registers on its read-only link field, holding the GUITraffic window
 * given to its constructor.
 */
package lanmetix.lanmetix.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrafficFieldListener implements ActionListener {
    private GUITraffic traffic;

    TrafficFieldListener(GUITraffic traffic){
        this.traffic=traffic;
    }

    @Override public final void actionPerformed(ActionEvent e) {}
}
