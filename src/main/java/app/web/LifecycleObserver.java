package app.web;

/**
 * Single-method callback run on resume by whoever registers it.
 */
public interface LifecycleObserver {
    public void onResume();
}
