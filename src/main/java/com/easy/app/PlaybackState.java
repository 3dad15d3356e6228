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

    interface StateListener {
    }
}
