package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Sign texts of the map, kept in the map's sign file as lines x.y.z=big||line1||line2||line3||line4,
 * so a sign whose removal was refused can be sent back to the client.
 */
public class EduServerSignHelper {

	private static HashMap signs = new HashMap();

	public static void loadSignDataToMap() {
		HashMap loaded = new HashMap();
		List lines = EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathMapSignsFile);
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.get(i);
			int eq = line.indexOf('=');
			if (eq > 0) loaded.put(line.substring(0, eq), (line.substring(eq + 1) + "||||||||||").split("\\|\\|"));
		}
		signs = loaded;
	}

	public static String[] getSignData(int x, int y, int z) {
		String[] sign = (String[]) signs.get(x + "." + y + "." + z);
		if (sign == null) return new String[] {"", "", "", ""};
		return new String[] {sign[1], sign[2], sign[3], sign[4]};
	}

	public static boolean getSignSize(int x, int y, int z) {
		String[] sign = (String[]) signs.get(x + "." + y + "." + z);
		return sign != null && Boolean.parseBoolean(sign[0]);
	}
}
