/*
 * Builds the server window through fz.a(server) on the event thread for a started server with one
 * student, Bob, and a stored teacher password. The tests click its controls and check the stored
 * settings, the check icons, the players' state, and the dialogs answered by EduOwnDialogs. The
 * tests run in @Order because each relies on what the one before left behind. The first test sets
 * eduVersion to 1 to unlock the premium tabs, and later tests use the tabs and settings that
 * earlier ones changed. Controls are found by their translated text, so the keys used here must
 * match the window's labels.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The server window's controls: each button sends its command or stores its setting, and the
 * check icons follow the stored state.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EduOwnWindowTest {

	@TempDir
	static Path base;
	static ft server;
	static fz gui;
	static gu bob;
	static EduServerSettings set;

	@BeforeAll
	static void start() throws Exception {
		File serverDir = base.resolve("servertool/server").toFile();
		serverDir.mkdirs();
		set = EduServerSettings.getS();
		set.setBaseDir(serverDir);
		// The hash, the length and the first character are written together, the way
		// setTeacherPassword stores them.
		EduDataHandler.getS().iniSet(set.pathAldaRenFile, "password", EduSecurity.getMd5("teach1"));
		EduDataHandler.getS().iniSet(set.pathAldaRenFile, "password-length", "6");
		EduDataHandler.getS().iniSet(set.pathAldaRenFile, "password-first-character", "t");
		server = ServerMain.start(serverDir, false);
		bob = ServerMain.join(server, "Bob", null);
		// The window is built on the event dispatch thread, and getServerGUI is read only after
		// invokeAndWait returns.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				fz.a(server);
			}
		});
		gui = fz.getServerGUI;
	}

	@AfterAll
	static void close() {
		// Stops the server and disposes every window, including any dialog left open.
		server.stop();
		for (Window w : Window.getWindows()) w.dispose();
	}

	private static String tr(String key) {
		return ak.a().b(key);
	}

	/**
	 * Searches only visible components and skips anything inside a JComboBox. A null text returns
	 * the first component of the type. A button or label whose text is the key text plus " >>"
	 * also matches.
	 */
	private static <T extends Component> T find(final Class<T> type, final String text) {
		for (Component c : EduOwnDialogs.all(gui)) {
			if (!type.isInstance(c) || !c.isShowing() || c.getParent() instanceof JComboBox) continue;
			String t = c instanceof AbstractButton ? ((AbstractButton) c).getText() : c instanceof JLabel ? ((JLabel) c).getText() : null;
			if (text == null || text.equals(t) || (text + " >>").equals(t)) return type.cast(c);
		}
		return null;
	}

	/**
	 * The click runs on the event thread and invokeAndWait waits for it. A modal dialog that the
	 * click opens blocks that return, so its EduOwnDialogs must be started before the click.
	 */
	private static void click(String key) throws Exception {
		final AbstractButton button = find(AbstractButton.class, tr(key));
		assertNotNull(button, key);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	/**
	 * Checked means the button icon's description ends with /checkboxEnabled.png.
	 */
	private static boolean checked(String key) {
		return ((ImageIcon) find(JButton.class, tr(key)).getIcon()).getDescription().endsWith("/checkboxEnabled.png");
	}

	private static boolean stored(String key) {
		return set.settingsWorldHandler.getValueForSetting(key).equals("true");
	}

	@Test
	@Order(1)
	void premiumTabsShowOnlyThePurchaseNoticeInTheFreeEdition() throws Exception {
		// In the free edition each premium tab shows only the purchasePremium label, and the
		// freeze and give buttons are absent.
		assertTrue(find(JLabel.class, null).isShowing());
		for (String tab : new String[] {"serverGui.general", "serverGui.world", "serverGui.give"}) {
			click(tab);
			assertNotNull(find(JLabel.class, tr("serverGui.purchasePremium")), tab);
		}
		assertNull(find(JButton.class, tr("serverGui.freezeAllStudents")));
		assertNull(find(JButton.class, tr("serverGui.giveUser")));
		set.eduVersion = 1; // the paid edition, set by this test only
	}

	@Test
	@Order(2)
	void generalTab() throws Exception {
		click("serverGui.general");
		// Each general toggle must start unchecked, and one click stores true and shows the
		// enabled icon.
		String[][] toggles = {{"serverGui.freezeAllStudents", "students-freezed"}, {"serverGui.muteAllStudents", "students-muted"},
			{"serverGui.enableCreative", "creative-for-everyone"}, {"serverGui.allowStudentRespawn", "students-can-teleport-to-spawn"},
			{"serverGui.allowStudentUnstick", "students-can-teleport-to-surface"}, {"serverGui.nether", "allow-other-dimensions"}, {"serverGui.pvp", "pvp"}};
		for (String[] t : toggles) {
			assertFalse(checked(t[0]), t[0]);
			click(t[0]);
			assertTrue(stored(t[1]), t[0]);
			assertTrue(checked(t[0]), t[0]);
		}
		// A second click turns creative off again. Bob is then sent to dimension -1, so answering
		// Yes to the spawn confirmation must bring him back, with bK 0 and t at A.c() + 0.5.
		click("serverGui.enableCreative");
		server.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(bob, -1, 40, 70, 40, 0F, 0F);
		EduOwnDialogs dialogs = new EduOwnDialogs(new String[] {"Yes"});
		click("serverGui.teleportAllToSpawn");
		assertTrue(dialogs.finish().get(0).contains(tr("serverGui.confirmTeleportAllBackToSpawn")));
		assertEquals(0, bob.bK);
		assertEquals(server.getWorldManager(0).A.c() + 0.5, bob.t, 0.01);
	}

	@Test
	@Order(3)
	void worldTab() throws Exception {
		click("serverGui.world");
		// Rows marked "negated" show the opposite of their stored key. For example, enableNight
		// stores disable-night, so a stored true gives an unchecked icon. The XOR in the check
		// covers both kinds of row.
		String[][] toggles = {{"serverGui.enableNight", "disable-night", "negated"}, {"serverGui.enableWeather", "disable-weather", "negated"},
			{"serverGui.allowFireTnt", "fire-and-tnt", "negated"}, {"serverGui.studentsCanBuild", "disable-student-build", "negated"},
			{"serverGui.realism", "realism", ""}, {"serverGui.monsters", "spawn-monsters", ""}, {"serverGui.animals", "spawn-animals", ""}};
		for (String[] t : toggles) {
			boolean before = stored(t[1]);
			click(t[0]);
			assertEquals(!before, stored(t[1]), t[0]);
			assertEquals(stored(t[1]) ^ t[2].equals("negated"), checked(t[0]), t[0]);
		}
	}

	private static void type(final JTextField field, final String text) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				field.setText(text);
			}
		});
	}

	/**
	 * Sums a over every slot whose c equals id, so several stacks of one id add up.
	 */
	private static int count(gu p, int id) {
		int n = 0;
		for (rj stack : p.by.a) if (stack != null && stack.c == id) n += stack.a;
		return n;
	}

	@Test
	@Order(4)
	void giveTab() throws Exception {
		click("serverGui.give");
		List<Component> all = EduOwnDialogs.all(gui);
		JTextField item = null, amount = null, user = null;
		// The three visible text fields outside the combo box are taken in component order as
		// item, amount and user.
		for (Component c : all) {
			if (c instanceof JTextField && c.isShowing() && !(c.getParent() instanceof JComboBox)) {
				if (item == null) item = (JTextField) c;
				else if (amount == null) amount = (JTextField) c;
				else if (user == null) user = (JTextField) c;
			}
		}
		// Asking for 99 gives Bob 64 and rewrites the amount field to 64.
		type(item, "4");
		type(amount, "99");
		type(user, "Bob");
		EduOwnDialogs dialogs = new EduOwnDialogs(new String[] {"OK"});
		click("serverGui.giveUser");
		assertTrue(dialogs.finish().get(0).contains(tr("serverGui.givenToUser")));
		assertEquals(64, count(bob, 4));
		assertEquals("64", amount.getText());

		// The item field also takes a name: "Sand" is counted under id 12.
		type(item, "Sand");
		type(amount, "5");
		dialogs = new EduOwnDialogs(new String[] {"OK"});
		click("serverGui.giveUser");
		dialogs.finish();
		assertEquals(5, count(bob, 12));

		// give-all with item 12 and the amount still 5 raises Bob's id-12 count from 5 to 10.
		type(item, "12");
		dialogs = new EduOwnDialogs(new String[] {"OK"});
		click("serverGui.giveAll");
		assertTrue(dialogs.finish().get(0).contains(tr("serverGui.givenToAll")));
		assertEquals(10, count(bob, 12));

		// An unknown user and an unknown item name each produce their own message dialog.
		type(user, "Nobody");
		dialogs = new EduOwnDialogs(new String[] {"OK"});
		click("serverGui.giveUser");
		assertTrue(dialogs.finish().get(0).contains(tr("serverGui.playerNotFound")));
		type(item, "no such thing");
		dialogs = new EduOwnDialogs(new String[] {"OK"});
		click("serverGui.giveAll");
		assertTrue(dialogs.finish().get(0).contains(tr("serverGui.thisItemNotFound")));
	}

	@Test
	@Order(5)
	void assignmentTab() throws Exception {
		click("serverGui.assignment");
		// The first visible text field and text pane on the assignment tab are the title and the
		// description.
		final JTextField title = find(JTextField.class, null);
		final JTextPane description = find(JTextPane.class, null);
		EduOwnDialogs dialogs = new EduOwnDialogs(new String[] {"OK"});
		click("serverGui.addAssignment");
		// Adding with an empty title is refused with a dialog.
		assertTrue(dialogs.finish().get(0).contains(tr("serverGui.assignmentTitleCannotBeEmpty")));
		type(title, "Build a bridge over the river, today and tomorrow please");
		assertEquals("", title.getText()); // over 40 characters
		// This title is exactly 40 characters and is kept, while the longer one above was
		// rejected.
		type(title, "Build a bridge over the river, today!!!!");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				description.setText("Use wood");
			}
		});
		// Bob's packets are cleared so that the assignment packet is the first one after the
		// click.
		bob.a.packets.clear();
		dialogs = new EduOwnDialogs(new String[] {"OK"});
		click("serverGui.addAssignment");
		dialogs.finish();
		assertEquals(title.getText(), set.settingsWorldHandler.getAssignmentTitle());
		EduPacketAssignment sent = (EduPacketAssignment) bob.a.packets.get(0);
		assertEquals("Use wood", sent.assignmentDescription);
		dialogs = new EduOwnDialogs(new String[] {"OK"});
		// clearAssignment leaves an empty title in the settings handler.
		click("serverGui.clearAssignment");
		dialogs.finish();
		assertEquals("", set.settingsWorldHandler.getAssignmentTitle());
	}

	@Test
	@Order(6)
	void settingsTab() throws Exception {
		click("serverGui.settings");
		String[] keys = {"serverGui.storePlayersWithAlias", "serverGui.generateStructures", "serverGui.onlineMode"};
		// Each settings checkbox must match its stored value, and one click flips it. The
		// online-mode and alias values are then read back from server.properties and
		// EduServerSettings.ini.
		boolean[] before = {set.settingsServerHandler.getSettingStorePlayersWithAlias(), set.settingsServerProperties.getSettingGenerateStructures(),
			set.settingsServerProperties.getSettingOnlineMode()};
		for (int i = 0; i < keys.length; i++) {
			assertEquals(before[i], checked(keys[i]), keys[i]);
			click(keys[i]);
			assertEquals(!before[i], checked(keys[i]), keys[i]);
		}
		assertEquals(Boolean.toString(!before[2]), EduDataHandler.getS().iniGet(set.pathCurrentDir + "/server.properties", "online-mode"));
		assertEquals(Boolean.toString(!before[0]), EduDataHandler.getS().iniGet(set.pathCurrentDir + "/EduServerSettings.ini", "store-players-with-alias"));
	}

	@SuppressWarnings("unchecked")
	@Test
	@Order(7)
	void saveMap() throws Exception {
		// The only visible combo box holds the map name. "my farm" is refused with CouldNotSave.
		// "Farm1" saves a folder with EduWorldSettings.ini and puts Farm1 first in EduRecentMaps.
		final JComboBox box = find(JComboBox.class, null);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				box.setSelectedItem("my farm");
			}
		});
		EduOwnDialogs dialogs = new EduOwnDialogs(new String[] {"OK"});
		click("serverGui.saveMap");
		assertTrue(dialogs.finish().get(0).contains(tr("serverGui.CouldNotSave")));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				box.setSelectedItem("Farm1");
			}
		});
		dialogs = new EduOwnDialogs(new String[] {"OK"});
		click("serverGui.saveMap");
		assertTrue(dialogs.finish().get(0).contains(tr("serverGui.saveSuccesfull")));
		assertTrue(new File(set.pathSavedMaps + "/Farm1/EduWorldSettings.ini").isFile());
		assertEquals("Farm1", EduDataHandler.getS().readLinesFromFileToList(set.pathEduMainDirectory + "EduRecentMaps").get(0));

		// the replace question closed keeps the saved map; replacing copies a save that takes over 1.5 s once it is done
		File marker = new File(set.pathSavedMaps + "/Farm1/marker");
		assertTrue(marker.createNewFile());
		// Three answers are queued: close the replace question, then Yes to it on the next save,
		// then OK on the result.
		dialogs = new EduOwnDialogs(new String[] {"close"}, new String[] {"Yes"}, new String[] {"OK"});
		click("serverGui.saveMap");
		assertTrue(marker.exists(), "closed: nothing replaced");
		final gr world = server.getWorldManager(0);
		final CountDownLatch held = new CountDownLatch(1);
		// This thread holds the world's monitor for 2.5 s, and the save waits for it, so the save
		// can only finish after that time.
		new Thread() {
			public void run() {
				synchronized (world) { // the save waits for the world
					held.countDown();
					try {
						sleep(2500);
					} catch (InterruptedException e) {
					}
				}
			}
		}.start();
		held.await();
		// World time read while the world is held. The number from index 5 of DIM0.blocks' first
		// line must be at least this value, which shows it was written after the wait.
		long time = world.getWorldTime();
		click("serverGui.saveMap");
		dialogs.finish();
		assertFalse(marker.exists());
		String saved = Files.readAllLines(new File(set.pathSavedMaps + "/Farm1/DIM0.blocks").toPath()).get(0);
		assertTrue(Long.parseLong(saved.substring(5)) >= time, saved + ", world time " + time);
	}

	@Test
	@Order(8)
	void returnToTheServerToolStopsAndStartsTheWizard() throws Exception {
		// Choosing returnServertool in the stop dialog stops the server and sets
		// startServerToolAfterShutdown. The next dialog names AldaRen.jar in the parent of the
		// current folder.
		EduOwnDialogs dialogs = new EduOwnDialogs(new String[] {tr("serverGui.returnServertool")}, new String[] {"OK"});
		click("serverGui.stopServer");
		List<String> shown = dialogs.finish();
		assertTrue(EduServerTemp.getS().startServerToolAfterShutdown);
		assertFalse(server.isRunning());
		assertTrue(shown.get(1).contains(new File(set.pathCurrentDir).getParent() + "/AldaRen.jar"), shown.get(1));
	}
}
