package unnamed;

/**
 * Saves the players and worlds of the running server, so the map folder can be copied.
 */
public class EduThreadSaveMap extends Thread {

	private ft server;

	public EduThreadSaveMap(ft server) {
		this.server = server;
		setName("Edu save map");
		start();
	}

	@Override
	public void run() {
		server.a(EduCommandEnums.ORIG_CMD_SERVERSAVEALL, server);
	}
}
