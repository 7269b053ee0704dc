package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the game server example (no window) in a temporary install folder for each test, with
 * the teacher password "secret" set, and stops it afterwards.
 */
abstract class HostServerFixture {

	@TempDir
	Path base;
	File serverDir;
	ft server;
	gr world;

	@BeforeEach
	void startServer() throws IOException {
		serverDir = base.resolve("servertool/server").toFile();
		serverDir.mkdirs();
		write(base.resolve("servertool/settings/serverwizardsettings.ini").toString(),
				"password=" + EduSecurity.getMd5("secret"), "password-length=6", "password-first-character=s");
		EduServerSettings.getS().setBaseDir(serverDir);
		server = ServerMain.start(serverDir, false);
		world = server.getWorldManager(0);
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	static void write(String file, String... lines) throws IOException {
		new File(file).getParentFile().mkdirs();
		Files.write(new File(file).toPath(), Arrays.asList(lines));
	}

	/** Types lines on the server console. */
	void console(String... lines) {
		for (String line : lines) server.a(line, server);
	}

	gu student(String alias) {
		return ServerMain.join(server, alias, null);
	}

	gu teacher(String alias) {
		return ServerMain.join(server, alias, "secret");
	}

	/** The last packet of a type that the player was sent, or null. */
	static <T> T last(gu player, Class<T> type) {
		T found = null;
		for (db p : player.a.packets) if (type.isInstance(p)) found = type.cast(p);
		return found;
	}

	static String lastChat(gu player) {
		return player.chat.isEmpty() ? null : player.chat.get(player.chat.size() - 1);
	}
}
