package events;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells registered listeners that the app theme changed; SettingsStore calls notifyChanged after
 * applying a new theme.
 */
public final class ThemeChangeNotifier {
    public static final ThemeChangeNotifier INSTANCE = new ThemeChangeNotifier();
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(Runnable listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public final void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
