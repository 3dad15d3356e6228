package cache;

import java.util.ArrayList;

import ads.AdConfig;

/**
 * What the themed list screen (com.easy.app.ui.ThemedListActivity) shows: the app's name in its
 * title and the rows of its list. The first commit names no source for the rows, so the list
 * holds none until one adds them.
 */
public final class ServiceLocator {
    public static final String appName = AdConfig.appName;
    public static final ArrayList<Object> items = new ArrayList<>();

    private ServiceLocator() {
    }

    /**
     * A new list each call: the screen clears the list its adapter holds and refills it from
     * another call.
     */
    public static ArrayList getItems() {
        synchronized (items) {
            return new ArrayList<>(items);
        }
    }
}
