/* Stand-in for the game server (host) that loads the mod: the server's translator. It reads the server translation
 * file /lang/server_<lang>.lang (key=value lines) over the English one; an unknown key translates to itself. */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ak {
    private static ak instance;
    private final Map<String, String> table = new LinkedHashMap<String, String>();

    /** The translator (one object, also under the names StringTranslate and Translator). */
    public static synchronized ak a() {
        if (instance == null) {
            instance = new Translator();
            instance.load(EduServerSettings.getS().getLang());
        }
        return instance;
    }

    /** Loads the table for a language ("en", "fi"). */
    public synchronized void load(String lang) {
        table.clear();
        read("en");
        if (!"en".equals(lang)) read(lang);
    }

    private void read(String lang) {
        InputStream in = ak.class.getResourceAsStream("/lang/server_" + lang + ".lang");
        if (in == null) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) table.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (IOException e) {
            System.out.println("Failed to read the " + lang + " translation: " + e);
        }
    }

    /** Translates a key. */
    public synchronized String b(String key) {
        String value = table.get(key);
        return value == null ? key : value;
    }

    /** The key of a translated text (case ignored), or the text itself. */
    public synchronized String getKeyForValue(String value) {
        for (Map.Entry<String, String> e : table.entrySet()) if (e.getValue().equalsIgnoreCase(value)) return e.getKey();
        return value;
    }
}
