/*
 * Declares one lookup that maps an arbitrary object to an Android Context.
 */
package app.media;

import android.content.Context;

public interface ContextProvider2 {
    Context getContext(Object obj);
}
