package com.easy.app;

/**
 * The search result-type filter as the filter screen and SearchPreferences keep it.
 */
public enum TypeFilter {
    Default(Api.ContentType.Default),
    LiveOnly(Api.ContentType.LiveOnly),
    ChannelOnly(Api.ContentType.ChannelOnly),
    PlaylistOnly(Api.ContentType.PlaylistOnly);

    public final Api.ContentType value;

    TypeFilter(Api.ContentType value) {
        this.value = value;
    }

    /**
     * The Api filter this choice is sent as.
     */
    public final Api.ContentType getValue() {
        return this.value;
    }
}
