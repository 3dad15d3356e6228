package app.net;

import android.content.Context;

/**
 * Gives the context to work in.
 */
public interface ContextSource {
    Context getContext();
}
