/*
 * Enumerates operating system families, with UNKNOWN for any other.
 */
package launcher.util;

public enum OsType {
    LINUX,
    SOLARIS,
    WINDOWS,
    MACOS,
    UNKNOWN;
}
