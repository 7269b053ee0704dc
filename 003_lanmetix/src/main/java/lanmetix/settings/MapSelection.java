/*
 * Holds the login of the current session with the map library server: the session id (sesid)
 * sent with every online request, and the user name it belongs to. LoginThread sets both after a
 * successful login; GUILogin clears them when it is built.
 */
package lanmetix.settings;

public final class MapSelection {

    private static final MapSelection instance = new MapSelection();

    private String sessionId = "";
    private String user = "";

    private MapSelection() {
    }

    public static MapSelection getInstance() {
        return instance;
    }

    /**
     * @return the session id, "" when not logged in
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @return the logged-in user name, "" when not logged in
     */
    public String getUser() {
        return user;
    }

    public void setLogin(String user, String sessionId) {
        this.user = user;
        this.sessionId = sessionId;
    }

    public void clear() {
        setLogin("", "");
    }
}
