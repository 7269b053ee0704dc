/*
 * Drives the mod's hooks in the game server through console lines and direct calls. It covers
 * multi-dig in another dimension and its undo, spawn eggs under the creature settings, entities
 * hit in a protected column, the action log written on stop, and the banned-commands file. It also
 * ticks leaves under desertification and tropification, and publishes log records to gg. The
 * entity checks index world.f in spawn order, so each test keeps its console lines in a fixed
 * order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The hooks the game server calls into the mod, driven through the server example: multi-dig and
 * undo, spawn eggs, minecart and painting protection, the action log, the command filter, the
 * leaves hooks and the log translation.
 */
class ModHookTest extends HostServerFixture {


	@Test
	void multiDigRemovesBlocksBehindAndUndoPutsThemBackInTheSameWorld() {
		gu t = teacher("t");
		// t is sent to dimension -1 first, so the dig and the undo must act on that world manager
		// and leave dimension 1 alone.
		server.ab().sendPlayerToOtherDimensionXYZ(t, -1, 0.5, 64, 0.5, 0F, 0F);
		gr nether = server.getWorldManager(-1), end = server.getWorldManager(1);
		assertSame(nether, t.p);
		// digamount 3 makes one dig clear y 63, 62 and 61, while 60 keeps id 3.
		console("as t /edubuild digamount 3", "dig t 0 63 0");
		for (int y = 61; y <= 63; y++) assertEquals(0, nether.a(0, y, 0), "y " + y);
		assertEquals(3, nether.a(0, 60, 0));
		console("as t /edubuild undodig");
		// Undo puts back the ids that were dug out: 2 at y 63 and 3 at y 61.
		assertEquals(2, nether.a(0, 63, 0));
		assertEquals(3, nether.a(0, 61, 0));
		assertEquals(0, end.a(0, 65, 0));
		assertEquals(2, end.a(0, 63, 0), "the end is untouched");
		console("as t /edubuild undodig");
		assertEquals("\u00A7c" + ak.a().b("EduCommandHandler.undoDigListEmpty"), lastChat(t));
	}

	@Test
	void spawnEggsAreRefusedWhenTheirCreaturesAreOff() {
		teacher("t");
		EduServerSettings.getS().settingsWorldHandler.setWorldAnimalsEnabled(false);
		EduServerSettings.getS().settingsWorldHandler.setWorldMonstersEnabled(true);
		// The refused egg is used first, so world.f ends with only the accepted creature at index
		// 0.
		console("useitem t 383 90", "useitem t 383 50");
		assertEquals(1, world.f.size(), "the pig is refused");
		assertTrue(world.f.get(0) instanceof nq, "the creeper spawns");
		EduServerSettings.getS().settingsWorldHandler.setWorldMonstersEnabled(false);
		EduServerSettings.getS().settingsWorldHandler.setWorldAnimalsEnabled(true);
		// With the settings swapped and the eggs used in reverse order, the accepted one becomes
		// index 1.
		console("useitem t 383 50", "useitem t 383 90");
		assertEquals(2, world.f.size());
		assertTrue(world.f.get(1) instanceof od);
	}

	@Test
	void minecartsAndPaintingsAreSafeWhereStudentsMayNotDig() {
		student("bob");
		teacher("t");
		// Two items are used at 5.5, over block 202, and one at 9.5, with no block below; world.f
		// indexes 0 and 1 are in the protected column and index 2 is outside it.
		console("place t 5 40 5 202", "move t 5.5 64 5.5", "useitem t 328", "useitem t 321", "move t 9.5 64 9.5", "useitem t 328");
		console("hit bob 5 64 5", "hit bob 9 64 9");
		assertTrue(world.f.get(0) instanceof nk && world.f.get(1) instanceof jz);
		// After bob's hits, L stays false for both entities in the protected column and is true
		// for the one at 9,9.
		assertFalse(((jn) world.f.get(0)).L || ((jn) world.f.get(1)).L);
		assertTrue(((jn) world.f.get(2)).L);
	}

	@Test
	void placedAndDugBlocksGoIntoTheActionLog() {
		student("bob");
		teacher("t");
		// The log file is read only after the console stop at the end of this list.
		console("place t 3 64 3 20", "place t 0 50 0 202", "dig bob 0 63 0", "dig t 3 64 3", "stop");
		List<String> log = EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathMapLogFile);
		assertEquals(3, log.size(), "a refused dig is not logged: " + log);
		// Each line starts with player, block id, x, y, z and placed or removed, for example
		// t,20,3,64,3,placed; the fields after that are not checked.
		assertTrue(log.get(0).startsWith("t,20,3,64,3,placed,"), log.get(0));
		assertTrue(log.get(1).startsWith("t,202,0,50,0,placed,"), log.get(1));
		assertTrue(log.get(2).startsWith("t,20,3,64,3,removed,"), log.get(2));
	}

	@Test
	void bannedCommandsAreRefused() throws Exception {
		gu t = teacher("t");
		// The banned file holds one exact command line, and the pvp value read beforehand shows
		// the command did not run.
		write(EduServerSettings.getS().pathBannedCommandsFile, "/educommand pvp");
		boolean pvp = EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled();
		server.a("/educommand pvp", t);
		assertEquals("Server has banned this command: /educommand pvp", lastChat(t));
		assertEquals(pvp, EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled());
		server.a("/educommand animals", t);
		assertNotEquals("Server has banned this command: /educommand animals", lastChat(t));
	}

	@Test
	void leavesSeedSteppeSandAtRandomSidesWhenDesertificationIsOn() {
		Random r = new Random();
		// The block at index 18 of aig.m is cast to HostBlockLeaves, placed with setBlock and
		// ticked by hand.
		HostBlockLeaves leaves = (HostBlockLeaves) aig.m[18];
		world.setBlock(0, 70, 0, 18);
		leaves.updateTick(world, 0, 70, 0, r);
		assertEquals(0, world.a(0, 70, 0), "away from wood, leaves decay");
		EduServerSettings.getS().settingsWorldHandler.setWorldDesertificationEnabled(true);
		Set<String> sides = new HashSet<String>();
		// Twenty leaves, ten apart on x, are each ticked once, and every offset where steppe sand
		// appears at y 61 is collected; more than one distinct offset must turn up.
		for (int i = 0; i < 20; i++) {
			int x = 10 * i;
			world.setBlock(x, 70, 100, 18);
			leaves.updateTick(world, x, 70, 100, r);
			for (int dx = -1; dx <= 1; dx++)
				for (int dz = -1; dz <= 1; dz++)
					if (world.a(x + dx, 61, 100 + dz) == aig.blockSteppeSand.ca) sides.add(dx + "," + dz);
		}
		assertTrue(sides.size() > 1, "offsets " + sides);
	}

	@Test
	void leavesTurnSandBelowIntoSteppeDirtWhenTropificationIsOn() {
		EduServerSettings.getS().settingsWorldHandler.setWorldTropificationEnabled(true);
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) world.setBlock(dx, 64, dz, Block.sand.blockID);
		// Wood id 17 at 0,70,0 stands next to the leaves at 0,70,1.
		world.setBlock(0, 70, 0, 17);
		world.setBlock(0, 70, 1, 18);
		// Time 500 is outside the window, and 1200, used next, is inside it.
		world.time = 500;
		((Block) aig.m[18]).updateTick(world, 0, 70, 1, new Random());
		assertEquals(Block.sand.blockID, world.a(0, 64, 0), "outside the time window nothing changes");
		world.time = 1200;
		((Block) aig.m[18]).updateTick(world, 0, 70, 1, new Random());
		int dirt = 0;
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = 0; dz <= 2; dz++) if (world.a(dx, 64, dz) == aig.blockSteppeDirt.ca) dirt++;
		assertTrue(dirt > 0);
		assertEquals(18, world.a(0, 70, 1), "leaves next to wood stay");
	}

	@Test
	void serverLogLinesAreTranslated() throws Exception {
		JTextArea area = new JTextArea();
		gg log = new gg(area);
		log.publish(new LogRecord(Level.INFO, "Starting minecraft server version 1.5.2"));
		log.publish(new LogRecord(Level.INFO, "Mark joined the game, Date: Dec 16"));
		// An empty task queued with invokeAndWait runs after any Swing events queued before it, so
		// the area is read only once those have run.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		String[] lines = area.getText().split("\n");
		// The start line becomes the translated key plus the version, and in the join line only
		// Dec is replaced by the translated month.
		assertEquals(ak.a().b("minecraftServer.startingServerVersion") + " 1.5.2", lines[0]);
		assertTrue(lines[1].startsWith("Mark joined"), lines[1]);
		assertTrue(lines[1].contains(ak.a().b("minecraftMonths.Dec") + " 16"), lines[1]);
	}
}
