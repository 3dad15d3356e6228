package app.ui;

import com.easy.app.PlaylistSource;
import com.easy.app.SourceFactory;

/**
 * Holds the arguments for the playlist source; every get asks SourceFactory again.
 */
public final class PlaylistSourceFactory {
    public final SourceFactory module;
    public final HistoryStore store;

    public PlaylistSourceFactory(SourceFactory module, HistoryStore store) {
        this.module = module;
        this.store = store;
    }

    public static PlaylistSourceFactory create(SourceFactory module, HistoryStore store) {
        return new PlaylistSourceFactory(module, store);
    }

    public PlaylistSource get() {
        return module.createSource(store);
    }
}
