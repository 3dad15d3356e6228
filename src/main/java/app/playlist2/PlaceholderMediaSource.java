/*
 * Provides one shared empty slot for the playlist. Its media item is the empty playlist item
 * tagged with the instance itself, so a lookup by tag returns INSTANCE. It never matches a queue
 * item, always answers true to shouldRetain, creates no periods and ignores child timeline
 * updates.
 */
package app.playlist2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;

import app.playlist.EmptyPlaylistItem;
import queue.PlayQueueItem;

public final class PlaceholderMediaSource
    extends CompositeMediaSource<Void>
    implements PlaybackSource {
  public static final PlaceholderMediaSource INSTANCE =
      new PlaceholderMediaSource();

  /**
   * Static fields initialize in declaration order, so INSTANCE already exists when it is used as
   * the tag here.
   */
  public static final MediaItem PLACEHOLDER_ITEM =
      EmptyPlaylistItem.EMPTY.withTag(INSTANCE).toMediaItem();

  @Override public boolean shouldRetain(PlayQueueItem input, boolean retainAllMedia) {
    return true;
  }

  @Nullable @Override public MediaPeriod createPeriod(@Nullable MediaPeriodId id, Allocator allocator, long startPositionUs) {
    // No period is ever produced, and the caller receives null.
    return null;
  }

  @Override public boolean matchesTarget(PlayQueueItem playQueueItem) {
    return false;
  }

  @Override public MediaItem getMediaItem() {
    return PLACEHOLDER_ITEM;
  }

  @Override public void releasePeriod(MediaPeriod mediaPeriod) {}
  @Override public void onChildSourceInfoRefreshed(@Nullable Void id, MediaSource mediaSource, Timeline newTimeline) {}
}
