package unnamed;

/**
 * The teacher thread of the server: once a minute it writes the buffered action log to the map's
 * log file, and every TIP_LOOPS minutes it sends the next tip to everyone.
 */
public class EduServerThread extends Thread {

	public static final long LOOP_MILLIS = 60000;
	public static final int TIP_LOOPS = 5;

	public EduServerThread() {
		setName("Edu server thread");
		setDaemon(true);
		start();
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(LOOP_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
			loop();
		}
	}

	/**
	 * One pass of the thread.
	 */
	void loop() {
		excecuteAllDataCommands();
		EduMessageHandler tips = EduServerSettings.edumsghandler;
		if (tips != null && ++tips.counter >= TIP_LOOPS) {
			tips.counter = 0;
			tips.sendTip();
		}
	}

	/**
	 * Writes all pending data at once, e.g. before the map is saved or the server stops.
	 */
	public static synchronized void excecuteAllDataCommands() {
		EduLogActionHandler.getS().pushChangesToFile();
	}
}
