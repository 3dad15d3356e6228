package com.easy.app;

import android.content.Context;

import java.util.ArrayList;

import app.ui.PlaybackEvent;
import app.ui.PlayerState2;
import app.ui.Screen;

/**
 * Whether the main screen has its settings page (AppContainer2.services.getPolicy()). The page
 * needs nothing the device may lack, so it is always there; refresh tells the callbacks to read
 * it again.
 */
public final class SettingsPolicy implements PlayerCallbacks {
    public static final SettingsPolicy INSTANCE = new SettingsPolicy();

    public final ArrayList<Callback2> callbacks = new ArrayList<>();

    @Override
    public void refresh() {
        for (Callback2 callback : new ArrayList<>(callbacks)) {
            callback.onChanged();
        }
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }

    /**
     * Brings up the settings page of the main screen, as a tap on its bottom bar item does.
     */
    public void open() {
        PlayerState2.setState(Screen.SETTINGS, PlaybackEvent.BOTTOM_BAR);
    }

    @Override
    public void addCallback(Callback2 callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void removeCallback(Callback2 callback) {
        callbacks.remove(callback);
    }
}
