package app.feed;

/**
 * The kinds of page a site url can lead to; UrlRouter maps paths to them.
 */
public enum PageType {

    UNKNOWN,
    HOME,
    WATCH,
    WATCH_VIDEOS,
    CHANNEL,
    CHANNEL_VIDEOS,
    CHANNEL_PLAYLISTS,
    CHANNEL_CHANNELS,
    CHANNEL_ABOUT,
    USER,
    USER_VIDEOS,
    USER_PLAYLISTS,
    USER_CHANNELS,
    USER_ABOUT,
    PLAYLIST,
    TRENDING,
    CREATE_CHANNEL,
    HISTORY,
    SUBSCRIPTION_VIDEOS,
    LOGIN;

}
