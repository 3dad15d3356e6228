/*
 * Converts playlist entries to ExoPlayer MediaItems and back. toMediaItem stores the entry itself
 * as the item's tag, and wrapItem recovers it by reading that tag from the playback properties.
 * The other helpers return empty Optionals for entries with nothing to offer.
 */
package app.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

import java.util.Optional;

import java.util.UUID;

public abstract class MediaItemUtils {

    public static MediaItem toMediaItem(PlaylistEntry entry) {
        // The entry's title fills description, display title and title alike.
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setArtworkUri(Uri.parse(entry.getArtworkUri()))
                .setArtist(entry.getArtist())
                .setDescription(entry.getTitle())
                .setDisplayTitle(entry.getTitle())
                .setTitle(entry.getTitle())
                .setMediaUri(Uri.parse(entry.getMediaUri()))
                .build();
        // Building from a URI gives the item playback properties, which is where setTag stores the
        // entry for wrapItem; getMediaId is called once here, so each conversion gets a new id.
        return MediaItem.fromUri(entry.getMediaUri())
                .buildUpon()
                .setMediaId(entry.getMediaId())
                .setMediaMetadata(metadata)
                .setTag(entry)
                .build();
    }

    // Returns the playlist entry stored as the item's tag, if there is one.
    public static Optional wrapItem(MediaItem item) {
        // Each step yields empty on a gap: a null item, an item without playback properties, a
        // null tag, or a tag that is not a PlaylistEntry.
        return Optional.ofNullable(item)
                .map(MediaItemUtils::getLocalConfiguration)
                .map(MediaItemUtils::getTag)
                .filter(new ClassPredicate(PlaylistEntry.class))
                .map(new ClassCast(PlaylistEntry.class));
    }

    public static Optional getDefaultSubtitleOptional(PlaylistEntry entry) {
        return Optional.empty();
    }

    public static Optional getDefaultExtraOptional(PlaylistEntry entry) {
        return Optional.empty();
    }

    public static Optional getDefaultTimelineOptional(PlaylistEntry entry) {
        return Optional.empty();
    }

    public static String createUniqueId(PlaylistEntry entry) {
        // Example: title "Intro" gives "<random uuid>[Intro]"; a null title is written as
        // "[null]".
        return UUID.randomUUID().toString() + "[" + entry.getTitle() + "]";
    }

    public static MediaItem.PlaybackProperties getLocalConfiguration(MediaItem item) {
        return item.playbackProperties;
    }

    public static Object getTag(MediaItem.PlaybackProperties configuration) {
        return configuration.tag;
    }
}
