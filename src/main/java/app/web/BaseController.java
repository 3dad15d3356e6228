/*
 * Keeps a resumed or paused state and a list of LifecycleObserver listeners. create, destroyView
 * and destroy call the overridable hooks, and destroy runs onStop, onDestroy and onCleared in
 * turn, then drops all listeners.
 */
package app.web;

import java.util.ArrayList;

public abstract class BaseController {

    public final ArrayList listeners = new ArrayList();

    public static final Marker EMPTY = new Marker(null);

    /**
     * 1 after resume; 2 at the start and after pause. addListener checks for 1.
     */
    public int state = 2;

    public final void addListener(LifecycleObserver listener) {
        // A listener added while the controller is resumed gets onResume at once instead of
        // waiting for the next resume.
        if (state == 1) {
            listener.onResume();
        }
        this.listeners.add(listener);
    }

    public final int getState() {
        return this.state;
    }

    public void onDestroy() {
    }

    public void onDestroyView() {
    }

    public void onCleared() {
    }

    /**
     * Lifecycle entry points called by the owning fragment.
     */
    public void create() {
        onStart();
    }

    public void viewCreated() {
    }

    public void destroyView() {
        onDestroyView();
    }

    public void destroy() {
        onStop();
        onDestroy();
        onCleared();
        clearListeners();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void pause() {
        this.state = 2;
    }

    public void resume() {
        this.state = 1;
        // On each resume every listener gets onResume, including one already notified when it was
        // added.
        for (Object next : this.listeners) {
            ((LifecycleObserver) next).onResume();
        }
    }

    public void clearListeners() {
        this.listeners.clear();
    }

    public static final class Marker {
        public Marker() {
        }

        public Marker(Object unused) {
            this();
        }
    }
}
