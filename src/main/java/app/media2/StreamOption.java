/*
 * Immutable value pairing a MediaItem2 stream with its Codec, an optional width and height, and an
 * aspect ratio; equality, hash and text form cover all five fields.
 */
package app.media2;

import app.model.MediaItem2;
import app.net.request.Preconditions;
import app.signature.Codec;
import app.strings.StringDecoder;

public final class StreamOption {

    public final float aspectRatio;

    public final MediaItem2 stream;

    /**
     * Nullable, like width; equals treats null as an ordinary value and hashCode hashes it as 0.
     */
    public final Integer height;

    public final Integer width;

    public final Codec format;

    public StreamOption(MediaItem2 mediaItem, Codec format, Integer width, Integer height, float aspectRatio) {
        this.stream = mediaItem;
        this.format = format;
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
    }

    public final float getAspectRatio() {
        return this.aspectRatio;
    }

    public final MediaItem2 getStream() {
        return this.stream;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final Codec getFormat() {
        return this.format;
    }

    /**
     * format is compared by reference and the other fields through Preconditions.equalsSafe. The
     * boxed aspect ratio makes NaN equal NaN, while 0.0f and -0.0f differ, which matches the
     * floatToIntBits hash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamOption)) {
            return false;
        }
        StreamOption streamOption = (StreamOption) obj;
        if (!Preconditions.equalsSafe(this.stream, streamOption.stream) || this.format != streamOption.format || !Preconditions.equalsSafe(this.width, streamOption.width) || !Preconditions.equalsSafe(this.height, streamOption.height) || !Preconditions.equalsSafe(Float.valueOf(this.aspectRatio), Float.valueOf(streamOption.aspectRatio))) {
            return false;
        }
        return true;
    }

    /**
     * Folds stream, format, width, height and the float bits with multiplier 31; stream and format
     * must be non-null because their hashCode is called directly.
     */
    @Override
    public int hashCode() {
        int iHashCode = ((this.stream.hashCode() * 31) + this.format.hashCode()) * 31;
        Integer num = this.width;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.height;
        return ((iHashCode2 + (num2 != null ? num2.hashCode() : 0)) * 31) + Float.floatToIntBits(this.aspectRatio);
    }

    @Override
    public String toString() {
        MediaItem2 mediaItem = this.stream;
        Codec format = this.format;
        Integer num = this.width;
        Integer num2 = this.height;
        float f = this.aspectRatio;
        // Puts a decoded label before each field and ends with a literal closing parenthesis.
        return StringDecoder.decode(-469529568087672L) + mediaItem + StringDecoder.decode(-469611172466296L) + format + StringDecoder.decode(-469679891943032L) + num + StringDecoder.decode(-469718546648696L) + num2 + StringDecoder.decode(-469752906387064L) + f + ")";
    }
}
