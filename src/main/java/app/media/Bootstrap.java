/*
 * Offers an init entry point taking a Context whose body is empty, so calling it has no effect.
 */
package app.media;

import android.content.Context;

public abstract class Bootstrap {
    public static void init(Context context) {
    }
}
