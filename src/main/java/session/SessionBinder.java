package session;

/**
 * The session the drawer screen is bound to, as it was handed over last.
 */
public final class SessionBinder {
    private static Object bound;

    private SessionBinder() {
    }

    public static void bind(Object session) {
        bound = session;
    }
}
