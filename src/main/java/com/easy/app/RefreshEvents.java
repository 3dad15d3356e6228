package com.easy.app;

/**
 * Refresh notices for the feed screens: a listener is told that what it shows has changed and
 * should be read again.
 */
public interface RefreshEvents {

    interface Listener {
        void onChanged();
    }
}
