package app.ui;

import com.easy.app.BaseApplication;
import com.easy.app.PlaylistStore3;
import com.easy.app.PlaylistStoreFactory;

/**
 * Holds the arguments for openSession; every buildSession call asks the factory for a
 * PlaylistStore3 again.
 */
public final class SessionFactory {
    public final PlaylistStoreFactory client;
    public final BaseApplication config;
    public final HistoryStore scheduler;

    public SessionFactory(PlaylistStoreFactory client, BaseApplication config, HistoryStore scheduler) {
        this.client = client;
        this.config = config;
        this.scheduler = scheduler;
    }

    public static SessionFactory create(PlaylistStoreFactory client, BaseApplication settings, HistoryStore scheduler) {
        return new SessionFactory(client, settings, scheduler);
    }

    public static PlaylistStore3 openSession(PlaylistStoreFactory client, BaseApplication settings, HistoryStore scheduler) {
        return client.newPlaylistStore(settings, scheduler);
    }

    public PlaylistStore3 buildSession() {
        return openSession(client, config, scheduler);
    }
}
