package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: answers the modal dialogs of the mod in the order they come, and records the text
 * each one showed.
 */
class EduOwnDialogs extends Thread {

	/** Texts of the dialogs answered so far. */
	final List<String> shown = new ArrayList<String>();
	private final String[][] answers;

	/**
	 * Each answer is {button text} or {button text, text to type into the dialog's field}.
	 */
	EduOwnDialogs(String[]... answers) {
		this.answers = answers;
		setDaemon(true);
		start();
	}

	@Override
	public void run() {
		for (final String[] answer : answers) {
			final JDialog dialog = waitForDialog();
			if (dialog == null) return;
			try {
				synchronized (shown) {
					shown.add(texts(dialog));
				}
				Runnable click = new Runnable() {
					public void run() {
						if (answer.length > 1) find(dialog, JTextField.class).setText(answer[1]);
						for (Component c : all(dialog)) {
							if (c instanceof AbstractButton && answer[0].equals(((AbstractButton) c).getText())) {
								((AbstractButton) c).doClick();
								return;
							}
						}
						dialog.dispose();
					}
				};
				// A dialog clears its value when its shown event arrives: answer after that, until it closes.
				Thread.sleep(300);
				for (int i = 0; dialog.isShowing(); i++) {
					if (i % 25 == 0) SwingUtilities.invokeAndWait(click);
					Thread.sleep(20);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits until all answers are used (at most ten seconds). */
	List<String> finish() throws InterruptedException {
		join(10000);
		synchronized (shown) {
			return new ArrayList<String>(shown);
		}
	}

	private static JDialog waitForDialog() {
		for (int i = 0; i < 500; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}

	static List<Component> all(Container root) {
		List<Component> list = new ArrayList<Component>();
		for (Component c : root.getComponents()) {
			list.add(c);
			if (c instanceof Container) list.addAll(all((Container) c));
		}
		return list;
	}

	static <T> T find(Container root, Class<T> type) {
		for (Component c : all(root)) if (type.isInstance(c)) return type.cast(c);
		return null;
	}

	private static String texts(JDialog dialog) {
		StringBuilder text = new StringBuilder(dialog.getTitle());
		for (Component c : all(dialog.getContentPane())) {
			if (c instanceof JLabel && ((JLabel) c).getText() != null) text.append(" | ").append(((JLabel) c).getText());
		}
		return text.toString();
	}
}
