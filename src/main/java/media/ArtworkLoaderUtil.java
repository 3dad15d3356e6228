/*
 * Chooses how to load the artwork for a metadata object. Embedded bytes are decoded first,
 * otherwise the URI is loaded, and the result is null when neither is set.
 */
package media;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.BitmapLoader;

import concurrent.ListenableResult;

public abstract class ArtworkLoaderUtil {

    @Nullable
    public static ListenableResult loadArtwork(
            BitmapLoader bitmapLoader, MediaMetadata metadata) {
        if (metadata.artworkData != null) {
            return bitmapLoader.decodeBitmap(metadata.artworkData);
        } else if (metadata.artworkUri != null) {
            return bitmapLoader.loadBitmap(metadata.artworkUri);
        }
        return null;
    }
}
