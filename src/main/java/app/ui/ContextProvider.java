/*
 * Single-method contract for anything that can hand out an Android Context.
 */
package app.ui;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
