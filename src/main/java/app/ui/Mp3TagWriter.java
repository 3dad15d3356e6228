/*
 * Writes ID3v2.4 metadata and cover art into a downloaded MP3 file. writeArtwork first reads the
 * existing tag for fallback values and prefers the caller's TrackInfo title and artist. It then
 * fetches a cover bitmap through one of the loaders and saves it as a temporary JPEG to build the
 * artwork field. Finally it replaces the file's tag with a fresh ID3v24Tag. The loaders block on
 * Glide's submit().get(), so they must run off the main thread. Each one falls back to an image at
 * CodecSettings.storedSettingOne plus a decoded suffix before giving null.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.ID3v24Tag;
import org.jaudiotagger.tag.images.ArtworkFactory;

import ads.interstitial.CodecSettings;
import com.bumptech.glide.request.RequestOptions;
import app.stream.PlaybackEvent;
import app.strings.StringDecoder;
import com.bumptech.glide.Glide;

public abstract class Mp3TagWriter {
    /**
     * Decoded once, when the class loads.
     */
    public static String[] fallbackUrls = {StringDecoder.decode(-1422642940612216L), StringDecoder.decode(-1422703070154360L), StringDecoder.decode(-1422746019827320L), StringDecoder.decode(-1422788969500280L), StringDecoder.decode(-1422831919173240L)};

    /**
     * Loads the track's artwork URL. Any failure, including a null artwork, falls to the stored
     * fallback image and then to null.
     */
    public static Bitmap loadCoverArt(Context context, Track track) {
        int length = fallbackUrls.length;
        try {
            return (Bitmap) Glide.with(context).asBitmap().load(track.artwork.getUrl()).submit().get();
        } catch (Exception unused) {
            try {
                return (Bitmap) Glide.with(context).asBitmap().load(CodecSettings.storedSettingOne + StringDecoder.decode(-1421075277549176L)).submit().get();
            } catch (Exception unused2) {
                return null;
            }
        }
    }

    /**
     * Tries the event URL at original size, then at Glide's default size, then the stored fallback
     * image; it returns null only when all of them fail.
     */
    public static Bitmap loadBitmap(Context context, PlaybackEvent playbackEvent) {
        // one attempt per entry of fallbackUrls, each with the same event url
        for (String str : fallbackUrls) {
            try {
                new RequestOptions();
                String url = playbackEvent.getUrl();
                // override(Integer.MIN_VALUE, Integer.MIN_VALUE) is Glide's Target.SIZE_ORIGINAL,
                // so the bitmap is decoded at full resolution.
                Bitmap bitmap = (Bitmap) Glide.with(context).asBitmap().override(Integer.MIN_VALUE, Integer.MIN_VALUE).load(url).submit().get();
                StringDecoder.decode(-1421118227222136L);
                new StringBuilder().append(playbackEvent.getUrl()).append(StringDecoder.decode(-1421139702058616L));
                return bitmap;
            } catch (Exception e) {
                StringDecoder.decode(-1421174061796984L);
                new StringBuilder().append(playbackEvent.getUrl()).append(StringDecoder.decode(-1421195536633464L));
                // The failure is printed and the next attempt runs.
                e.printStackTrace();
            }
        }
        try {
            // This attempt uses Glide's default sizing instead of the original size.
            Bitmap bitmap2 = (Bitmap) Glide.with(context).asBitmap().load(playbackEvent.getUrl()).submit().get();
            StringDecoder.decode(-1421268551077496L);
            StringDecoder.decode(-1421290025913976L);
            return bitmap2;
        } catch (Exception e2) {
            StringDecoder.decode(-1421380220227192L);
            StringDecoder.decode(-1421401695063672L);
            try {
                Bitmap bitmap3 = (Bitmap) Glide.with(context).asBitmap().load(CodecSettings.storedSettingOne + StringDecoder.decode(-1421504774278776L)).submit().get();
                StringDecoder.decode(-1421547723951736L);
                StringDecoder.decode(-1421569198788216L);
                return bitmap3;
            } catch (Exception e3) {
                StringDecoder.decode(-1421655098134136L);
                StringDecoder.decode(-1421676572970616L);
                e3.printStackTrace();
                return null;
            }
        }
    }

    /**
     * The same chain as loadBitmap for a plain URL string, with a single full-size attempt.
     */
    public static Bitmap loadBitmapFromUrl(Context context, String str) {
        String[] urls = fallbackUrls;
        int length = urls.length;
        String str2 = urls[0];
        try {
            new RequestOptions();
            return (Bitmap) Glide.with(context).asBitmap().override(Integer.MIN_VALUE, Integer.MIN_VALUE).load(str).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Bitmap bitmap = (Bitmap) Glide.with(context).asBitmap().load(str).submit().get();
                StringDecoder.decode(-1421779652185720L);
                StringDecoder.decode(-1421801127022200L);
                return bitmap;
            } catch (Exception e2) {
                StringDecoder.decode(-1421891321335416L);
                StringDecoder.decode(-1421912796171896L);
                try {
                    Bitmap bitmap2 = (Bitmap) Glide.with(context).asBitmap().load(CodecSettings.storedSettingOne + StringDecoder.decode(-1422015875387000L)).submit().get();
                    StringDecoder.decode(-1422058825059960L);
                    StringDecoder.decode(-1422080299896440L);
                    return bitmap2;
                } catch (Exception e3) {
                    StringDecoder.decode(-1422166199242360L);
                    StringDecoder.decode(-1422187674078840L);
                    e3.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Any Exception or Error is caught here, so the caller gets no signal that tagging failed.
     */
    public static void writeArtwork(Context context, File file, Track track, PlaybackEvent playbackEvent, MediaSaver.TrackInfo trackInfo) {
        try {
            // The cast assumes an MP3; any other format throws ClassCastException, which is caught
            // below.
            MP3File mP3File = (MP3File) AudioFileIO.read(file);
            if (mP3File == null) {
                return;
            }
            // Existing tag values are only read as fallbacks; the tag written at the end is a new
            // one.
            Tag tagOrCreateDefault = mP3File.getTagOrCreateDefault();
            // A non-empty TrackInfo title wins over the file's TITLE. The tag value is trimmed,
            // but the TrackInfo value is not.
            String trim = (trackInfo != null && !TextUtils.isEmpty(trackInfo.title)) ? trackInfo.title : tagOrCreateDefault.getFirst(FieldKey.TITLE).trim();
            String trim2 = (trackInfo != null && !TextUtils.isEmpty(trackInfo.artist)) ? trackInfo.artist : tagOrCreateDefault.getFirst(FieldKey.ARTIST).trim();
            String trim3 = tagOrCreateDefault.getFirst(FieldKey.GENRE).trim();
            String trim4 = tagOrCreateDefault.getFirst(FieldKey.YEAR).trim();
            String trim5 = tagOrCreateDefault.getFirst(FieldKey.COMMENT).trim();
            String trim6 = tagOrCreateDefault.getFirst(FieldKey.TRACK).trim();
            // An artist still empty after both sources falls back to the event's uploader name,
            // which may be null; this is why there is a null check below.
            if (!(trim2.length() > 0)) {
                trim2 = playbackEvent.getUploaderName();
            }
            Bitmap bitmap;
            // A non-empty TrackInfo videoId is passed to loadBitmapFromUrl as the URL to load;
            // otherwise the track's artwork is used.
            if (trackInfo != null && !TextUtils.isEmpty(trackInfo.videoId)) {
                bitmap = loadBitmapFromUrl(context, trackInfo.videoId);
            } else {
                bitmap = loadCoverArt(context, track);
            }
            // A fresh tag drops every field of the old one that is not copied below.
            AbstractID3v2Tag iD3v24Tag = new ID3v24Tag();
            // The title also fills ALBUM, so both fields carry the same text.
            if (trim.length() > 0) {
                iD3v24Tag.setField(FieldKey.ALBUM, trim);
            }
            if (trim.length() > 0) {
                iD3v24Tag.setField(FieldKey.TITLE, trim);
            }
            // ARTIST and GENRE use addField and the rest use setField; on this new, empty tag each
            // way stores one value.
            if (trim2 != null && trim2.length() > 0) {
                iD3v24Tag.addField(FieldKey.ARTIST, trim2);
            }
            if (trim3.length() > 0) {
                iD3v24Tag.addField(FieldKey.GENRE, trim3);
            }
            if (trim4.length() > 0) {
                iD3v24Tag.setField(FieldKey.YEAR, trim4);
            }
            if (trim6.length() > 0) {
                iD3v24Tag.setField(FieldKey.TRACK, trim6);
            }
            if (trim5.length() > 0) {
                iD3v24Tag.setField(FieldKey.COMMENT, trim5);
            }
            if (bitmap != null) {
                // The temporary JPEG goes in the app's external files directory, named after the
                // track file, because ArtworkFactory builds artwork from a File.
                File file2 = new File(context.getExternalFilesDir(null) + StringDecoder.decode(-1422320818065016L) + track.getFileName() + StringDecoder.decode(-1422342292901496L));
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file2));
                    iD3v24Tag.setField(ArtworkFactory.createArtworkFromFile(file2));
                    // Once the artwork field has read the image, the temporary file is deleted.
                    if (file2.delete()) {
                        StringDecoder.decode(-1422368062705272L);
                        StringDecoder.decode(-1422398127476344L);
                    } else {
                        StringDecoder.decode(-1422496911724152L);
                        StringDecoder.decode(-1422526976495224L);
                    }
                } catch (IOException | FieldDataInvalidException e) {
                    e.printStackTrace();
                }
            }
            // setTag replaces the old tag, and write commits it to the file on disk.
            mP3File.setTag(iD3v24Tag);
            AudioFileIO.write(mP3File);
        } catch (Exception e2) {
            e2.printStackTrace();
        } catch (Error unused) {
        }
    }
}
