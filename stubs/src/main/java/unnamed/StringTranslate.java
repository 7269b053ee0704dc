/* Stand-in for the game server (host) that loads the mod: the server's translator (readable name of ak). */
package unnamed;

public class StringTranslate extends ak {
    public static StringTranslate getInstance() {
        return (StringTranslate) a();
    }

    public String translateKey(String key) {
        return b(key);
    }
}
