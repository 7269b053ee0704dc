/*
 * Runs once when UpdateChecker's timer fires, showing a translated timeout dialog and cancelling
 * that timer. The network read is not interrupted, so the check continues and can still show its
 * own results.
 */
package launcher;

import java.util.TimerTask;

import javax.swing.JOptionPane;

/**
 * Just in case of timeouts, this task shows a message when it runs and
 * cancels the update check timer
 */
final class UpdateTimeoutTask extends TimerTask {

    private UpdateChecker updateChecker;

    UpdateTimeoutTask(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public final void run() {
        JOptionPane.showMessageDialog(
                null,
                updateChecker.translator.translate("Timeout when trying to fetch version number and changelog information."),
                updateChecker.translator.translate("Timeout"),
                JOptionPane.ERROR_MESSAGE);
        updateChecker.timer.cancel();
    }
}
