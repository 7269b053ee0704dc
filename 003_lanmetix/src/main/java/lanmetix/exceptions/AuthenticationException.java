/*
 * Thrown when the map library server answers AUTHENTICATION_FAILED: the login token is missing,
 * wrong or expired. The message is the reason the server gave.
 */
package lanmetix.exceptions;

public class AuthenticationException extends Exception {

    public AuthenticationException(String reason) {
        super(reason);
    }
}
