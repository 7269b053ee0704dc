/*
 * Refreshes the GUI's current commands panel twice after startTimer: once when the count passes
 * 500, then again past 1000, when the timer stops. Each 1 ms timer event queues run() on the event
 * thread to add one to the count.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

//Class is used to control update of current commands panel.
public class EduServerGUITimer implements Runnable, ActionListener {

	protected int timerTime = 0;
	private Timer timer = new Timer(1, this);
	private fz gui;
	private boolean over500 = false;

	public EduServerGUITimer(fz serverGui) {
		gui = serverGui;
	}
	
	protected void startTimer() {
		if(timer.isRunning()) {
			// Restarting resets the count and the 500 flag, so calling again delays both
			// refreshes.
			stopTimer();
		}
		timer.start();
	}

	private void stopTimer() {
	    timer.stop();
	    timerTime= 0;
	    over500 = false;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(gui == null) return;
		
		if(timerTime>500 && !over500) {
			gui.refreshCurrentCommandsPanel();
			over500 = true;
		}

		if (timerTime>1000) {
			gui.refreshCurrentCommandsPanel();
			stopTimer();
		}
		
	    SwingUtilities.invokeLater(this);
	}

	@Override
	public void run() {
		timerTime++;	
	}

}
