package com.easy.app;

import android.content.Context;

import java.util.ArrayList;

/**
 * What the bottom bar's controller watches through AppContainer2.services.getAccountManager():
 * whether the bar's middle view shows. A quick run of home taps (updateBackStack) shows or hides
 * it, and the registered callbacks are told.
 */
public final class BottomBarState implements PlayerListeners {
    public static final BottomBarState INSTANCE = new BottomBarState();

    public final ArrayList<Callback2> callbacks = new ArrayList<>();
    public boolean middleShown = true;

    @Override
    public void addListener(Callback2 callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void removeListener(Callback2 callback) {
        callbacks.remove(callback);
    }

    @Override
    public void updateBackStack() {
        middleShown = !middleShown;
        for (Callback2 callback : new ArrayList<>(callbacks)) {
            callback.onChanged();
        }
    }

    @Override
    public boolean getCount(Context context) {
        return middleShown;
    }
}
