package app.util;

import android.text.TextUtils;

import java.util.List;

import app.signature.Codec;

/**
 * Checks on format tags and format lists, by the Codec table.
 */
public abstract class ResourceUtils {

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
}
