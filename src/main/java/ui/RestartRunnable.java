package ui;

import com.quavelio.musicplayer.MainActivity;

/**
 * Starts over from the entry screen, which loads what the drawer screen needs.
 */
public final class RestartRunnable implements Runnable {
    private final MainActivity activity;

    public RestartRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.returnToEntry();
    }
}
