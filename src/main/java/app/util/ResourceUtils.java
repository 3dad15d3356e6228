package app.util;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

import app.mime.MimeUtils;
import app.signature.Codec;

/**
 * Checks on format tags and format lists, by the Codec table.
 */
public abstract class ResourceUtils {

    /** Format tags of MIME types. */
    public static final MimeTags tags = new MimeTags();

    /**
     * The format tag of a quality label such as "720p": the label upper-cased, as the Codec aliases
     * are written; null for an empty label.
     */
    public static String getTag(String qualityLabel) {
        if (TextUtils.isEmpty(qualityLabel)) {
            return null;
        }
        return qualityLabel.trim().toUpperCase(Locale.ROOT);
    }

    public static boolean isValidTag(String tag) {
        return !TextUtils.isEmpty(tag) && Codec.queryCodec(tag) != null;
    }

    public static boolean isValidList(List list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isAudioTag(String tag) {
        Codec codec = Codec.queryCodec(tag);
        return codec != null && codec.isAudio();
    }

    /**
     * Gives a MIME type's format tag: the upper-case file extension Android knows for it.
     */
    public static class MimeTags {

        /** Null when no extension is known for the type. */
        public String getTag(String mime) {
            String extension = MimeUtils.getExtension(mime);
            return TextUtils.isEmpty(extension) ? null : extension.toUpperCase(Locale.ROOT);
        }
    }
}
