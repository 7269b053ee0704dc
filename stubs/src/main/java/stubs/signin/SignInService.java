/*
 * Sign-in stand-in: answers a sign-in form (user, password, version) as the game's sign-in server
 * would, computed from what it is sent and the accounts file /stubs/signin/accounts.txt
 * (lines user=password, or user=password,free for an account that has not bought the game).
 * Replies: "latestVersion:downloadTicket:userName:sessionId" on success, else "Old version",
 * "Bad login" or "User not premium"; null when the accounts cannot be read.
 */
package stubs.signin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Map;

public final class SignInService {

    /** Oldest launcher protocol version the sign-in accepts. */
    static final int MIN_VERSION = 13;
    /** Game version the sign-in reports as the latest. */
    static final String LATEST_VERSION = "1349423658000";

    public static String reply(Map params) {
        Object version = params.get("version");
        if (version == null || Integer.parseInt(version.toString()) < MIN_VERSION) {
            return "Old version";
        }
        String user = String.valueOf(params.get("user"));
        String password = String.valueOf(params.get("password"));
        String account = null;
        try {
            InputStream in = SignInService.class.getResourceAsStream("/stubs/signin/accounts.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(user + "=") && !line.startsWith("#")) {
                    account = line.substring(user.length() + 1);
                }
            }
            reader.close();
        } catch (Exception ex) {
            return null;
        }
        if (account == null || !account.split(",")[0].equals(password)) {
            return "Bad login";
        }
        if (account.endsWith(",free")) {
            return "User not premium";
        }
        String sessionId = new BigInteger(64, new SecureRandom()).toString(16);
        return LATEST_VERSION + ":deprecated:" + user + ":" + sessionId;
    }
}
