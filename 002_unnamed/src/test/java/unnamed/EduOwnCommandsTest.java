/*
 * Starts one server in a temporary folder with a stored teacher password, then joins a teacher
 * through ServerMain.join and the student Bob (alias Robert) through a hand-built login. The
 * teacher commands are run through server.a. Each test reads the effects back from both players'
 * recorded chat, eduMessages and packet lists, from the map settings file, and from the live
 * settings handler. The server and players are static and shared by all tests, so several tests
 * run a toggle twice to bring the shared state back. clear() empties the recorded output before
 * each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The teacher commands, run on the server example with a teacher and a student joined through
 * the host stand-in.
 */
class EduOwnCommandsTest {

	@TempDir
	static Path base;
	static ft server;
	static gu teacher, bob;
	static EduServerSettings set;

	@BeforeAll
	static void start() {
		File serverDir = base.resolve("servertool/server").toFile();
		serverDir.mkdirs();
		set = EduServerSettings.getS();
		set.setBaseDir(serverDir);
		// Only the MD5 hash is stored. It has to be in place before the teacher joins with the
		// plain "teach1" below.
		EduDataHandler.getS().iniSet(set.pathAldaRenFile, "password", EduSecurity.getMd5("teach1"));
		server = ServerMain.start(serverDir, false);
		teacher = ServerMain.join(server, "Teacher", "teach1");
		// Bob logs in as Bob with the alias Robert, which is why whois Bob later answers with
		// Robert.
		EduLoginData data = new EduLoginData("localhost", 25565, set.protocolVersion, "", "Bob", "Robert", false, "", false);
		bob = new gx(server).a(ServerMain.sendLogin(new bu("Robert", data)));
		assertNotNull(teacher);
		assertNotNull(bob);
	}

	@AfterAll
	static void stop() {
		// Stops the shared server after all tests through the same command path, with the server
		// itself as the sender.
		server.a("stop", server);
	}

	@BeforeEach
	void clear() {
		// Empties every recorded output so that assertions see only what the current commands
		// produced. The toggle loop calls this again for each round.
		for (gu p : new gu[] {teacher, bob}) {
			p.chat.clear();
			p.eduMessages.clear();
			p.a.packets.clear();
		}
		server.chat.clear();
	}

	/**
	 * The sender decides where replies go: a player sender gets them in its chat, the server in
	 * server.chat. Player lines start with "/", while the server lines here do not.
	 */
	private static void run(r sender, String line) {
		server.a(line, sender);
	}

	/**
	 * Returns "" when there are no lines, so the startsWith and endsWith checks fail with a
	 * message instead of throwing.
	 */
	private static String last(List<String> lines) {
		return lines.isEmpty() ? "" : lines.get(lines.size() - 1);
	}

	/**
	 * Reads the key straight from the map settings file. A missing key parses as false.
	 */
	private static boolean stored(String key) {
		return Boolean.parseBoolean(EduDataHandler.getS().iniGet(set.pathMapEduSettings, key));
	}

	/**
	 * Searches newest first, so the most recent packet of the type is returned. Returns null when
	 * there is none.
	 */
	private static <T> T packet(gu p, Class<T> type) {
		for (int i = p.a.packets.size() - 1; i >= 0; i--) if (type.isInstance(p.a.packets.get(i))) return type.cast(p.a.packets.get(i));
		return null;
	}

	@Test
	void togglesFlipStoreAndTell() {
		// Each row is {command argument, settings key, who is told}. "all" means Bob also gets a
		// chat line; "ops" means only the teacher does.
		String[][] toggles = {
			{"timeSpeed", "disable-night", "ops"}, {"muteAllStudents", "students-muted", "all"},
			{"studentsCanTeleport", "students-can-teleport-to-spawn", "ops"}, {"studentsCanUnstuck", "students-can-teleport-to-surface", "ops"},
			{"weatherEffects", "disable-weather", "ops"}, {"fireTnt", "fire-and-tnt", "ops"}, {"desertification", "desertification", "ops"},
			{"tropification", "tropification", "ops"}, {"studentBuild", "disable-student-build", "all"}, {"realism", "realism", "all"},
			{"monsters", "spawn-monsters", "ops"}, {"animals", "spawn-animals", "ops"}, {"nether", "allow-other-dimensions", "all"},
			{"pvp", "pvp", "all"}, {"freezeAllStudents", "students-freezed", "all"}, {"enableCreativeMode", "creative-for-everyone", "all"}};
		for (String[] t : toggles) {
			// Two rounds flip the setting and then flip it back. This checks both directions and
			// leaves the shared file as it started.
			for (int round = 0; round < 2; round++) {
				clear();
				boolean before = stored(t[1]);
				run(teacher, "/educommand " + t[0]);
				// The file on disk and the live handler must agree after every toggle.
				assertEquals(!before, stored(t[1]), t[0]);
				assertEquals(!before, set.settingsWorldHandler.getValueForSetting(t[1]).equals("true"), t[0]);
				assertFalse(teacher.chat.isEmpty(), t[0]);
				assertEquals(t[2].equals("all"), !bob.chat.isEmpty(), t[0]);
				// Every toggle sends Bob an EduPacketEduStates, whether or not he is told in chat.
				assertNotNull(packet(bob, EduPacketEduStates.class), t[0]);
			}
		}
		for (int round = 0; round < 2; round++) {
			run(teacher, "/educommand fireTnt");
			String told = stored("fire-and-tnt") ? "\u00a7c" + ak.a().b("eduCommandHandler.fireTntDisabled") : "\u00a72" + ak.a().b("eduCommandHandler.fireTntEnabled");
			assertTrue(last(teacher.chat).endsWith(told), last(teacher.chat));
		}
		// read back after a restart
		run(teacher, "/educommand pvp");
		// A fresh handler loading the same file shows that pvp was written to disk, not only kept
		// in memory. The second pvp command then puts it back.
		EduMapSettingsHandler restarted = new EduMapSettingsHandler(new File(set.pathMapEduSettings), "");
		restarted.loadSettings();
		assertTrue(restarted.getGamePVPEnabled());
		run(teacher, "/educommand pvp");
	}

	@Test
	void freezeIsSentToEveryone() throws Exception {
		run(teacher, "/educommand freezeAllStudents");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Writes the packet out and checks that its first byte is 1 after freezing. The second
		// command unfreezes Bob for the later tests.
		packet(bob, EduPacketFreezePlayer.class).a(new DataOutputStream(bytes));
		assertEquals(1, bytes.toByteArray()[0]);
		run(teacher, "/educommand freezeAllStudents");
	}

	@Test
	void realismAndCreativeSwitchEachOtherOffAndSetTheGameMode() {
		run(teacher, "/educommand enableCreativeMode");
		assertEquals(uy.CREATIVE, bob.eduGetItemInWorldManager().gameType);
		bob.bB.foodLevel = 3;
		run(teacher, "/educommand realism");
		assertFalse(set.settingsWorldHandler.getGameCreativeModeEnabled());
		assertTrue(set.settingsWorldHandler.getWorldRealismEnabled());
		assertEquals(uy.SURVIVAL, bob.eduGetItemInWorldManager().gameType);
		run(teacher, "/educommand enableCreativeMode");
		assertFalse(set.settingsWorldHandler.getWorldRealismEnabled());
		assertEquals(20, bob.bB.foodLevel);
		assertEquals(uy.CREATIVE, teacher.eduGetItemInWorldManager().gameType);
		run(teacher, "/educommand enableCreativeMode");
		assertEquals(uy.EDU, bob.eduGetItemInWorldManager().gameType);
	}

	@Test
	void monstersAnimalsAndItemsAreRemoved() {
		gr world = server.eduGetWorldServer()[0];
		// The commands reach these entities once they are added to world.f. Monsters off sets L on
		// the monster only, animals off on the animal only, and only removeallitems on the item.
		nq monster = new nq();
		od animal = new od();
		nj item = new nj(world, 1, 64, 1, new rj(4, 1, 0));
		world.f.addAll(Arrays.asList(monster, animal, item));
		run(teacher, "/educommand monsters");
		assertTrue(set.settingsWorldHandler.getWorldMonstersEnabled());
		// With monsters on, u must equal difficultyOriginalSetting, or 1 when that is 0. For
		// example, an original 0 gives 1 and an original 2 gives 2.
		assertEquals(set.difficultyOriginalSetting == 0 ? 1 : set.difficultyOriginalSetting, world.u);
		run(teacher, "/educommand monsters");
		assertTrue(monster.L);
		assertFalse(animal.L);
		// Monsters off resets u to 0 on eduGetWorldServer()[2] as well, not only on the first
		// entry.
		assertEquals(0, server.eduGetWorldServer()[2].u);
		run(teacher, "/educommand animals");
		run(teacher, "/educommand animals");
		assertTrue(animal.L);
		assertFalse(item.L);
		run(teacher, "/educommand removeallitems");
		assertTrue(item.L);
	}

	@Test
	void whoisRandomAndGiveAll() {
		// For a known login name whois answers with the alias. For an unknown name the line ends
		// with the name that was asked.
		run(teacher, "/educommand whois Bob");
		assertTrue(last(teacher.chat).endsWith(" Robert"), last(teacher.chat));
		run(teacher, "/educommand whois Nobody");
		assertTrue(last(teacher.chat).endsWith(" Nobody"), last(teacher.chat));
		boolean top = false;
		// random 3 4 is tried up to 40 times until 4 comes up, which shows the upper bound is
		// inclusive. Each result reaches Bob as "Teacher: n", with n either 3 or 4.
		for (int i = 0; i < 40 && !top; i++) {
			run(teacher, "/educommand random 3 4");
			assertTrue(last(bob.chat).startsWith("Teacher: ") && last(bob.chat).matches(".*: [34]"), last(bob.chat));
			top = last(bob.chat).endsWith(": 4");
		}
		assertTrue(top, "the top of the range comes up");
		// give-all 4 10 must leave a stack with c 4 and a 10 in each player's by.a.
		run(teacher, "/educommand give-all 4 10");
		for (gu p : new gu[] {teacher, bob}) {
			boolean given = false;
			for (rj stack : p.by.a) given |= stack != null && stack.c == 4 && stack.a == 10;
			assertTrue(given, p.getName());
		}
	}

	@Test
	void missingOrBadArgumentsGiveTheRedMessage() {
		run(teacher, "/educommand whois");
		assertTrue(last(teacher.chat).startsWith("\u00A7cToo few passed parameters"), last(teacher.chat));
		run(teacher, "/edubuild digamount many");
		assertTrue(last(teacher.chat).startsWith("\u00A7cError: Could not convert"), last(teacher.chat));
		run(server, "educommand random 1");
		assertTrue(last(server.chat).startsWith("\u00A7cToo few passed parameters"), last(server.chat));
	}

	@Test
	void buildAmountsAndFill() {
		// place 50 is refused with the placeAmountError text, and the amount stays at 1.
		run(teacher, "/edubuild place 50");
		assertEquals(ak.a().b("EduPlayerAbilities.placeAmountError"), last(teacher.chat));
		assertEquals(1, teacher.playerabilities.getPlaceBlocksAmount());
		run(teacher, "/edubuild undoplace");
		assertTrue(last(teacher.chat).startsWith("\u00A7c"));
		// buildfill sets fillEnabled on the server and sends the client "clientBuildfill" with the
		// new value through eduMessages.
		run(teacher, "/edubuild buildfill true true");
		assertTrue(teacher.playerabilities.fillEnabled);
		assertEquals("clientBuildfill true", last(teacher.eduMessages));
		run(teacher, "/edubuild buildfill false false");
		assertEquals("clientBuildfill false", last(teacher.eduMessages));
	}

	@Test
	void teleports() {
		// Arguments are x y z. The test compares t and v with x and z, and u with y, within 0.01.
		run(teacher, "/eduteleport TeleportMeTo 10 70 12");
		assertEquals(10, teacher.t, 0.01);
		assertEquals(12, teacher.v, 0.01);
		// TeleportStudentsToMe puts Bob at the teacher's 10 70 12.
		run(teacher, "/eduteleport TeleportStudentsToMe");
		assertEquals(10, bob.t, 0.01);
		assertEquals(70, bob.u, 0.01);
		// Bob is first sent to dimension -1, so TeleportAllToSpawn must also bring players back.
		// This is checked by bK being 0 and t equal to A.c() + 0.5 for both players.
		server.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(bob, -1, 0, 70, 0, 0F, 0F);
		run(server, "eduteleport TeleportAllToSpawn");
		for (gu p : new gu[] {teacher, bob}) {
			assertEquals(0, p.bK);
			assertEquals(server.getWorldManager(0).A.c() + 0.5, p.t, 0.01);
		}
		run(teacher, "/eduteleport TeleportAllToPosition 5 80 6");
		assertEquals(80, bob.u, 0.01);
		// From y 30 at x 5, z 6, TeleportMeBackToSurface lands the teacher at y 64.
		run(teacher, "/eduteleport TeleportMeTo 5 30 6");
		run(teacher, "/eduteleport TeleportMeBackToSurface");
		assertEquals(64, teacher.u, 0.01, "on the checked gap above the grass");
		// spawn-location is stored as a dotted x.y.z, here 3.63.4, and the teacher arrives at x 3
		// + 0.5. The line is removed afterwards so other tests see no custom spawn.
		EduDataHandler.getS().iniSet(set.pathMapEduSettings, "spawn-location", "3.63.4");
		run(teacher, "/eduteleport TeleportMeToSpawn");
		assertEquals(3.5, teacher.t, 0.01);
		EduDataHandler.getS().removeLineFromFileThatStartsWith(set.pathMapEduSettings, "spawn-location=");
	}

	@Test
	void dialogAndTeleportBlockCommands() {
		// Commands take x y z as separate words, but the client message and the ini keys use the
		// dotted form, such as 1.64.1.
		run(teacher, "/edudialogblock openDialogGuiSettings 1 64 1");
		assertTrue(last(teacher.eduMessages).startsWith("clientOpenDialogGuiSettings 1.64.1 "), last(teacher.eduMessages));
		// sendDistance 4 is confirmed in chat and read back by getTeleportDistance for the same
		// block.
		run(teacher, "/edudialogblock toggledialogboxsettings sendDistance 1 64 1 4");
		assertTrue(last(teacher.chat).endsWith(" 4."));
		assertEquals(4, EduBlockDialogMessage.getTeleportDistance(1, 64, 1));

		// Allowed targets of a block are joined with "||" in the order they were added. Adding
		// 7.64.77 first shows that removing 7.64.7 matches whole entries, not a prefix.
		run(teacher, "/eduteleportblock AddToAllowedTeleports 1.64.1 7.64.77");
		run(teacher, "/eduteleportblock AddToAllowedTeleports 1.64.1 7.64.7");
		assertEquals("7.64.77||7.64.7", EduDataHandler.getS().iniGet(set.pathMapAllowedTeleports, "1.64.1"));
		run(teacher, "/eduteleportblock RemoveFromAllowedTeleports 1.64.1 7.64.7");
		assertEquals("7.64.77", EduDataHandler.getS().iniGet(set.pathMapAllowedTeleports, "1.64.1"));

		// Registers a general location Farm.0 at 7.64.7. sendMeTeleportPacket true must list it as
		// "7.64.7=..." with refreshTeleportTabGui set, and also write it into the map's teleport
		// file.
		EduDataHandler.getS().iniSet(set.pathMapGeneralTeleportLocationsFile, "7.64.7", "Farm.0");
		run(teacher, "/eduteleportblock sendMeTeleportPacket true");
		EduPacketRandomServer p = packet(teacher, EduPacketRandomServer.class);
		assertTrue(p.allTeleportLocations.contains("7.64.7="));
		assertTrue(p.refreshTeleportTabGui);
		assertNotNull(EduDataHandler.getS().iniGet(set.pathMapTeleportLocationsFile, "7.64.7"));
		run(teacher, "/eduteleportblock TeleportMeToStation 50 66 50");
		assertTrue(last(teacher.chat).startsWith("\u00A7cError"));
		run(teacher, "/eduteleportblock TeleportMeToStation 7 66 7");
		assertEquals(10.5, teacher.t, 0.01);
		assertEquals(66, teacher.u, 0.01);
		clear();
		// After clear(), each open command is shown to send its own packet type.
		run(teacher, "/eduteleportblock openteleportgui 7 64 7");
		assertNotNull(packet(teacher, EduPacketRandomServer.class));
		run(teacher, "/edudialogblock opendialoggui 1 64 1");
		assertNotNull(packet(teacher, EduPacketDialogMessage.class));
	}

	@Test
	void spectateAndTextures() throws Exception {
		// spectate true sends Bob a di packet. spectate false sends Bob a bm packet but sends the
		// teacher none.
		run(teacher, "/eduuser spectate true");
		assertTrue(teacher.playerabilities.spectate);
		assertNotNull(packet(bob, di.class));
		run(teacher, "/eduuser spectate false");
		assertNotNull(packet(bob, bm.class));
		assertNull(packet(teacher, bm.class));
		// With no textures file the reload answers "Could not reload". With a 5000-byte file the
		// messages arrive later, so the loop polls up to 100 × 20 ms for "clientTextures end". The
		// first message carries the size, 5000.
		run(teacher, "/eduuser reloadworldtextures");
		assertTrue(last(teacher.chat).startsWith("Could not reload"));
		Files.write(new File(set.pathMapTexturesFile).toPath(), new byte[5000]);
		run(teacher, "/eduuser reloadworldtextures");
		for (int i = 0; i < 100 && !teacher.eduMessages.contains("clientTextures end"); i++) Thread.sleep(20);
		assertTrue(teacher.eduMessages.get(0).startsWith("clientTextures begin 5000"));
		assertTrue(teacher.eduMessages.contains("clientTextures end"));
		new File(set.pathMapTexturesFile).delete();
	}

	@Test
	void theServerThreadSendsTipsInTurnAndWritesTheLog() throws Exception {
		// With two tips in the file, 2 × TIP_LOOPS direct calls of loop() give Bob both tips,
		// ending with "Tip two", so tips go out in file order.
		Files.write(new File(set.pathTipFile).toPath(), Arrays.asList("Tip one", "Tip two"));
		EduServerSettings.edumsghandler = new EduMessageHandler(server.ab());
		EduServerThread thread = new EduServerThread();
		thread.interrupt();
		for (int i = 0; i < 2 * EduServerThread.TIP_LOOPS; i++) thread.loop();
		assertTrue(bob.chat.containsAll(Arrays.asList("Tip one", "Tip two")));
		assertEquals("Tip two", last(bob.chat));
		// The next loop() writes this update to the map log file as a comma-separated line: name,
		// the block's ca, x, y, z, action.
		EduLogActionHandler.getS().update("Bob", aig.blockBorder, 1, 2, 3, EduLogActionType.placed, 0);
		thread.loop();
		assertTrue(last(EduDataHandler.getS().readLinesFromFileToList(set.pathMapLogFile)).startsWith("Bob," + aig.blockBorder.ca + ",1,2,3,placed,"));
	}
}
