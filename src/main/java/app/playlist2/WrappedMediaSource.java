/*
 * Wraps a loaded media source for one queue item, together with an expiry time and a media item
 * built from the playlist entry and tagged with the wrapper. Preparing registers the inner source
 * as child 0. Its timeline updates are republished unchanged, and periods are created and released
 * directly on the inner source.
 */
package app.playlist2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import app.playlist.PlaylistEntry;
import queue.PlayQueueItem;

public class WrappedMediaSource extends CompositeMediaSource<Integer> implements PlaybackSource {

  public final MediaSource source;
  public final PlayQueueItem target;
  public final MediaItem mediaItem;
  public final long expiryTimeMs;

  public WrappedMediaSource(
      MediaSource source,
      PlaylistEntry metadataBuilder,
      PlayQueueItem target,
      long expiryTimeMs) {
    this.source = source;
    this.target = target;
    this.expiryTimeMs = expiryTimeMs;
    // Tagging with this lets playlist lookups map the media item back to this wrapper.
    this.mediaItem = metadataBuilder.withTag(this).toMediaItem();
  }

  @Override public boolean shouldRetain(PlayQueueItem input, boolean retainAllMedia) {
    // && binds tighter than ||. The result is true for any other item. For its own target, it is
    // true only when retainAllMedia is set and the expiry has passed. For example, with
    // retainAllMedia false the result is false however old the wrapper is.
    return input != target || retainAllMedia && isExpired();
  }

  @Override public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    return source.createPeriod(id, allocator, startPositionUs);
  }

  @Override public boolean matchesTarget(PlayQueueItem playQueueItem) {
    return target == playQueueItem;
  }

  public final boolean isExpired() {
    return System.currentTimeMillis() >= expiryTimeMs;
  }

  @Override public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override public void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    // The base class is prepared first so the composite machinery is ready before the child is
    // attached.
    super.prepareSourceInternal(mediaTransferListener);
    prepareChildSource(0, source);
  }

  @Override public void releasePeriod(MediaPeriod mediaPeriod) {
    source.releasePeriod(mediaPeriod);
  }

  @Override public void onChildSourceInfoRefreshed(Integer childId, MediaSource mediaSource, Timeline newTimeline) {
    // The child id and source are ignored because there is only ever one child.
    refreshSourceInfo(newTimeline);
  }
}
