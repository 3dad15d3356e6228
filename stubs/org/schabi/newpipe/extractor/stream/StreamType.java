package org.schabi.newpipe.extractor.stream;

/**
 * Stand-in for the NewPipe extractor library (not served here): the kinds of stream an item is.
 */
public enum StreamType {
    VIDEO_STREAM,
    AUDIO_STREAM
}
