package org.schabi.newpipe.extractor.stream;

import java.io.Serializable;

/**
 * Stand-in for the NewPipe extractor library (not served here): a stream as a list shows it, with
 * its service, page URL, name and kind.
 */
public class StreamInfoItem implements Serializable {
    private final int serviceId;
    private final String url;
    private final String name;
    private final StreamType streamType;

    public StreamInfoItem(int serviceId, String url, String name, StreamType streamType) {
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
        this.streamType = streamType;
    }

    public String getName() {
        return name;
    }

    public StreamType getStreamType() {
        return streamType;
    }
}
