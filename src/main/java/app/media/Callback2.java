/*
 * Receives resolution updates: onProgress is an optional no-op hook, and subclasses must implement
 * onResult.
 */
package app.media;

public abstract class Callback2 {
    public void onProgress(ResolveResult resolveResult) {
    }

    public abstract void onResult(ResolveResult resolveResult);
}
