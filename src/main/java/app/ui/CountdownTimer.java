/*
 * Holds a deadline and a static sleep flag that is read from app preferences when the class loads,
 * defaulting to false; reset and run are empty.
 */
package app.ui;

import app.strings.StringDecoder;

import com.easy.app.App;

public final class CountdownTimer implements Runnable {
    public long deadline;
    public static boolean sleepEnabled = App.getAppPrefs().getBoolean(StringDecoder.decode(-1416359403458168L), false);

    public final void reset() {
    }

    @Override
    public final void run() {
    }
}
