/*
 * Creates the shared screen state and hooks listeners onto the download item source and the follow
 * store. When the screen being shown loses its source, the state returns to HOME tagged
 * RETURN_TO_DEFAULT. The follow-store listener compares against a SubscriptionFlag seeded with the
 * store's emptiness at registration, so it reacts only to transitions. The download listener
 * checks on every change.
 */
package com.easy.app;

import app.ui.PlaybackEvent;
import app.ui.PlayerState2;
import app.ui.Screen;
import java.io.Serializable;

public final class SubscriptionSync {
    public final void observeDownloads(PlayerState2 navigation) {
        ItemSource itemSource = AppContainer2.services.getItemSource();
        itemSource.addListener(new DownloadStateCallback(itemSource, navigation));
    }

    public final void observeSubscriptions(PlayerState2 navigation) {
        FollowStore followStore = AppContainer2.services.getItemStore();
        SubscriptionFlag flag = new SubscriptionFlag();
        // Seeded before registering, so the first callback compares against the state at
        // subscription time.
        flag.enabled = !followStore.getIds().isEmpty();
        followStore.addCallback(new SubscriptionCallback(followStore, flag, navigation));
    }

    public final PlayerState2 buildNavigation() {
        PlayerState2 navigation =
                new PlayerState2();
        observeSubscriptions(navigation);
        observeDownloads(navigation);
        return navigation;
    }

    /**
     * Keeps no previous value: each change notification re-checks, and only a disabled source
     * while DOWNLOAD is showing triggers the return.
     */
    public static final class DownloadStateCallback implements ItemSource.ChangeListener {
        public final ItemSource store;
        public final PlayerState2 navigation;

        public DownloadStateCallback(ItemSource store, PlayerState2 navigation) {
            this.store = store;
            this.navigation = navigation;
        }

        @Override
        public void onChanged() {
            boolean enabled = store.isEnabled();
            if (PlayerState2.getState() == Screen.DOWNLOAD && !enabled) {
                PlayerState2.setState(Screen.HOME, PlaybackEvent.RETURN_TO_DEFAULT);
            }
        }
    }

    /**
     * Mutable holder shared with the callback; toString yields the boolean as text.
     */
    public final class SubscriptionFlag implements Serializable {
        public boolean enabled;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(enabled);
            return builder.toString();
        }
    }

    public static final class SubscriptionCallback implements FollowStore.Callback2 {
        public final FollowStore source;
        public final SubscriptionFlag flag;
        public final PlayerState2 navigation;

        public SubscriptionCallback(FollowStore source, SubscriptionFlag flag, PlayerState2 navigation) {
            this.source = source;
            this.flag = flag;
            this.navigation = navigation;
        }

        @Override
        public void onChanged() {
            boolean hasIds = !source.getIds().isEmpty();
            SubscriptionFlag f = flag;
            // Acts only when emptiness changes. Ids going from [a] to [] flip the flag to false
            // and, if SUBSCRIPTION is showing, return to HOME; a second empty notification does
            // nothing.
            if (f.enabled != hasIds) {
                f.enabled = hasIds;
                if (PlayerState2.getState() == Screen.SUBSCRIPTION && !hasIds) {
                    PlayerState2.setState(Screen.HOME, PlaybackEvent.RETURN_TO_DEFAULT);
                }
            }
        }
    }
}
