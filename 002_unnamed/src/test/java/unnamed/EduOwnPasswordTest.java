package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The teacher password: asked at the first start (4 to 14 characters), stored hashed in the
 * wizard ini, changed from the server window, and needed by a teacher's login.
 */
class EduOwnPasswordTest {

	@TempDir
	Path base;

	@Test
	void firstStartAsksUntilTheLengthFitsThenTeachersNeedIt() throws Exception {
		File serverDir = base.resolve("servertool/server").toFile();
		serverDir.mkdirs();
		EduServerSettings.getS().setBaseDir(serverDir);
		String ini = EduServerSettings.getS().pathAldaRenFile;

		EduOwnDialogs dialogs = new EduOwnDialogs(new String[] {"OK", "abc"}, new String[] {"OK"},
				new String[] {"OK", "fifteen-chars-x"}, new String[] {"OK"}, new String[] {"OK", "secret1"}, new String[] {"OK"});
		EduServerFunctions.setTeacherPassword(true);
		List<String> shown = dialogs.finish();
		assertEquals(6, shown.size());
		assertTrue(shown.get(1).contains(ak.a().b("eduSettings.passwordProblem")));
		assertTrue(shown.get(5).contains(ak.a().b("eduSettings.passwordChanged")));
		assertEquals(EduSecurity.getMd5("secret1"), EduDataHandler.getS().iniGet(ini, "password"));
		assertEquals("7", EduDataHandler.getS().iniGet(ini, "password-length"));
		assertEquals("s", EduDataHandler.getS().iniGet(ini, "password-first-character"));
		assertNotEquals("secret1", EduDataHandler.getS().iniGet(ini, "password"));

		// set once: the next start does not ask again
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> EduServerFunctions.setTeacherPassword(true));

		// change from the window: shows the first character and the length, an empty answer keeps it
		dialogs = new EduOwnDialogs(new String[] {"OK", ""});
		EduServerFunctions.setTeacherPassword(false);
		assertTrue(dialogs.finish().get(0).contains("s******"));
		assertEquals(EduSecurity.getMd5("secret1"), EduDataHandler.getS().iniGet(ini, "password"));

		ft server = ServerMain.start(serverDir, false);
		try {
			assertNull(ServerMain.join(server, "Teacher", "wrong"));
			assertNotNull(ServerMain.join(server, "Teacher", "secret1"));
		} finally {
			server.a("stop", server);
		}
	}
}
