package ui;

import android.content.Context;

/**
 * Opens a screen from the given context.
 */
public interface Launcher {

    void open(Context context);
}
