package com.easy.app;

import android.content.Context;

/**
 * The back stack source the bottom bar's controller watches: whether the bar's middle view shows,
 * the action a run of home taps triggers, and change callbacks.
 */
public interface PlayerListeners {
    void addListener(Callback2 callback);

    void removeListener(Callback2 callback);

    void updateBackStack();

    boolean getCount(Context context);

    interface Callback2 {
        void onChanged();
    }
}
