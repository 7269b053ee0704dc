/*
 * Counts idle ticks with a Swing timer that fires every millisecond, and each tick queues run() on
 * the event thread to increment time. Once time exceeds the limit given to the constructor, the
 * timer stops, the counter resets and isRunning turns false. startWaiting does nothing while the
 * timer is already running.
 */
package launcher.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import launcher.GUI.LauncherGUI;

public final class IdleTimer implements ActionListener, Runnable
{
    private int time = 0;
    private Timer timer = new Timer(1, this);
    private LauncherGUI gui;
    private boolean running = false;
    private int timeout;
    
    public IdleTimer(LauncherGUI gui, int timeout)
    {
    	this.gui = gui;
    	this.timeout = timeout;
    }
    
    public final boolean isRunning()
    {
    	return running;
    }
    
    public final void startWaiting()
    {
    		if(timer.isRunning()) return;
    		
    		running = true;
    		timer.start();
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
    	if(this.gui == null) return;
    	
        if (time > timeout)
        {
            timer.stop();
            time = 0;
            running = false;
            return;
        }
        SwingUtilities.invokeLater(this);
    }

    @Override
    public final void run()
    {
        time++;
    }
}
