/*
 * A media source that also answers whether it belongs to a given queue item and whether it should
 * be kept for one.
 */
package app.playlist2;

import com.google.android.exoplayer2.source.MediaSource;

import queue.PlayQueueItem;

public interface PlaybackSource extends MediaSource {
  boolean shouldRetain(PlayQueueItem input, boolean retainAllMedia);
  boolean matchesTarget(PlayQueueItem playQueueItem);
}
