/*
 * ViewModel holding a key and a StateFactory-built state. attach and detach do nothing and
 * isBlocked returns false. ensureReady loads Preferences when a key is set, yet returns false.
 */
package app.media2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.web.Preferences;

public final class ScreenViewModel extends ViewModel {

    public final String key;
    /**
     * Field initializers run before the constructor body, so StateFactory receives this while key
     * is still null.
     */
    public ObservableValue state = new StateFactory(this).invoke();

    public ScreenViewModel(String str) {
        this.key = str;
    }

    public final void attach(Context context) {
    }

    public final void detach(Context context) {
    }

    public final ObservableValue getState() {
        return this.state;
    }

    public final boolean isBlocked() {
        return false;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean ensureReady() {
        if (getKey() != null) {
            Preferences.load();
        }
        return false;
    }
}
