/*
 * Enumerates operating system families, with UNKNOWN for any other.
 */
package launcher.util;

public enum OperatingSystem2 {
    LINUX,
    SOLARIS,
    WINDOWS,
    MACOS,
    UNKNOWN;
}
