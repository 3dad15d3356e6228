package session;

/**
 * Holds the drawer screen's session; it starts empty.
 */
public final class SessionStore {
    private static Object session;

    private SessionStore() {
    }

    public static void set(Object value) {
        session = value;
    }

    public static Object get() {
        return session;
    }
}
