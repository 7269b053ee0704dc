/*
 * Tells which operating system family the program runs on, from the os.name system property,
 * read on every call.
 */
package launcher.util;

public final class OperatingSystem {

    /**
     * Maps os.name: "win" is Windows, "mac" macOS, "sunos"/"solaris" Solaris, "linux"/"unix"
     * Linux, anything else UNKNOWN.
     */
    public static OperatingSystem2 getOperatingSystem() {
        final String name = System.getProperty("os.name", "").toLowerCase();
        if (name.contains("win")) {
            return OperatingSystem2.WINDOWS;
        } else if (name.contains("mac")) {
            return OperatingSystem2.MACOS;
        } else if (name.contains("sunos") || name.contains("solaris")) {
            return OperatingSystem2.SOLARIS;
        } else if (name.contains("linux") || name.contains("unix")) {
            return OperatingSystem2.LINUX;
        }
        return OperatingSystem2.UNKNOWN;
    }
}
