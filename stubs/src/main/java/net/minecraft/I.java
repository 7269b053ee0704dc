/*
 * Stand-in for the game launcher's HTTP helper (net.minecraft.I). The real one posts the form to
 * the sign-in server; that server cannot be had, so this one hands the same form to the sign-in
 * stand-in in stubs.signin, on this machine, and returns its reply (null when it cannot answer).
 */
package net.minecraft;

import java.util.Map;

import stubs.signin.SignInService;

public class I {

    public static String a(String url, Map params) {
        return SignInService.reply(params);
    }
}
