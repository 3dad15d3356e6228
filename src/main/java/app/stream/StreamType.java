package app.stream;

/**
 * Kind of a stream item. The ordinal is stored in MediaItem2.type, so the order must stay fixed.
 */
public enum StreamType {

    NONE,
    VIDEO_STREAM,
    LIVE_STREAM,
    MIX;

}
