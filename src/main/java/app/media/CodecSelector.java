package app.media;

import app.signature.Codec;

/**
 * One stream the server lists for a video: its format, its URL (name) and, for a signed stream,
 * the encrypted signature (tag) with the name of the URL parameter that takes the decrypted one
 * (status).
 */
public class CodecSelector {
    public final Codec codec;
    public final boolean secure;
    public String name;
    public String tag;
    public String status;
    public String extra;
    public String sizeText;

    public CodecSelector(Codec codec, boolean secure) {
        this.codec = codec;
        this.secure = secure;
    }

    /**
     * Returns null for a format tag no known format carries.
     */
    public static CodecSelector create(String formatTag, boolean secure) {
        Codec codec = Codec.queryCodec(formatTag);
        if (codec == null) {
            return null;
        }
        return new CodecSelector(codec, secure);
    }

    public static boolean isSupported(String formatTag) {
        return Codec.queryCodec(formatTag) != null;
    }

    /**
     * The format tag of the stream.
     */
    public String getTag() {
        return codec.getTag();
    }

    /**
     * The size text as a number; 0 when it is missing or not a number.
     */
    public long getSizeValue() {
        if (sizeText == null) {
            return 0L;
        }
        try {
            return Long.parseLong(sizeText.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
