/*
 * Holds optional localization and content-country overrides for a session. Each getter returns the
 * override when it is set, and otherwise reads the AppContext's value on that call.
 */
package app.session;

import core.AppContext;

import localization.ContentCountry;
import localization.Localization;

public abstract class PlaybackSessionHolder {

    /**
     * Public and mutable; setting either field back to null restores the fallback.
     */
    public Localization primaryState;
    public ContentCountry fallbackState;

    public final AppContext config;

    public PlaybackSessionHolder(AppContext config) {
        this.config = config;
    }

    public ContentCountry getFallbackState() {
        return fallbackState == null ? getConfig().getContentCountry() : fallbackState;
    }

    public Localization getPrimaryState() {
        return primaryState == null ? getConfig().getLocalization() : primaryState;
    }

    public AppContext getConfig() {
        return config;
    }
}
