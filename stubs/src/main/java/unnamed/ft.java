/* Stand-in for the game server (host) that loads the mod: the dedicated server (properties, start, tick, save, stop). */
package unnamed;

import java.io.File;
import java.util.Random;

import net.minecraft.server.MinecraftServer;

public class ft extends MinecraftServer implements Runnable {
    /** What the server is busy with; null when it runs normally (a map may then be saved). */
    public String d = "Preparing spawn area";
    private final ev properties;
    private final fo commands;
    private String motd;
    private String levelName;
    private volatile boolean running;
    private final Random random = new Random();

    /** Reads server.properties from the server folder and registers the blocks, packets and commands. */
    public ft(File serverFolder) {
        properties = new ev(new File(serverFolder, "server.properties"));
        motd = properties.a("motd", "A Minecraft Server");
        levelName = new File(serverFolder, properties.a("level-name", "world")).getPath();
        players = new et(this);
        EduServerHooks.getS().init(this);
        logger.info("Registered " + aig.count() + " blocks and " + db.count() + " packets");
        commands = new fo(this);
    }

    /** Starts the server: the mod's start hooks, then the worlds, then the tick thread. */
    public void start() {
        logger.info("Starting minecraft server version 1.5.2");
        EduServerHooks.getS().minecraftserver_preServerStarted();
        EduServerHooks.getS().minecraftserver_postServerStartedBeforeLoadingWorld(this);
        logger.info("Preparing level \"" + levelName + "\"");
        new File(levelName).mkdirs();
        int difficulty = properties.a("difficulty", 1);
        for (int slot = 0; slot < 3; slot++) {
            worlds[slot] = new gr(this, new File(levelName), slot == 0 ? 0 : slot == 1 ? -1 : 1);
            worlds[slot].u = difficulty;
        }
        running = true;
        d = null;
        logger.info("Done! For help, type \"help\" or \"?\"");
        Thread tick = new Thread(this, "Server thread");
        tick.setDaemon(true);
        tick.start();
    }

    /** The tick loop: 20 ticks a second, each world's time and random block ticks. */
    public void run() {
        while (running) {
            for (gr world : worlds) world.tick(random);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    /** Stops the server: the mod's stop hook, save, then the shutdown hook. */
    public synchronized void stop() {
        if (!running) return;
        logger.info("Stopping server");
        EduServerHooks.getS().minecraftserver_centerServerStopped();
        running = false;
        c();
        EduServerHooks.getS().MinecraftServer_postShutdown();
        notifyAll();
    }

    /** Waits until the server has stopped. */
    public synchronized void waitForStop() throws InterruptedException {
        while (running) wait();
    }

    /** Saves every world into the level folder. */
    public void c() {
        logger.info("Saving chunks");
        for (gr world : worlds) if (world != null) world.save(new File(levelName));
    }

    /** Runs a command line as the given sender. */
    public String a(String command, r sender) {
        return Integer.toString(commands.a(sender, command));
    }

    /** A server property (key, default). */
    public String a(String key, String defaultValue) {
        return properties.a(key, defaultValue);
    }

    public et ab() {
        return players;
    }

    public fo D() {
        return commands;
    }

    /** Sets the level (world folder) name. */
    public void m(String name) {
        levelName = name;
    }

    /** Sets the message of the day. */
    public void p(String message) {
        motd = message;
    }

    /** The build height. */
    public int Z() {
        return properties.a("max-build-height", 256);
    }
}
