package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

/**
 * The mod's special blocks on the game server example, placed, used, walked on and broken by
 * clients joined through the login path.
 */
class ModBlockTest extends HostServerFixture {

	private final EduServerSettings s = EduServerSettings.getS();

	private static void walk(gu p, double x, double y, double z) {
		p.a.handleFlying(new cx(x, y, z));
	}

	private static boolean dig(gu p, int x, int y, int z) {
		p.a.handleBlockDig(new de(2, x, y, z, 1));
		return p.p.a(x, y, z) == 0;
	}

	@Test
	void borderKeepsStudentsOutOfItsColumn() {
		gu bob = student("bob");
		gu t = teacher("t");
		world.setBlock(8, 20, 8, aig.blockBorder.ca);
		walk(bob, 5.5, 64, 5.5);
		walk(bob, 8.5, 64, 8.5);
		assertEquals(5.5, bob.t);
		assertEquals(ak.a().b("NetServerHandler.YouCantGoThere"), lastChat(bob));
		assertFalse(dig(bob, 8, 63, 8), "no digging in a border column");
		assertEquals(8, last(bob, ee.class).x);
		walk(t, 8.5, 64, 8.5);
		assertEquals(8.5, t.t, "ops pass");
	}

	@Test
	void buildBlocksDecideWhereStudentsMayDig() {
		gu bob = student("bob");
		world.setBlock(0, 50, 0, aig.blockBuildDisallow.ca);
		world.setBlock(3, 50, 3, aig.blockBuildAllow.ca);
		assertFalse(dig(bob, 0, 63, 0));
		assertEquals(ak.a().b("NetServerHandler.CannotDig"), lastChat(bob));
		assertTrue(dig(bob, 6, 63, 6));
		assertFalse(dig(bob, 3, 50, 3), "students never dig the admin blocks");
		s.settingsWorldHandler.setWorldStudentBuildDisabled(true);
		assertFalse(dig(bob, 7, 63, 7));
		assertTrue(dig(bob, 3, 63, 3), "only above an allow block");
		s.settingsWorldHandler.setGameStudentsFreezed(true);
		assertFalse(dig(bob, 3, 62, 3), "frozen students never dig");
		gu t = teacher("t");
		assertTrue(dig(t, 0, 63, 0));
	}

	@Test
	void teleportStationsAreCreatedUsedAndRemoved() {
		gu t = teacher("t");
		gu bob = student("bob");
		t.a.handlePlace(10, 64, 10, aig.blockTeleport.ca, 0);
		t.a.handlePlace(20, 64, 20, aig.blockTeleport.ca, 0);
		assertEquals(ak.a().b("EduBlockTeleport.Station") + ".0", EduDataHandler.getS().iniGet(s.pathMapGeneralTeleportLocationsFile, "10.64.10"));
		assertEquals("", EduDataHandler.getS().iniGet(s.pathMapAllowedTeleports, "10.64.10"));
		assertEquals(2, world.g(20, 64, 20), "facing of a placer with yaw 0");
		assertTrue(last(t, EduPacketRandomServer.class).openOptions, "placing opens the options");
		assertTrue(bob.a.handleActivate(10, 64, 10));
		EduPacketRandomServer list = last(bob, EduPacketRandomServer.class);
		assertFalse(list.openOptions);
		assertTrue(list.allTeleportLocations.contains("20.64.20"), list.allTeleportLocations);
		// one allowed destination: walking onto the station teleports in front of it
		EduDataHandler.getS().iniSet(s.pathMapAllowedTeleports, "10.64.10", "20.64.20");
		walk(bob, 10.5, 65, 10.5);
		assertEquals(20.5, bob.t);
		assertTrue(bob.v < 20, "in front of the destination's face");
		// an explosion leaves it, breaking removes it everywhere
		world.destroyBlockByExplosion(20, 64, 20);
		assertEquals(aig.blockTeleport.ca, world.a(20, 64, 20));
		world.setBlock(10, 64, 10, 0);
		assertNull(EduDataHandler.getS().iniGet(s.pathMapGeneralTeleportLocationsFile, "10.64.10"));
		assertNull(EduDataHandler.getS().iniGet(s.pathMapAllowedTeleports, "10.64.10"));
	}

	@Test
	void dialogBlockStoresItsNoteShowsItAndPushes() {
		gu t = teacher("t");
		gu bob = student("bob");
		t.a.handlePlace(30, 64, 30, aig.blockDialogMessage.ca, 0);
		assertEquals("", EduDataHandler.getS().iniGet(s.pathMapNoteLocationsFile, "30.64.30"));
		assertEquals(0, EduBlockDialogMessage.getTeleportDistance(30, 64, 30));
		assertNotNull(last(t, EduPacketDialogMessage.class), "placing opens the dialog");
		EduDataHandler.getS().iniSet(s.pathMapNoteLocationsFile, "30.64.30", "Read me: a=b");
		bob.a.handleActivate(30, 64, 30);
		EduPacketDialogMessage note = last(bob, EduPacketDialogMessage.class);
		assertNotNull(note);
		walk(bob, 30.5, 65, 30.5);
		assertEquals(30.5, bob.v, "distance 0 pushes nobody");
		EduBlockDialogMessage.setTeleportDistance(30, 64, 30, 2);
		walk(bob, 30.5, 65, 30.5);
		assertNotEquals(30.5, bob.v, 0.01);
		assertNotSame(note, last(bob, EduPacketDialogMessage.class), "the dialog opens when pushed");
		world.setBlock(30, 64, 30, 0);
		assertNull(EduDataHandler.getS().iniGet(s.pathMapNoteLocationsFile, "30.64.30"));
	}

	@Test
	void quizSendsItsOwnQuestionAndGivesPowerOnTheRedstoneBit() throws Exception {
		gu t = teacher("t");
		write(s.pathMapQuestionLocationsFile, "9.9.9=1,Other,Q?,0,wrong");
		t.a.handlePlace(40, 64, 40, aig.blockQuiz.ca, 0);
		assertEquals("", EduDataHandler.getS().iniGet(s.pathMapQuestionLocationsFile, "40.64.40"));
		EduDataHandler.getS().iniSet(s.pathMapQuestionLocationsFile, "40.64.40", "2,Capital,Capital of Finland?,0,Helsinki");
		t.a.handleActivate(40, 64, 40);
		EduPacketQuizMessage q = last(t, EduPacketQuizMessage.class);
		assertEquals("Capital", q.questionTitle);
		assertEquals("Helsinki", q.questionAnswer1, "the answer of this block's question");
		EduDataHandler.getS().iniSet(s.pathMapQuestionLocationsFile, "40.64.40", "3,Pick,Q;c; really?,2,yes;c; sure,no");
		t.a.handleActivate(40, 64, 40);
		q = last(t, EduPacketQuizMessage.class);
		assertEquals("Q, really?", q.questionText);
		assertEquals("yes, sure", q.questionAnswer1);
		assertEquals("", q.questionAnswer3);
		Block quiz = (Block) aig.blockQuiz;
		assertFalse(quiz.isProvidingWeakPower(world, 40, 64, 40, 0));
		world.setBlockMetadata(40, 64, 40, 8);
		assertTrue(quiz.isProvidingWeakPower(world, 40, 64, 40, 0) && quiz.canProvidePower(world, 40, 64, 40, 0));
	}

	@Test
	void homeAndSpawnPointBlocksStoreTheirPlace() {
		gu t = teacher("t");
		t.a.handlePlace(50, 64, 50, aig.blockHome.ca, 0);
		assertEquals("t||0", EduDataHandler.getS().iniGet(s.pathMapHomeBlockDataFile, "50.64.50"));
		assertTrue(t.chat.contains(ak.a().b("EduBlockHome.homeCreated") + " 50.64.50"));
		world.setBlock(51, 64, 51, aig.blockHome.ca);
		((Block) aig.blockHome).onBlockPlacedBy(world, 51, 64, 51, new EntityLiving());
		assertEquals(0, world.a(51, 64, 51), "not placed by a player: removed");
		t.a.handlePlace(60, 64, 60, aig.blockSpawnMP.ca, 0);
		assertEquals("60.64.60", EduDataHandler.getS().iniGet(s.pathMapEduSettings, "spawn-location"));
		assertTrue(last(t, Packet3Chat.class).message.startsWith(ak.a().b("EduBlockSpawnMP.newSpawnBlockPlaced")));
		world.setBlock(60, 64, 60, 0);
		assertNull(EduDataHandler.getS().iniGet(s.pathMapEduSettings, "spawn-location"));
	}

	@Test
	void steppeBlocksSpreadTurnAndVanishInTheirTimeWindows() {
		Random r = new Random();
		Block sand = (Block) aig.blockSteppeSand, dirt = (Block) aig.blockSteppeDirt;
		world.setBlock(70, 62, 70, sand.blockID);
		world.time = 1200;
		sand.updateTick(world, 70, 62, 70, r);
		assertEquals(3, world.a(71, 62, 70), "desertification off: nothing spreads");
		s.settingsWorldHandler.setWorldDesertificationEnabled(true);
		sand.updateTick(world, 70, 62, 70, r);
		assertEquals(sand.blockID, world.a(71, 62, 70));
		assertEquals(1, world.g(71, 62, 70));
		assertEquals(sand.blockID, world.a(70, 63, 70), "grass above too");
		world.time = 1700;
		sand.updateTick(world, 70, 62, 70, r);
		assertEquals(Block.sand.blockID, world.a(70, 62, 70));
		world.time = 2200;
		sand.updateTick(world, 71, 62, 70, r);
		assertEquals(0, world.a(71, 62, 70));

		s.settingsWorldHandler.setWorldTropificationEnabled(true);
		world.setBlock(80, 62, 80, dirt.blockID);
		world.setBlock(81, 62, 80, Block.sand.blockID);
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
