/* Stand-in for the game server (host) that loads the mod: the server's worlds, players and game type. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import unnamed.ak;
import unnamed.et;
import unnamed.gr;
import unnamed.r;
import unnamed.uy;

public abstract class MinecraftServer implements r {
    public static final Logger logger = Logger.getLogger("Minecraft");
    static {
        ConsoleHandler console = new ConsoleHandler();
        console.setFormatter(new Formatter() {
            public String format(LogRecord record) {
                return "[" + record.getLevel() + "] " + record.getMessage() + "\n";
            }
        });
        logger.setUseParentHandlers(false);
        logger.addHandler(console);
    }
    /** The worlds by slot: [0] overworld (dimension 0), [1] nether (-1), [2] end (1). */
    protected final gr[] worlds = new gr[3];
    protected et players;
    public uy gameType = uy.EDU;
    /** What the console was told. */
    public final List<String> chat = new ArrayList<String>();

    /** Sets the game type for new players. */
    public void a(uy type) {
        gameType = type;
    }

    public et eduGetServerConfigManager() {
        return players;
    }

    public gr[] eduGetWorldServer() {
        return worlds;
    }

    public gr getWorldManager(int dimension) {
        return worlds[dimension == -1 ? 1 : dimension == 1 ? 2 : 0];
    }

    public void eduSetCanSpawnAnimalsPeacefulmobsNPC(boolean spawn) {
        logger.info("Spawning animals and villagers: " + spawn);
    }

    public void a(String message) {
        chat.add(message);
        logger.info(message.replaceAll("\u00A7.", ""));
    }

    public String a(String key, Object[] args) {
        return String.format(ak.a().b(key), args);
    }
}
