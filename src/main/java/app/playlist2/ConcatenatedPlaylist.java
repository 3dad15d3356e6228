/*
 * Keeps an ordered list of playback sources inside an ExoPlayer ConcatenatingMediaSource. The list
 * is created empty, without atomic preparation, and with an unshuffled order. The methods that
 * change the list are synchronized on this object, but reads of the size and of single entries are
 * not. Entries are read back by index through the media item that each child exposes. A slot is
 * cleared by swapping in the shared placeholder, so later entries keep their positions.
 */
package app.playlist2;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;

import java.util.Optional;
import app.playlist.PlaylistEntry;
import app.playlist.MediaItemUtils;

public class ConcatenatedPlaylist {
  public final ConcatenatingMediaSource concatenatedSource =
      new ConcatenatingMediaSource(false, new ShuffleOrder.UnshuffledShuffleOrder(0));

  public static Optional findPlaybackSource(PlaylistEntry metadataBuilder) {
    return findPlaybackSourceOptional(metadataBuilder);
  }

  public static Optional findPlaybackSourceOptional(PlaylistEntry metadataBuilder) {
    return metadataBuilder.getTagAs(PlaybackSource.class);
  }

  public synchronized void addSource(PlaybackSource playbackSource) {
    concatenatedSource.addMediaSource(playbackSource);
  }

  public synchronized void appendPlaceholder() {
    addSource(PlaceholderMediaSource.INSTANCE);
  }

  public PlaybackSource getSourceAt(int i) {
    if (i < 0 || i >= getSourceCount()) {
      return null;
    }
    // The source is recovered from its media item's tag rather than by casting the child. The
    // result is null for an out-of-range index, or when the finder yields nothing.
    return (PlaybackSource) MediaItemUtils.wrapItem(concatenatedSource.getMediaSource(i).getMediaItem())
        .flatMap(new PlaybackSourceFinder())
        .orElse(null);
  }

  public ConcatenatingMediaSource getConcatenatedSource() {
    return concatenatedSource;
  }

  public synchronized void clearSourceAt(int i, @Nullable Handler handler, @Nullable Runnable finishedRunnable) {
    // This is an identity check against the singleton. Clearing a slot that is already cleared
    // does nothing, and finishedRunnable is never posted.
    if (getSourceAt(i) == PlaceholderMediaSource.INSTANCE) {
      return;
    }
    replaceSourceAt(i, PlaceholderMediaSource.INSTANCE, handler, finishedRunnable);
  }

  public int getSourceCount() {
    return concatenatedSource.getSize();
  }

  public synchronized void replaceSourceAt(
      int i, PlaybackSource nextValue, @Nullable Handler handler, @Nullable Runnable finishedRunnable) {
    if (i < 0 || i >= concatenatedSource.getSize()) {
      return;
    }
    // The new source is inserted after index i first, and then the old one at i is removed, so the
    // new source ends up at i. For example, replacing index 1 in [A,B,C] gives [A,B,X,C] and then
    // [A,X,C]. The handler and runnable apply only to the removal.
    concatenatedSource.addMediaSource(i + 1, nextValue);
    concatenatedSource.removeMediaSource(i, handler, finishedRunnable);
  }
}
