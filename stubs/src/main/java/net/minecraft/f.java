/*
 * Stand-in for the game's sign-in value holder (net.minecraft.f): a plain map of the values the
 * launcher's LoginThread stores after an online login (userName, latestVersion, downloadTicket,
 * sessionId). Not the game; only the member the launcher uses.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class f {

    public Map a = new HashMap();

    public f() {
    }
}
