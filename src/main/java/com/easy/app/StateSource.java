/*
 * Declares a state source with two boolean queries and add or remove hooks for listeners and
 * callbacks, whose nested interfaces declare no methods.
 */
package com.easy.app;

public interface StateSource {
    boolean isEnabled();

    boolean isReady();

    void addListener(StateSource.StateListener listener);

    void removeCallback(StateSource.StateCallback callback);

    void removeListener(StateSource.StateListener listener);

    interface StateCallback {
    }

    interface StateListener {
    }

}
