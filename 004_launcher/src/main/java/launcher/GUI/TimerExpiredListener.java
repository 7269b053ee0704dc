/*
 * Routes the timer event of a BaseFrame to its onTimerExpired.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimerExpiredListener implements ActionListener {

    private BaseFrame frame;

    TimerExpiredListener(final BaseFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.frame.onTimerExpired();
    }
}
