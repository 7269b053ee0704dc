/*
 * Places the mod's numbered blocks through console place lines sent as a teacher. Students then
 * move onto those blocks, use them and dig near them. Each test checks chat, packets, world
 * contents and the ini files named by EduServerSettings paths. The dig helper sends a console dig
 * line and counts it a success only when the block there reads 0 afterwards. A setting changed on
 * settingsWorldHandler stays for the rest of its test, so every check that depends on it comes
 * after the call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

/**
 * The mod's special blocks on the game server example, placed, used, walked on and broken from
 * the console by clients joined through the login path.
 */
class ModBlockTest extends HostServerFixture {

	/**
	 * The shared settings object; its path fields name the ini files the tests read back.
	 */
	private final EduServerSettings s = EduServerSettings.getS();

	private boolean dig(String alias, int x, int y, int z) {
		console("dig " + alias + " " + x + " " + y + " " + z);
		return world.a(x, y, z) == 0;
	}

	@Test
	void borderKeepsStudentsOutOfItsColumn() {
		gu bob = student("bob");
		gu t = teacher("t");
		// bob first moves to 5.5 so there is an accepted place to keep; the move onto column 8,
		// where block 200 sits at y 20, leaves t at 5.5 and sends YouCantGoThere.
		console("place t 8 20 8 200", "move bob 5.5 64 5.5", "move bob 8.5 64 8.5");
		assertEquals(5.5, bob.t);
		assertEquals(ak.a().b("NetServerHandler.YouCantGoThere"), lastChat(bob));
		assertFalse(dig("bob", 8, 63, 8), "no digging in a border column");
		// The refused dig is answered with an ee packet at x 8.
		assertEquals(8, last(bob, ee.class).x);
		console("move t 8.5 64 8.5");
		assertEquals(8.5, t.t, "ops pass");
	}

	@Test
	void buildBlocksDecideWhereStudentsMayDig() {
		gu bob = student("bob");
		teacher("t");
		// Blocks 202 at 0,50,0 and 201 at 3,50,3 sit well below the digs at y 63, which shows they
		// rule the column above them.
		console("place t 0 50 0 202", "place t 3 50 3 201");
		assertFalse(dig("bob", 0, 63, 0));
		assertEquals(ak.a().b("NetServerHandler.CannotDig"), lastChat(bob));
		// Column 6,6 has neither block below, so the dig succeeds while student building is still
		// on.
		assertTrue(dig("bob", 6, 63, 6));
		assertFalse(dig("bob", 3, 50, 3), "students never dig the admin blocks");
		s.settingsWorldHandler.setWorldStudentBuildDisabled(true);
		// With student building off, a column with nothing below is refused too.
		assertFalse(dig("bob", 7, 63, 7));
		assertTrue(dig("bob", 3, 63, 3), "only above an allow block");
		s.settingsWorldHandler.setGameStudentsFreezed(true);
		// Freezing refuses even the column over 201 that was open a step before.
		assertFalse(dig("bob", 3, 62, 3), "frozen students never dig");
		// The teacher digs the column over 202 that bob could not.
		assertTrue(dig("t", 0, 63, 0));
	}

	@Test
	void teleportStationsAreCreatedUsedAndRemoved() {
		gu t = teacher("t");
		gu bob = student("bob");
		console("place t 10 64 10 207", "place t 20 64 20 207");
		// A new station is stored under its x.y.z key with the name EduBlockTeleport.Station
		// followed by .0, and with an empty allowed list.
		assertEquals(ak.a().b("EduBlockTeleport.Station") + ".0", EduDataHandler.getS().iniGet(s.pathMapGeneralTeleportLocationsFile, "10.64.10"));
		assertEquals("", EduDataHandler.getS().iniGet(s.pathMapAllowedTeleports, "10.64.10"));
		assertEquals(2, world.g(20, 64, 20), "facing of a placer with yaw 0");
		assertTrue(last(t, EduPacketRandomServer.class).openOptions, "placing opens the options");
		// A student's use sends the list without openOptions, and allTeleportLocations includes
		// the other station's key.
		console("use bob 10 64 10");
		EduPacketRandomServer list = last(bob, EduPacketRandomServer.class);
		assertFalse(list.openOptions);
		assertTrue(list.allTeleportLocations.contains("20.64.20"), list.allTeleportLocations);
		// one allowed destination: walking onto the station teleports in front of it
		EduDataHandler.getS().iniSet(s.pathMapAllowedTeleports, "10.64.10", "20.64.20");
		console("move bob 10.5 65 10.5");
		assertEquals(20.5, bob.t);
		assertTrue(bob.v < 20, "in front of the destination's face");
		// an explosion leaves it, breaking removes it everywhere
		console("explode 20 64 20");
		assertEquals(aig.blockTeleport.ca, world.a(20, 64, 20));
		assertEquals(0, world.a(20, 63, 20), "the ground around it goes");
		console("dig t 10 64 10");
		// Digging the first station clears its key from both the location file and the allowed
		// file; a missing key reads back as null, not as an empty string.
		assertNull(EduDataHandler.getS().iniGet(s.pathMapGeneralTeleportLocationsFile, "10.64.10"));
		assertNull(EduDataHandler.getS().iniGet(s.pathMapAllowedTeleports, "10.64.10"));
	}

	@Test
	void dialogBlockStoresItsNoteShowsItAndPushes() {
		gu t = teacher("t");
		gu bob = student("bob");
		console("place t 30 64 30 203");
		// A freshly placed note block starts with an empty note and a teleport distance of 0.
		assertEquals("", EduDataHandler.getS().iniGet(s.pathMapNoteLocationsFile, "30.64.30"));
		assertEquals(0, EduBlockDialogMessage.getTeleportDistance(30, 64, 30));
		assertNotNull(last(t, EduPacketDialogMessage.class), "placing opens the dialog");
		EduDataHandler.getS().iniSet(s.pathMapNoteLocationsFile, "30.64.30", "Read me: a=b");
		console("use bob 30 64 30");
		EduPacketDialogMessage note = last(bob, EduPacketDialogMessage.class);
		assertNotNull(note);
		// The key 30.64.3 is a text prefix of 30.64.30, yet the dialog of the second block has one
		// page, so pages are not matched by prefix.
		console("place t 30 64 3 203", "use bob 30 64 3");
		note = last(bob, EduPacketDialogMessage.class);
		assertEquals(1, note.maxPages, "30.64.30 is not a page of 30.64.3");
		console("move bob 30.5 65 30.5");
		assertEquals(30.5, bob.v, "distance 0 pushes nobody");
		// With distance 2, the same step that left v at 30.5 before now changes it and sends a new
		// dialog packet.
		EduBlockDialogMessage.setTeleportDistance(30, 64, 30, 2);
		console("move bob 30.5 65 30.5");
		assertNotEquals(30.5, bob.v, 0.01);
		assertNotSame(note, last(bob, EduPacketDialogMessage.class), "the dialog opens when pushed");
		console("dig t 30 64 30");
		assertNull(EduDataHandler.getS().iniGet(s.pathMapNoteLocationsFile, "30.64.30"));
	}

	@Test
	void quizSendsItsOwnQuestionAndGivesPowerOnTheRedstoneBit() throws Exception {
		gu t = teacher("t");
		// The file already holds a question for 9.9.9, so the new block must get its own empty
		// entry and, later, answers of its own.
		write(s.pathMapQuestionLocationsFile, "9.9.9=1,Other,Q?,0,wrong");
		console("place t 40 64 40 209");
		assertEquals("", EduDataHandler.getS().iniGet(s.pathMapQuestionLocationsFile, "40.64.40"));
		// A comma-separated entry; its second field becomes questionTitle and its fifth becomes
		// questionAnswer1.
		EduDataHandler.getS().iniSet(s.pathMapQuestionLocationsFile, "40.64.40", "2,Capital,Capital of Finland?,0,Helsinki");
		console("use t 40 64 40");
		EduPacketQuizMessage q = last(t, EduPacketQuizMessage.class);
		assertEquals("Capital", q.questionTitle);
		assertEquals("Helsinki", q.questionAnswer1, "the answer of this block's question");
		// ;c; in a field becomes ", " when read, so "Q;c; really?" gives "Q, really?" and commas
		// inside the text survive the split; the third answer is absent and reads as empty.
		EduDataHandler.getS().iniSet(s.pathMapQuestionLocationsFile, "40.64.40", "3,Pick,Q;c; really?,2,yes;c; sure,no");
		console("use t 40 64 40");
		q = last(t, EduPacketQuizMessage.class);
		assertEquals("Q, really?", q.questionText);
		assertEquals("yes, sure", q.questionAnswer1);
		assertEquals("", q.questionAnswer3);
		Block quiz = (Block) aig.blockQuiz;
		assertFalse(quiz.isProvidingWeakPower(world, 40, 64, 40, 0));
		// Metadata 0 gave no weak power, while 8 gives both weak power and canProvidePower.
		world.setBlockMetadata(40, 64, 40, 8);
		assertTrue(quiz.isProvidingWeakPower(world, 40, 64, 40, 0) && quiz.canProvidePower(world, 40, 64, 40, 0));
	}

	@Test
	void homeAndSpawnPointBlocksStoreTheirPlace() {
		gu t = teacher("t");
		gu bob = student("bob");
		console("place t 50 64 50 208");
		// The home entry starts with the placer's name t, and the creator is told the key in chat.
		assertEquals("t||0", EduDataHandler.getS().iniGet(s.pathMapHomeBlockDataFile, "50.64.50"));
		assertTrue(t.chat.contains(ak.a().b("EduBlockHome.homeCreated") + " 50.64.50"));
		// setBlock puts the block without the placement hook, so onBlockPlacedBy is called by hand
		// with an EntityLiving.
		world.setBlock(51, 64, 51, aig.blockHome.ca);
		((Block) aig.blockHome).onBlockPlacedBy(world, 51, 64, 51, new EntityLiving());
		assertEquals(0, world.a(51, 64, 51), "not placed by a player: removed");
		// Placing 206 stores spawn-location in pathMapEduSettings, and bob's TeleportMeToSpawn
		// then lands at 60 in t.
		console("place t 60 64 60 206", "as bob /eduteleport TeleportMeToSpawn");
		assertEquals("60.64.60", EduDataHandler.getS().iniGet(s.pathMapEduSettings, "spawn-location"));
		assertTrue(last(t, Packet3Chat.class).message.startsWith(ak.a().b("EduBlockSpawnMP.newSpawnBlockPlaced")));
		assertEquals(60, (int) bob.t, "students go to the spawn block");
		console("dig t 60 64 60");
		assertNull(EduDataHandler.getS().iniGet(s.pathMapEduSettings, "spawn-location"));
	}

	@Test
	void steppeBlocksSpreadTurnAndVanishInTheirTimeWindows() {
		Random r = new Random();
		Block sand = (Block) aig.blockSteppeSand, dirt = (Block) aig.blockSteppeDirt;
		teacher("t");
		console("place t 70 62 70 135");
		// In this test the time picks the step: at 1200 the source spreads, at 1700 it turns into
		// plain sand, and at 2200 a spread copy is removed; the dirt half repeats the same times.
		world.time = 1200;
		sand.updateTick(world, 70, 62, 70, r);
		assertEquals(3, world.a(71, 62, 70), "desertification off: nothing spreads");
		s.settingsWorldHandler.setWorldDesertificationEnabled(true);
		sand.updateTick(world, 70, 62, 70, r);
		assertEquals(sand.blockID, world.a(71, 62, 70));
		// The spread copy gets metadata 1.
		assertEquals(1, world.g(71, 62, 70));
		assertEquals(sand.blockID, world.a(70, 63, 70), "grass above too");
		world.time = 1700;
		sand.updateTick(world, 70, 62, 70, r);
		assertEquals(Block.sand.blockID, world.a(70, 62, 70));
		world.time = 2200;
		sand.updateTick(world, 71, 62, 70, r);
		assertEquals(0, world.a(71, 62, 70));

		s.settingsWorldHandler.setWorldTropificationEnabled(true);
		// Tropification is on, and dirt spreads onto the block 12 placed beside it at 81,62,80.
		console("place t 80 62 80 136", "place t 81 62 80 12");
		world.time = 1200;
		dirt.updateTick(world, 80, 62, 80, r);
		assertEquals(136, world.a(81, 62, 80));
		world.time = 1700;
		dirt.updateTick(world, 80, 62, 80, r);
		int id = world.a(80, 62, 80);
		assertTrue(id == Block.grass.blockID || id == Block.dirt.blockID, "" + id);
		world.time = 2200;
		dirt.updateTick(world, 81, 62, 80, r);
		assertEquals(0, world.a(81, 62, 80));
	}
}
