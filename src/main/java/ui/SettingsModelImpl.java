package ui;

import com.easy.app.FollowStore;
import com.easy.app.PlaybackHost;
import com.easy.app.PlaybackState;

import core.PrefsSource;

/**
 * The settings over a preference store (SettingsStoreV2), kept with the theme host, the session
 * and the followed-channel store they go with.
 */
public final class SettingsModelImpl implements SettingsModel {
    public final PrefsSource prefs;
    public final PlaybackHost host;
    public final PlaybackState session;
    public final FollowStore contactStore;

    public SettingsModelImpl(PrefsSource prefs, PlaybackHost host, PlaybackState session, FollowStore contactStore) {
        this.prefs = prefs;
        this.host = host;
        this.session = session;
        this.contactStore = contactStore;
    }
}
