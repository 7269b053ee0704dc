package unnamed;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain line files: settings as key=value lines, read and written line by line. Keys keep their
 * case, other lines keep their order and nothing is escaped.
 */
public class EduDataHandler {

	private static EduDataHandler singleton;

	public EduDataHandler() {
	}

	public static EduDataHandler getS() {
		if (singleton == null) {
			singleton = new EduDataHandler();
		}
		return singleton;
	}

	/**
	 * Returns the value of the first key=value line of the file, or null.
	 */
	public String iniGet(String file, String key) {
		List lines = readLinesFromFileToList(file);
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.get(i);
			if (line.startsWith("#")) continue;
			int eq = line.indexOf('=');
			if (eq >= 0 && line.substring(0, eq).trim().equals(key)) {
				return line.substring(eq + 1).trim();
			}
		}
		return null;
	}

	/**
	 * Returns the text after the first "=" of the key's line as it stands, or null.
	 */
	public String iniGetAlternative(String file, String key) {
		List lines = readLinesFromFileToList(file);
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.get(i);
			if (line.startsWith(key + "=")) {
				return line.substring(key.length() + 1);
			}
		}
		return null;
	}

	/**
	 * Replaces the key's line, or appends one.
	 */
	public void iniSet(String file, String key, String value) {
		List lines = readLinesFromFileToList(file);
		boolean found = false;
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.get(i);
			int eq = line.indexOf('=');
			if (!line.startsWith("#") && eq >= 0 && line.substring(0, eq).trim().equals(key)) {
				lines.set(i, key + "=" + value);
				found = true;
				break;
			}
		}
		if (!found) {
			lines.add(key + "=" + value);
		}
		writeLinesFromListToFile(file, lines);
	}

	/**
	 * Returns the lines of the file as a changeable list; empty if the file is missing.
	 */
	public List readLinesFromFileToList(String file) {
		ArrayList lines = new ArrayList();
		File f = new File(file);
		if (!f.isFile()) {
			return lines;
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					lines.add(line);
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			System.out.println("Could not read " + file + ": " + e);
		}
		return lines;
	}

	public void writeLinesFromListToFile(String file, List lines) {
		createFile(file);
		try {
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
			for (int i = 0; i < lines.size(); i++) {
				writer.print(lines.get(i) + "\n");
			}
			writer.close();
		} catch (IOException e) {
			System.out.println("Could not write " + file + ": " + e);
		}
	}

	public void removeLineFromFileThatStartsWith(String file, String prefix) {
		List lines = readLinesFromFileToList(file);
		for (int i = lines.size() - 1; i >= 0; i--) {
			if (((String) lines.get(i)).startsWith(prefix)) lines.remove(i);
		}
		writeLinesFromListToFile(file, lines);
	}

	public void removeLineFromFile(String file, String exactLine) {
		List lines = readLinesFromFileToList(file);
		for (int i = lines.size() - 1; i >= 0; i--) {
			if (((String) lines.get(i)).equals(exactLine)) lines.remove(i);
		}
		writeLinesFromListToFile(file, lines);
	}

	/**
	 * Creates the file and its parent folders if missing. Returns true if the file exists.
	 */
	public static boolean createFile(String path) {
		File f = new File(path);
		try {
			if (f.getParentFile() != null) f.getParentFile().mkdirs();
			f.createNewFile();
		} catch (IOException e) {
			System.out.println("Could not create " + path + ": " + e);
		}
		return f.isFile();
	}

	public boolean createFolder(String path) {
		File f = new File(path);
		f.mkdirs();
		return f.isDirectory();
	}

	/**
	 * Deletes everything inside the folder.
	 */
	public void clearFolder(String path) {
		File[] files = new File(path).listFiles();
		if (files == null) return;
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) clearFolder(files[i].getPath());
			files[i].delete();
		}
	}

	public void copyFolder(String from, String to) throws IOException {
		File src = new File(from);
		File dst = new File(to);
		if (src.isDirectory()) {
			dst.mkdirs();
			String[] names = src.list();
			for (int i = 0; i < names.length; i++) {
				copyFolder(new File(src, names[i]).getPath(), new File(dst, names[i]).getPath());
			}
		} else {
			Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	public void openFolder(String path) throws IOException {
		createFolder(path);
		Desktop.getDesktop().open(new File(path));
	}
}
