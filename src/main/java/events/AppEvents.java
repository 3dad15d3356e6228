package events;

/**
 * Hands events of the screen's parts (a chosen list, a search, a drawer request) to the one screen
 * that registered for them; with none registered they are dropped.
 */
public final class AppEvents {

    public interface Listener {
        void onCategorySelected(String name, String urlPattern);

        void onSearchQuery(String query);

        void onDrawerRequested();
    }

    private static Listener listener;

    private AppEvents() {
    }

    public static void register(Listener newListener) {
        listener = newListener;
    }

    public static void unregister() {
        listener = null;
    }

    public static void categorySelected(String name, String urlPattern) {
        if (listener != null) {
            listener.onCategorySelected(name, urlPattern);
        }
    }
}
