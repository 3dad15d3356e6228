package com.fast.browser.social.app;

import android.content.SharedPreferences;

/**
 * The rewards granted so far, by reward id, kept in preferences.
 */
public final class RewardStore {
    private final SharedPreferences preferences;

    public RewardStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isGranted(String rewardId) {
        return preferences.getBoolean(rewardId, false);
    }

    public void grant(String rewardId) {
        preferences.edit().putBoolean(rewardId, true).apply();
    }
}
