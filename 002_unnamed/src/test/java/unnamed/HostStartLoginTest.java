/*
 * Checks the server that the fixture starts. One test restarts it after writing the build height
 * and world folder files. Others send console lines that join players and run commands, open the
 * window through fz.a, and feed logins built from EduLoginData through gx. Each test uses the
 * shared server field. The first test stops it and assigns a new instance, so the fixture's
 * stopServer stops that one. Most checks read back the packets and chat lines each player
 * collects, through the fixture's last and lastChat helpers.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/**
 * The game server example with the mod: the start in the mod's order, console commands, the
 * server window, stop, and a client's login through the mod's login hooks.
 */
class HostStartLoginTest extends HostServerFixture {

	@Test
	void startTakesMapHeightWorldFolderAndCommandsFromTheMod() throws Exception {
		// The files written next are checked only after a fresh ServerMain.start, so the running
		// server is stopped first and the field is reassigned for the fixture to stop later.
		server.stop();
		write(new File(serverDir, "server.properties").getPath(), "max-build-height=128");
		String other = base.resolve("servertool/worlds/other").toString();
		// The override-tmpworld line points at servertool/worlds/other under the temp folder; the
		// last assertion looks for the saved world file there.
		write(EduServerSettings.getS().pathAldaRenFile, "override-tmpworld=" + other);
		server = ServerMain.start(serverDir, false);
		// 128 is the max-build-height written above, which shows the properties file was read on
		// the second start.
		assertEquals(128, EduEnums.MAP_HEIGHT);
		assertTrue(EduServerSettings.getS().worldEditFound);
		assertNotNull(EduServerSettings.edumsghandler);
		// the mod's commands are registered and run from the console
		boolean pvp = EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled();
		// Comparing with the value read just before the command shows the toggle ran, whatever the
		// default was.
		server.a("educommand pvp", server);
		assertEquals(!pvp, EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled());
		server.a("nosuchcommand", server);
		assertTrue(server.chat.get(server.chat.size() - 1).contains("Unknown command"));
		world.setBlock(1, 70, 1, 4);
		server.a("stop", server);
		assertFalse(server.isRunning());
		assertTrue(new File(other, "DIM0.blocks").isFile(), "the world is saved in the override folder");
	}

	@Test
	void consoleJoinsClientsAndTheyTalkAndRunStudentCommands() {
		// join adds a client called bob, and as sends lines for him; plain text becomes chat, and
		// a leading slash runs a command with bob as sender.
		server.a("join bob", server);
		server.a("as bob hello", server);
		server.a("as bob /educommand pvp", server);
		gu bob = server.ab().f("bob");
		assertNotNull(bob);
		// The chat line is second to last because the refusal of /educommand came after it.
		assertEquals("<bob> hello", bob.chat.get(bob.chat.size() - 2));
		assertTrue(lastChat(bob).contains("permission"), "a student may not run teacher commands");
		server.a("as bob /eduteleport TeleportMeToSpawn", server);
		assertTrue(bob.u > 63, "students may use the student commands");
		// The alias list holds the one joined player followed by an empty entry; the refusal test
		// checks the same shape.
		assertEquals(Arrays.asList("bob", ""), Arrays.asList(server.ab().eduGetPlayerAliasList()));
	}

	@Test
	void windowShowsTheAddressAndTabs() throws Exception {
		// server-ip is set before fz.a so the window has an address to show; the frame is then
		// found among the visible frames by its title.
		EduDataHandler.getS().iniSet(EduServerSettings.getS().pathAldaRenFile, "server-ip", "localhost");
		fz.a(server);
		JFrame frame = null;
		for (Frame f : Frame.getFrames()) if (f.isVisible() && "Minecraft server".equals(f.getTitle())) frame = (JFrame) f;
		assertNotNull(frame);
		try {
			StringBuilder texts = new StringBuilder();
			// Texts of labels, text components and buttons are joined into one string, so a single
			// contains check covers the address and each tab title.
			for (java.awt.Component c : EduOwnDialogs.all(frame.getContentPane()))
				if (c instanceof JLabel) texts.append(((JLabel) c).getText()).append('\n');
				else if (c instanceof javax.swing.text.JTextComponent) texts.append(((javax.swing.text.JTextComponent) c).getText()).append('\n');
				else if (c instanceof javax.swing.AbstractButton) texts.append(((javax.swing.AbstractButton) c).getText()).append('\n');
			assertTrue(texts.toString().contains("localhost"), texts.toString());
			for (String tab : new String[] {"serverGui.general", "serverGui.world", "serverGui.give", "serverGui.assignment", "serverGui.stopServer", "serverGui.saveMap"})
				assertTrue(texts.toString().contains(ak.a().b(tab)), tab);
		} finally {
			// Disposed in finally so a failed assertion does not leave the frame open.
			frame.dispose();
		}
	}

	@Test
	void studentLoginRunsTheLoginHooks() {
		// A student login with admin flag false and an empty password; the last argument true is
		// what playerUseCustomSkinFromURL reports below.
		EduLoginData data = new EduLoginData("localhost", 25565, EduServerSettings.getS().protocolVersion, "skins/a.png", "Alias", "RealName", false, "", true);
		gx login = new gx(server);
		// gx.a gets the packet returned by ServerMain.sendLogin; reason stays null for an accepted
		// login and holds the refusal text otherwise.
		gu p = login.a(ServerMain.sendLogin(new bu("RealName", data)));
		assertNull(login.reason);
		assertEquals("Alias", p.getName());
		assertEquals("RealName", p.playerOriginalUsername);
		assertEquals("skins/a.png", p.playerSkin);
		assertTrue(p.playerUseCustomSkinFromURL);
		assertFalse(p.playerIsAdmin);
		assertSame(p, server.ab().f("Alias"));
		assertNotNull(last(p, EduPacketEduStates.class));
		assertNotNull(last(p, EduPacketFreezePlayer.class));
		assertNotNull(last(p, EduPacketAssignment.class));
		// The mode sent in the cj packet must be EDU's value e, matching the gameType kept by the
		// item-in-world manager.
		assertEquals(uy.EDU.e, last(p, cj.class).value);
		assertSame(uy.EDU, p.eduGetItemInWorldManager().gameType);
		oe caps = p.eduGetItemInWorldManager().capabilities;
		assertTrue(caps.a && !caps.c && !caps.d, "EDU: no damage, no flying, not creative");
		assertEquals(Arrays.asList("clientLogin alias Alias", "clientLogin isAdmin false", "clientLogin serverLanguage en"), p.eduMessages);
	}

	@Test
	void wrongProtocolEmptyOrTakenAliasIsRefused() {
		gx login = new gx(server);
		// Protocol version 1 is not the server's, so gx.a returns null and the reason names the
		// version sent.
		assertNull(login.a(ServerMain.sendLogin(new bu("x", new EduLoginData("localhost", 25565, 1, "", "ann", "x", false, "", false)))));
		assertTrue(login.reason.startsWith("Wrong version (1)"), login.reason);
		login = new gx(server);
		// An alias of a single space counts as empty.
		assertNull(login.a(ServerMain.sendLogin(new bu("x", new EduLoginData("localhost", 25565, EduServerSettings.getS().protocolVersion, "", " ", "x", false, "", false)))));
		assertEquals("Alias name cannot be empty.", login.reason);
		assertNotNull(student("ann"));
		// A second join with the same alias returns null, and the list below still holds ann once.
		assertNull(student("ann"));
		assertEquals(Arrays.asList("ann", ""), Arrays.asList(server.ab().eduGetPlayerAliasList()));
	}

	@Test
	void teacherLoginNeedsThePasswordAndMakesAnOp() {
		// With a wrong password the join returns null and no player called teach exists
		// afterwards.
		assertNull(ServerMain.join(server, "teach", "wrong"));
		assertNull(server.ab().f("teach"));
		gu t = teacher("teach");
		assertTrue(t.playerIsAdmin);
		assertTrue(server.ab().eduIsOp("teach"));
		assertTrue(t.eduMessages.contains("clientLogin isAdmin true"));
		server.a("/educommand pvp", t);
		assertFalse(lastChat(t).contains("permission"));
	}

	@Test
	void loginGameModeAndSpectatorsFollowTheMap() {
		gu spy = teacher("spy");
		// spy spectates before a joins, so the newcomer's last di packet carries spy's k.
		spy.playerabilities.spectate = true;
		EduServerSettings.getS().settingsWorldHandler.setGameCreativeModeEnabled(true);
		gu a = student("a");
		assertEquals(uy.CREATIVE.e, last(a, cj.class).value);
		assertEquals(spy.k, last(a, di.class).entityId, "the newcomer is told who spectates");
		EduServerSettings.getS().settingsWorldHandler.setGameCreativeModeEnabled(false);
		EduServerSettings.getS().settingsWorldHandler.setWorldRealismEnabled(true);
		assertEquals(uy.SURVIVAL.e, last(student("b"), cj.class).value);
	}
}
