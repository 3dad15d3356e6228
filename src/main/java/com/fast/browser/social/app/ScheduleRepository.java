package com.fast.browser.social.app;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The schedules that have come due, kept in the schedule preferences: the schedule service hands
 * each due schedule to it, and the schedule screen lists them.
 */
public final class ScheduleRepository {
    static final String KEY_ITEMS = "schedule_items";

    private final SharedPreferences preferences;

    public ScheduleRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void schedule(ScheduleConfig config) {
        Set<String> items = new HashSet<>(preferences.getStringSet(KEY_ITEMS, new HashSet<>()));
        items.add(config.id);
        preferences.edit().putStringSet(KEY_ITEMS, items).apply();
    }

    public final List<String> getItems() {
        List<String> items = new ArrayList<>(preferences.getStringSet(KEY_ITEMS, new HashSet<>()));
        Collections.sort(items);
        return items;
    }
}
