/*
 * Exercises EduDataHandler's line files and the map and server-properties handlers directly on
 * files in a temporary folder, with no server running. The ini helpers must keep comments, foreign
 * keys and line order while replacing or appending a single key. Settings written through a
 * handler must load again in a new handler on the same file.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mod's line files and its map settings: what the commands store must read back after a
 * restart, and the other programs' lines in the same files must survive.
 */
class EduOwnSettingsTest {

	@TempDir
	Path tmp;

	/**
	 * Writes the lines to a file in tmp and returns its path for the handlers.
	 */
	private String write(String name, String... lines) throws IOException {
		File f = tmp.resolve(name).toFile();
		Files.write(f.toPath(), Arrays.asList(lines));
		return f.getPath();
	}

	@Test
	void iniLinesKeepCaseOrderAndForeignLines() throws IOException {
		// Keys match whole and case-sensitively: "server-ip" misses "Server-IP", and a comment
		// line is never a key. iniSet replaces an existing key in place and appends a new key at
		// the end.
		String f = write("a.ini", "#Written by the wizard", "Server-IP=10.0.0.5", "x.y.z=Station.1", "password=old");
		EduDataHandler d = EduDataHandler.getS();
		assertEquals("10.0.0.5", d.iniGet(f, "Server-IP"));
		assertNull(d.iniGet(f, "server-ip"));
		assertNull(d.iniGet(f, "#Written by the wizard"));
		d.iniSet(f, "password", "new");
		d.iniSet(f, "1.2.3", "a.b.c||d.e.f");
		assertEquals(Arrays.asList("#Written by the wizard", "Server-IP=10.0.0.5", "x.y.z=Station.1", "password=new", "1.2.3=a.b.c||d.e.f"),
				Files.readAllLines(new File(f).toPath()));
		// a note keeps "=" and ":" after the first "="
		d.iniSet(f, "4.5.6", "a=b: c");
		// iniGetAlternative returns everything after the first "=" of the line.
		assertEquals("a=b: c", d.iniGetAlternative(f, "4.5.6"));
		d.removeLineFromFileThatStartsWith(f, "x.y.z=");
		assertNull(d.iniGet(f, "x.y.z"));
		assertEquals("new", d.iniGet(f, "password"));
	}

	@Test
	void missingFilesReadAsEmptyAndAreCreatedOnWrite() {
		String f = tmp.resolve("deep/sub/missing.txt").toString();
		EduDataHandler d = EduDataHandler.getS();
		// A missing file reads as an empty list that callers may change, and reading never creates
		// the file. iniSet creates the folders and the file, after which createFile returns true.
		List lines = d.readLinesFromFileToList(f);
		assertTrue(lines.isEmpty());
		lines.add("added");  // callers change the list
		assertNull(d.iniGet(f, "key"));
		assertFalse(new File(f).exists());
		d.iniSet(f, "key", "v");
		assertEquals("v", d.iniGet(f, "key"));
		assertTrue(EduDataHandler.createFile(f));
	}

	@Test
	void removeBlankLines() throws IOException {
		String f = write("q.txt", "1.2.3=", "", "4.5.6=ID,Title", "");
		// Passing "" drops every empty line but keeps "1.2.3=", whose value is empty.
		EduDataHandler.getS().removeLineFromFile(f, "");
		assertEquals(Arrays.asList("1.2.3=", "4.5.6=ID,Title"), EduDataHandler.getS().readLinesFromFileToList(f));
	}

	@Test
	void mapSettingsPersistAndKeepTheWizardKeys() throws IOException {
		String f = write("EduWorldSettings.ini", "#Mon Jan 01 10:00:00 UTC 2024", "description=A farm", "spawn-animals=true", "spawn-location=1.64.2");
		// The second constructor argument is what getValueForSetting returns for an unknown key:
		// "" here, and null in the restarted handler.
		EduMapSettingsHandler h = new EduMapSettingsHandler(new File(f), "");
		h.loadSettings();
		assertTrue(h.getWorldAnimalsEnabled());
		assertFalse(h.getGamePVPEnabled());
		assertEquals("", h.getValueForSetting("no-such-key"));
		h.setGamePVPEnabled(true);
		h.setWorldAnimalsEnabled(false);
		h.setAssignmentTitle("Build a house");

		EduMapSettingsHandler restarted = new EduMapSettingsHandler(new File(f), null);
		restarted.loadSettings();
		assertTrue(restarted.getGamePVPEnabled());
		assertFalse(restarted.getWorldAnimalsEnabled());
		assertEquals("Build a house", restarted.getAssignmentTitle());
		assertEquals("A farm", restarted.getValueForSetting("description"));
		assertNull(restarted.getValueForSetting("no-such-key"));
		// The setters rewrote the file, yet the wizard's spawn-location line survives.
		assertEquals("1.64.2", EduDataHandler.getS().iniGet(f, "spawn-location"));
	}

	@Test
	void serverPropertiesToggles() throws IOException {
		// Setting an existing key rewrites its line, a new key such as online-mode is appended,
		// and server-port stays as it was.
		String f = write("server.properties", "server-port=25570", "generate-structures=false");
		EduServerPropertiesHandler h = new EduServerPropertiesHandler(new File(f));
		assertFalse(h.getSettingGenerateStructures());
		h.setSettingGenerateStructures(true);
		h.setSettingOnlineMode(true);
		assertEquals(Arrays.asList("server-port=25570", "generate-structures=true", "online-mode=true"), Files.readAllLines(new File(f).toPath()));
	}

	@Test
	void copyAndClearFolders() throws IOException {
		write("w1.txt", "x");
		Files.createDirectories(tmp.resolve("world/region"));
		Files.write(tmp.resolve("world/region/r.dat"), "blocks".getBytes());
		Files.write(tmp.resolve("world/level.dat"), "level".getBytes());
		EduDataHandler d = EduDataHandler.getS();
		// copyFolder copies subfolders too. clearFolder empties the folder but keeps it. A missing
		// source throws IOException.
		d.copyFolder(tmp.resolve("world").toString(), tmp.resolve("saved/Farm").toString());
		assertEquals("blocks", new String(Files.readAllBytes(tmp.resolve("saved/Farm/region/r.dat"))));
		d.clearFolder(tmp.resolve("saved/Farm").toString());
		assertEquals(0, tmp.resolve("saved/Farm").toFile().list().length);
		assertThrows(IOException.class, () -> d.copyFolder(tmp.resolve("none").toString(), tmp.resolve("saved/X").toString()));
	}
}
