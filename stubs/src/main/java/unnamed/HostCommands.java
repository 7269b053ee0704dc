/* Stand-in for the game server (host) that loads the mod: the host's commands. The mod reads their names;
 * give, stop, save-all, save-on, op and list run, join / as let a client join and type, move, dig, place, use,
 * useitem and hit let it act in the world, and explode sets off an explosion, all from the console. */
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

/** move, dig, place, use, useitem, hit <alias> ...: a joined client acts in the world through its connection, as the
 * game's client would (dig: a finished dig, against the top face unless given). */
class HostCommandClient extends n {
    private final String usage;

    /** The usage names the command, then its arguments: <needed> [optional]. */
    HostCommandClient(String usage) {
        this.usage = usage;
    }

    public String b() {
        return usage.split(" ")[0];
    }

    public void b(r sender, String[] args) {
        double[] a = numbers(args, 1, usage);
        gu player = server(sender).ab().f(args[0]);
        if (player == null) throw new ac("That player cannot be found");
        int x = ih.c(a[0]), y = ih.c(a[1]), z = ih.c(a[2]);
        switch (b()) {
            case "move":
                player.a.handleFlying(new cx(a[0], a[1], a[2]));
                break;
            case "dig":
                player.a.handleBlockDig(new de(2, x, y, z, args.length > 4 ? (int) a[3] : 1));
                break;
            case "place":
                int id = (int) a[3];
                if (id <= 0 || id >= aig.m.length || aig.m[id] == null) throw new ac("There is no such block with ID " + id);
                player.a.handlePlace(x, y, z, id, (int) a[4]);
                break;
            case "use":
                player.a.handleActivate(x, y, z);
                break;
            case "useitem":
                player.a.handleUseItem(new rj((int) a[0], 1, (int) a[1]));
                break;
            default: // hit: the entities in that block
                for (Object e : player.p.f) if (ih.c(((jn) e).t) == x && ih.c(((jn) e).u) == y && ih.c(((jn) e).v) == z) player.a.handleAttack((jn) e);
        }
    }

    /** The numbers of a line from args[first] on; numbers left out are 0. */
    static double[] numbers(String[] args, int first, String usage) {
        if (args.length < usage.split("<").length - 1) throw new ac("Usage: " + usage);
        double[] numbers = new double[args.length + 3];
        try {
            for (int i = first; i < args.length; i++) numbers[i - first] = Double.parseDouble(args[i]);
        } catch (NumberFormatException e) {
            throw new ac("'" + e.getMessage() + "' is not a valid number");
        }
        return numbers;
    }
}

/** explode <x> <y> <z>: an explosion there, in the overworld, as TNT's. */
class HostCommandExplode extends n {
    public String b() { return "explode"; }

    public void b(r sender, String[] args) {
        double[] at = HostCommandClient.numbers(args, 0, "explode <x> <y> <z>");
        server(sender).getWorldManager(0).explode(ih.c(at[0]), ih.c(at[1]), ih.c(at[2]));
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
