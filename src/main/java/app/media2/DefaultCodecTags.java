/*
 * Exposes the MP4 720P mux codec tag as the default tag.
 */
package app.media2;

import app.signature.Codec;

public abstract class DefaultCodecTags {

    public static final String DEFAULT_TAG = Codec.MP4_720P_MUX.getTag();

}
