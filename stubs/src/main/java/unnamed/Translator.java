/* Stand-in for the game server (host) that loads the mod: the server's translator (the name the teleport block uses). */
package unnamed;

public class Translator extends StringTranslate {
    public static Translator getInstance() {
        return (Translator) a();
    }

    public String translate(String key) {
        return b(key);
    }
}
