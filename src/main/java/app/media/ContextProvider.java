/*
 * Returns the application context from App.getApplication() whatever argument is passed.
 */
package app.media;

import android.content.Context;

import com.easy.app.App;

public class ContextProvider implements ContextProvider2 {
    @Override
    public Context getContext(Object obj) {
        return App.getApplication();
    }
}
