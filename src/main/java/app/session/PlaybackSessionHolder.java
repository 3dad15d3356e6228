package app.session;

import context.RequestContext;

import state.FallbackState;
import state.PrimaryState;

public abstract class PlaybackSessionHolder {

    public PrimaryState primaryState;
    public FallbackState fallbackState;

    public final RequestContext config;

    public PlaybackSessionHolder(RequestContext config) {
        this.config = config;
    }

    /**
     * A null field falls back to the config's value, so setting it back to null restores the
     * config default.
     */
    public FallbackState getFallbackState() {
        return fallbackState == null ? getConfig().getFallbackState() : fallbackState;
    }

    public PrimaryState getPrimaryState() {
        return primaryState == null ? getConfig().getPrimaryState() : primaryState;
    }

    public RequestContext getConfig() {
        return config;
    }
}
