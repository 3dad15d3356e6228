/*
 * Holds a process-wide current Screen, starting at HOME, and a static listener list that setState
 * notifies after each update. Listeners are added without duplicates.
 */
package app.ui;

import java.util.ArrayList;

public final class PlayerState2 {
    public static Screen getState() {
        return state;
    }

    public static Screen state = Screen.HOME;

    public static void addListener(PlayerListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public static final ArrayList<PlayerListener> listeners = new ArrayList<>();

    public static void setState(Screen newState, PlaybackEvent event) {
        // Compared before overwriting so listeners learn whether anything changed; setting HOME
        // while already HOME passes true.
        final boolean state_has_not_changed = state == newState;
        state = newState;

        for (final PlayerListener listener : listeners) {
            listener.onStateChanged(event, state_has_not_changed);
        }
    }

    /**
     * An instance method, yet it edits the static list shared by every caller.
     */
    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

}
