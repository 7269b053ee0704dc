/* Stand-in for the game server (host) that loads the mod: the base of every command. */
package unnamed;

public abstract class n {
    /** The command's name. */
    public abstract String b();

    /** Runs the command with its arguments; a host command the stand-in does not run says so. */
    public void b(r sender, String[] args) {
        sender.a("/" + b() + " is not available on this server.");
    }

    /** The usage text. */
    public String a(r sender) {
        return "/" + b();
    }

    /** The sender as a player; a console sender has none. */
    public gu c(r sender) {
        if (sender instanceof gu) return (gu) sender;
        throw new ac("You must specify which player you wish to perform this action on.");
    }

    /** The server the sender is on. */
    static ft server(r sender) {
        return (ft) (sender instanceof gu ? ((gu) sender).b : sender);
    }
}
