/* Stand-in for the game server (host) that loads the mod: the host's commands. The mod reads their names;
 * give, stop, save-all, save-on, op and list run, and join / as let a client join and act from the console. */
package unnamed;

/** give <player> <id> [amount] [damage] */
class v extends n {
    public String b() { return "give"; }

    public void b(r sender, String[] args) {
        if (args.length < 2) throw new ac("Usage: /give <player> <item> [amount] [data]");
        gu player = server(sender).ab().f(args[0]);
        if (player == null) throw new ac("That player cannot be found");
        int id, amount, damage;
        try {
            id = Integer.parseInt(args[1]);
            amount = args.length > 2 ? Integer.parseInt(args[2]) : 1;
            damage = args.length > 3 ? Integer.parseInt(args[3]) : 0;
        } catch (NumberFormatException e) {
            throw new ac("'" + e.getMessage() + "' is not a valid number");
        }
        if (id <= 0 || id >= rh.e.length || (rh.e[id] == null && (id >= aig.m.length || aig.m[id] == null))) throw new ac("There is no such item with ID " + id);
        player.by.a(new rj(id, amount, damage));
        sender.a("Given [" + id + "] * " + amount + " to " + player.getName());
    }
}

/** stop */
class fp extends n {
    public String b() { return "stop"; }

    public void b(r sender, String[] args) {
        sender.a("Stopping the server");
        server(sender).stop();
    }
}

/** save-all */
class fl extends n {
    public String b() { return "save-all"; }

    public void b(r sender, String[] args) {
        server(sender).c();
        sender.a("Saved the world");
    }
}

/** save-on */
class fn extends n {
    public String b() { return "save-on"; }

    public void b(r sender, String[] args) {
        sender.a("Turned on world auto-saving");
    }
}

/** op <player> */
class fh extends n {
    public String b() { return "op"; }

    public void b(r sender, String[] args) {
        if (args.length < 1) throw new ac("Usage: /op <player>");
        server(sender).ab().ops.add(args[0].toLowerCase());
        sender.a("Opped " + args[0]);
    }
}

/** list */
class ff extends n {
    public String b() { return "list"; }

    public void b(r sender, String[] args) {
        String[] names = server(sender).ab().eduGetPlayerAliasList();
        sender.a("There are " + (names.length - 1) + " players online: " + String.join(", ", java.util.Arrays.copyOf(names, names.length - 1)));
    }
}

/** join <alias> [teacher password]: a client joins through the login path. */
class HostCommandJoin extends n {
    public String b() { return "join"; }

    public void b(r sender, String[] args) {
        if (args.length < 1) throw new ac("Usage: join <alias> [teacher password]");
        ServerMain.join(server(sender), args[0], args.length > 1 ? args[1] : null);
    }
}

/** as <alias> <chat line or /command>: a joined client types a line. */
class HostCommandAs extends n {
    public String b() { return "as"; }

    public void b(r sender, String[] args) {
        gu player = args.length < 2 ? null : server(sender).ab().f(args[0]);
        if (player == null) throw new ac("Usage: as <joined alias> <chat line or /command>");
        player.a.handleChat(String.join(" ", java.util.Arrays.copyOfRange(args, 1, args.length)));
    }
}

class fb extends n {
    public String b() { return "debug"; }
}

class u extends n {
    public String b() { return "gamemode"; }
}

class w extends n {
    public String b() { return "help"; }
}

class x extends n {
    public String b() { return "kill"; }
}

class y extends n {
    public String b() { return "seed"; }
}

class aa extends n {
    public String b() { return "time"; }
}

class ab extends n {
    public String b() { return "toggledownfall"; }
}

class t extends n {
    public String b() { return "xp"; }
}

class ey extends n {
    public String b() { return "ban"; }
}

class ex extends n {
    public String b() { return "ban-ip"; }
}

class fe extends n {
    public String b() { return "banlist"; }
}

class fa extends n {
    public String b() { return "deop"; }
}

class fc extends n {
    public String b() { return "me"; }
}

class fd extends n {
    public String b() { return "kick"; }
}

class fj extends n {
    public String b() { return "pardon"; }
}

class fi extends n {
    public String b() { return "pardon-ip"; }
}

class fk extends n {
    public String b() { return "publish"; }
}

class fm extends n {
    public String b() { return "save-off"; }
}

class ez extends n {
    public String b() { return "say"; }
}

class fq extends n {
    public String b() { return "tp"; }
}

class fr extends n {
    public String b() { return "whitelist"; }
}
