/*
 * A StateSource backed by a PlaybackState: it reports itself enabled whenever the settings return
 * a non-null key, and it keeps a duplicate-free list of StateListeners. key and dispatcher are
 * stored at construction, while the extra constructor argument is discarded.
 */
package com.easy.app;

import java.util.ArrayList;

public final class ObserverRegistry implements StateSource {

    public final Object key;
    public final DelayedRunner dispatcher;
    public final ArrayList listeners = new ArrayList();
    public final PlaybackState settings;

    public ObserverRegistry(Object key, DelayedRunner dispatcher, Object extra, PlaybackState settings) {
        this.key = key;
        this.dispatcher = dispatcher;
        this.settings = settings;
    }

    public final String resolveKey() {
        return settings.getKey();
    }

    @Override
    public void addListener(StateListener listener) {
        // The contains check stops the same listener being registered twice, so it will not be
        // notified twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return resolveKey() != null;
    }

    @Override
    public void removeCallback(StateCallback callback) {
        resolveKey();
    }

    @Override
    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }
}
