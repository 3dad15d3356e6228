/*
 * Stands in for a queue item whose media failed, and keeps the item, the exception and an expiry
 * time. When the error is a SourceException, preparing publishes a two-second single-period
 * timeline, and every period is one shared silent period, so the player plays silence in that
 * slot. Any other error publishes no timeline and is rethrown as an IOException when the player
 * checks for source info errors. The expiry time controls when shouldRetain stops holding back the
 * target item.
 */
package app.playlist2;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SilenceMediaSource;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.strings.StringDecoder;
import app.playlist.PlaylistItem;
import queue.PlayQueueItem;

public class ErrorMediaSource extends BaseMediaSource implements PlaybackSource {
  /**
   * Two seconds is 2,000,000 microseconds.
   */
  public static final long SILENCE_DURATION_US = TimeUnit.SECONDS.toMicros(2);
  /**
   * Built once when the class loads and returned from every createPeriod call. releasePeriod does
   * nothing, so the one period is shared by all instances.
   */
  public static final MediaPeriod SILENCE_PERIOD = createSilencePeriod(SILENCE_DURATION_US);

  public final MediaItem mediaItem;
  public final PlayQueueItem target;
  public final Exception error;
  public final long expiryTimeMs;
  /**
   * The identity hash in hex is appended so that log lines from different instances can be told
   * apart.
   */
  public final String logTag = StringDecoder.decode(-1428179153456760L) + Integer.toHexString(hashCode());

  @Override public boolean shouldRetain(PlayQueueItem input, boolean retainAllMedia) {
    // The result is false only when input is this exact target object and the expiry has not been
    // reached. Instances from create() never expire, so for their own target the result is always
    // false.
    return input != target || isExpired();
  }

  @Override public boolean matchesTarget(PlayQueueItem playQueueItem) {
    // Compares by reference, not by equals.
    return target == playQueueItem;
  }

  public ErrorMediaSource(PlayQueueItem inputItem, Exception error, long expiryTimeMs) {
    this.target = inputItem;
    this.error = error;
    this.expiryTimeMs = expiryTimeMs;
    // The media item carries the queue item and a one-element list holding the error. It is tagged
    // with this source so the source can be found again from the item.
    this.mediaItem = PlaylistItem.of(
        inputItem,
        SingletonListUtil.toSingletonList(error)
    ).withTag(this).toMediaItem();
  }

  public final boolean isExpired() {
    // The check is inclusive, so the exact expiry millisecond already counts as expired.
    return System.currentTimeMillis() >= expiryTimeMs;
  }

  @Override public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override public void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    Log.e(logTag, StringDecoder.decode(-1428260757835384L), error);
    // Only a SourceException gets a timeline. For other errors, source info stays unset and
    // maybeThrowSourceInfoRefreshError reports the failure.
    if (error instanceof SourceException) {
      refreshSourceInfo(createTimeline(SILENCE_DURATION_US, mediaItem));
    }
  }

  @Override public void releaseSourceInternal() {
    // Do nothing.
  }

  @Override public void maybeThrowSourceInfoRefreshError() throws IOException {
    if (!(error instanceof SourceException)) {
      throw new IOException(error);
    }
  }

  @Override public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    return SILENCE_PERIOD;
  }

  @Override public void releasePeriod(MediaPeriod mediaPeriod) {
    // Do nothing.
  }

  public static MediaPeriod createSilencePeriod(long durationUs) {
    // The period is taken from a fresh silence source, with no period id or allocator, starting at
    // position 0.
    return new SilenceMediaSource.Factory().setDurationUs(durationUs).createMediaSource()
        .createPeriod(null, null, 0);
  }

  public static Timeline createTimeline(long durationUs, MediaItem mediaItem) {
    // The timeline is seekable, not dynamic, uses no live configuration and has no manifest, with
    // the media item attached.
    return new SinglePeriodTimeline(durationUs, true, false, false, null, mediaItem);
  }

  public static ErrorMediaSource createExpiring(
      PlayQueueItem inputItem, Exception error, long errorTtlMs) {
    // The expiry is the current time plus the TTL. For example, a TTL of 30000 created at time T
    // expires at T + 30000 ms.
    return new ErrorMediaSource(
        inputItem,
        error,
        System.currentTimeMillis() + errorTtlMs);
  }

  public static ErrorMediaSource create(
      PlayQueueItem inputItem, SourceException error) {
    return new ErrorMediaSource(
        inputItem,
        error,
        /* expiryTimeMs= */ Long.MAX_VALUE);
  }

  /**
   * Marks errors that this source handles by playing silence instead of failing playback.
   */
  public abstract static class SourceException extends Exception {

    public SourceException(String message) {
      super(message);
    }

    public SourceException(Throwable cause) {
      super(cause);
    }
  }

  public static final class WrappedSourceException extends SourceException {
    public WrappedSourceException(Throwable cause) {
      super(cause);
    }
  }

  public static final class MessageSourceException extends SourceException {
    public MessageSourceException(String message) {
      super(message);
    }
  }
}
