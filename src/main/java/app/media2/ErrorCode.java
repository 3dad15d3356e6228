package app.media2;

/**
 * Why picking or building a stream format failed; carried by ApiException.
 */
public enum ErrorCode {
    UNKNOWN_FORMAT,
    HD_AUDIO_STREAM_NOT_FOUND,
    HD_VIDEO_FORMAT_NOT_FOUND,
    CLONE_VIDEO_FORMAT_FAILED
}
