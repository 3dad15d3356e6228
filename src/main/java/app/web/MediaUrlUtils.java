package app.web;

import android.net.Uri;
import android.text.TextUtils;

import app.model.MediaItem2;
import app.signature.Codec;
import app.strings.StringDecoder;

public abstract class MediaUrlUtils {
    public static boolean hasFlagParam(String url) {
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return false;
            }
            return TextUtils.equals(uri.getQueryParameter(StringDecoder.decode(-657189574151800L)), StringDecoder.decode(-657219638922872L));
        } catch (Exception e) {
            return false;
        }
    }

    public static MediaItem2 copyMetadata(Codec codecInfo, MediaItem2 targetItem) {
        targetItem.setTag(codecInfo.getTag());
        targetItem.setQuality(codecInfo.getOriginTag());
        targetItem.setName(codecInfo.getAlias());
        targetItem.setMimeType(codecInfo.getMime());
        targetItem.setWidth(codecInfo.getQualityId());
        targetItem.setHeight(codecInfo.getCodecId());
        return targetItem;
    }

    public static boolean matchesSuffix(String value, String suffix) {
        if (!TextUtils.isEmpty(value)) {
            // A value matches the suffix itself or any value ending with the prefixed suffix.
            if (!value.equals(suffix)) {
                return value.endsWith(StringDecoder.decode(-657636250750584L) + suffix);
            }
            return true;
        }
        return false;
    }

    public static boolean isSupportedHost(String host) {
        return matchesSuffix(host, StringDecoder.decode(-658130171989624L)) || matchesSuffix(host, StringDecoder.decode(-658181711597176L));
    }
}
