package com.easy.app;

/**
 * The app's flags session: feature flags, numbers and texts read by key, with listeners for
 * changes. AppSettings is its implementation; the member names are the ones it overrides.
 */
public interface PlaybackState {

    boolean a();

    boolean b();

    String c();

    boolean d();

    boolean e();

    boolean f();

    boolean g();

    long h();

    void removeListener(StateListener listener);

    boolean j();

    boolean k();

    boolean l();

    boolean m();

    boolean n();

    boolean o();

    boolean p();

    boolean q();

    void addListener(StateListener listener);

    boolean s();

    long t();

    boolean u();

    void v();

    boolean w();

    boolean isReporterActive();

    String y();

    String z();

    /*
     * Callers read the flags under these names. The keys behind the one-letter members are hidden,
     * so which flag each name means cannot be read from the code; they are paired in order.
     */

    default boolean isAvailable() {
        return a();
    }

    default boolean isCaptionsOn() {
        return b();
    }

    default boolean isCompleted() {
        return d();
    }

    default boolean isError() {
        return e();
    }

    default boolean isFullscreen() {
        return f();
    }

    default boolean isLooping() {
        return g();
    }

    default boolean isMuted() {
        return j();
    }

    default boolean isPaused() {
        return k();
    }

    default boolean isPlaying() {
        return l();
    }

    default boolean isPrepared() {
        return m();
    }

    default boolean isReady() {
        return n();
    }

    default boolean isSeekable() {
        return o();
    }

    default boolean isStalled() {
        return p();
    }

    default boolean isVisible() {
        return q();
    }

    default boolean isLocked() {
        return s();
    }

    default boolean isCasting() {
        return u();
    }

    default boolean isBuffering() {
        return w();
    }

    default long getDuration() {
        return h();
    }

    default long getPosition() {
        return t();
    }

    default String getKey() {
        return c();
    }

    default String getSource() {
        return y();
    }

    default String getTitle() {
        return z();
    }

    interface StateListener {
    }
}
