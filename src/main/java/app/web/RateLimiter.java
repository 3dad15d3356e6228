/*
 * Decides for a given type whether an action runs or the callback completes at once. Two decoded
 * types skip counting. Two others compare a count stored in the app prefs with a total read from
 * the default prefs plus one. Any other type throws IllegalArgumentException.
 */
package app.web;

import android.content.Context;

import app.core.AppContext;
import app.strings.StringDecoder;

public abstract class RateLimiter {

    public static int readCount() {
        return AppContext.getPrefs().getInt(StringDecoder.decode(-801848367648376L), 0);
    }

    public static void saveCount(int count) {
    }

    public static int readTotal() {
        return AppContext.getDefaultPrefs().getInt(StringDecoder.decode(-802050231111288L), 0);
    }

    /**
     * type must be non-null, because calling equals on null throws NullPointerException.
     */
    public static void checkLimit(Context context, String type, Callback2 callback) {
        int count;
        int total;
        if (type.equals(StringDecoder.decode(-802200554966648L))
                || type.equals(StringDecoder.decode(-802260684508792L))) {
            total = 0;
            count = 0;
        } else if (type.equals(StringDecoder.decode(-802329403985528L))
                || type.equals(StringDecoder.decode(-802428188233336L))) {
            count = readCount();
            total = readTotal() + 1;
            saveCount(total);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(-802531267448440L) + type);
        }
        // Example: count 3 and a stored total of 2 give total 3, so runAction runs. A count of 0
        // or any mismatch completes directly, and so do the skip types, whose count is 0.
        if (count <= 0) {
            callback.onComplete();
        } else if (count != total) {
            callback.onComplete();
        } else {
            runAction(context, type, callback);
        }
    }

    public static void runAction(Context context, String type, Callback2 callback) {
    }

    public interface Callback2 {
        void onComplete();
    }

    /**
     * Subclasses implement execute2, which onComplete calls directly.
     */
    public static abstract class SimpleCallback implements Callback2 {
        public abstract void execute2();

        @Override
        public void onComplete() {
            execute2();
        }
    }
}
