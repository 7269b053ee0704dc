package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

/**
 * Keeps the position of the server window, so a new window opens where the last one was.
 */
public class EduServerWindowCompListener extends ComponentAdapter {

	private JFrame frame;

	public EduServerWindowCompListener(JFrame frame) {
		this.frame = frame;
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		EduServerSettings.getS().debugWindowPointPos = frame.getLocation();
		EduServerSettings.getS().debugWindowSize = true;
	}
}
