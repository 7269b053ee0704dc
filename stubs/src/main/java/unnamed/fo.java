/* Stand-in for the game server (host) that loads the mod: the command manager (registration and execution). */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class fo {
    private final Map<String, n> commands = new LinkedHashMap<String, n>();
    final ft server;

    /** Registers the host's commands, then lets the mod register its own. */
    public fo(ft server) {
        this.server = server;
        a(new v());
        a(new fp());
        a(new fl());
        a(new fn());
        a(new fh());
        a(new ff());
        a(new HostCommandJoin());
        a(new HostCommandAs());
        a(new HostCommandClient("move <alias> <x> <y> <z>"));
        a(new HostCommandClient("dig <alias> <x> <y> <z> [face]"));
        a(new HostCommandClient("place <alias> <x> <y> <z> <block id> [meta]"));
        a(new HostCommandClient("use <alias> <x> <y> <z>"));
        a(new HostCommandClient("useitem <alias> <item id> [damage]"));
        a(new HostCommandClient("hit <alias> <x> <y> <z>"));
        a(new HostCommandExplode());
        EduServerHooks.getS().ServerCommandManager_postRegisterCommands(this);
    }

    /** Registers a command. */
    public void a(n command) {
        commands.put(command.b(), command);
    }

    /** Runs a command line as the sender; ops may run every command, other players only the student commands. */
    public int a(r sender, String line) {
        if (EduServerHooks.getS().CommandHandler_preExecuteCommand(sender, line)) return 0;
        String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" ");
        n command = commands.get(words[0]);
        if (command == null) {
            sender.a("\u00A7cUnknown command. Try /help for a list of commands.");
            return 0;
        }
        if (sender instanceof gu && !server.ab().eduIsOp(((gu) sender).getName()) && !isStudentCommand(line)) {
            sender.a("\u00A7cYou do not have permission to use this command.");
            return 0;
        }
        try {
            command.b(sender, Arrays.copyOfRange(words, 1, words.length));
            return 1;
        } catch (ac e) {
            sender.a("\u00A7c" + e.getMessage());
            return 0;
        }
    }

    private static boolean isStudentCommand(String line) {
        String full = line.startsWith("/") ? line : "/" + line;
        for (String allowed : EduEnums.ALLOWED_STUDENT_COMMANDS) if (full.startsWith(allowed)) return true;
        return false;
    }
}
