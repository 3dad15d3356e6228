/*
 * Declares a count, a staleness check on a timestamp, and an enable toggle.
 */
package app.media;

public interface Limiter {
    int getCount();

    boolean isStale(long timestamp);

    boolean setEnabled(boolean enabled);
}
