package kd;

import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

/**
 * One download of a stream item: its own id, the file it is written to and its status (7 while it
 * is under way, below 0 when it failed, any other value once it is done). A new download is under
 * way until its transfer sets another status.
 */
public class DownloadTask implements Serializable {
    public static final int STATUS_RUNNING = 7;

    public final StreamInfoItem item;
    public File file;
    public int status = STATUS_RUNNING;
    private final String id = UUID.randomUUID().toString();

    public DownloadTask(StreamInfoItem item) {
        this.item = item;
    }

    public String getId() {
        return id;
    }
}
