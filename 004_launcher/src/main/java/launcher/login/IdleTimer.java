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
    private Timer t = new Timer(1, this);
    private LauncherGUI gui;
    private boolean running = false;
    private int to;
    
    public IdleTimer(LauncherGUI gui, int timeout)
    {
    	this.gui = gui;
    	this.to = timeout;
    }
    
    public final boolean isRunning()
    {
    	return running;
    }
    
    public final void startWaiting()
    {
    		if(t.isRunning()) return;
    		
    		running = true;
    		t.start();
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
    	if(this.gui == null) return;
    	
        if (time > to)
        {
            t.stop();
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
