/*
 * Common base of the launcher's secondary windows (settings, credits, update, login). It gives
 * them a one-shot timer: startTimer (re)starts a five-second wait, after which onTimerExpired runs
 * on the event thread; subclasses override onTimerExpired to undo a short-lived hint.
 */
package launcher.GUI;

import javax.swing.JFrame;
import javax.swing.Timer;

public abstract class BaseFrame extends JFrame {

    private Timer timer = new Timer(5000, new TimerExpiredListener(this));

    /**
     * Starts the wait again from zero if it is already running.
     */
    public void startTimer() {
        timer.setRepeats(false);
        timer.restart();
    }

    /**
     * Called once when the wait started by startTimer ends; does nothing by default.
     */
    public void onTimerExpired() {
    }
}
