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
    public static OsType getOperatingSystem() {
        final String name = System.getProperty("os.name", "").toLowerCase();
        if (name.contains("win")) {
            return OsType.WINDOWS;
        } else if (name.contains("mac")) {
            return OsType.MACOS;
        } else if (name.contains("sunos") || name.contains("solaris")) {
            return OsType.SOLARIS;
        } else if (name.contains("linux") || name.contains("unix")) {
            return OsType.LINUX;
        }
        return OsType.UNKNOWN;
    }
}
