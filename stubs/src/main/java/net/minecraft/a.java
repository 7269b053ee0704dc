/*
 * Stand-in for the game's updater flags (net.minecraft.a): only the "force game update" flag the
 * launcher sets when the base game files are missing. Read by the LauncherFrame stand-in.
 */
package net.minecraft;

public class a {

    public static boolean e = false;
}
