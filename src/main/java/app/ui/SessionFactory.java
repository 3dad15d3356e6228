/*
 * Holds a PlaylistStoreFactory, an App and a HistoryStore so a PlaylistStore3 can be built later.
 * buildSession forwards the three stored values to the static openSession, which calls
 * newPlaylistStore with the App and HistoryStore; each call asks the factory again and nothing is
 * cached.
 */
package app.ui;

import com.easy.app.App;
import com.easy.app.PlaylistStore3;
import com.easy.app.PlaylistStoreFactory;

public final class SessionFactory {
    public final PlaylistStoreFactory client;
    public final App config;
    public final HistoryStore scheduler;

    public SessionFactory(PlaylistStoreFactory client, App config, HistoryStore scheduler) {
        this.client = client;
        this.config = config;
        this.scheduler = scheduler;
    }

    public static SessionFactory create(PlaylistStoreFactory client, App settings, HistoryStore scheduler) {
        return new SessionFactory(client, settings, scheduler);
    }

    public static PlaylistStore3 openSession(PlaylistStoreFactory client, App settings, HistoryStore scheduler) {
        return client.newPlaylistStore(settings, scheduler);
    }

    public PlaylistStore3 buildSession() {
        return openSession(client, config, scheduler);
    }
}
