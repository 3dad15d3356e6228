package app.media2;

import app.model.MediaItem2;
import app.signature.Codec;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One quality choice: its id (the quality rank, which download items carry as their mode), format
 * key, icon, two label ids, the format item it applies and the codec it stands for.
 */
public final class QualityOption {
    public final int id;
    public final String key;
    public final int icon;
    public final Integer width;
    public final Integer height;
    public MediaItem2 formatItem;
    public final Codec codec;

    public QualityOption(int id, String key, int icon, Integer width, Integer height, MediaItem2 formatItem, Codec codec) {
        this.id = id;
        this.key = key;
        this.icon = icon;
        this.width = width;
        this.height = height;
        this.formatItem = formatItem;
        this.codec = codec;
    }

    // Bits 32 and 64 of the mask leave the format item and the codec unset.
    public QualityOption(int id, String key, int icon, Integer width, Integer height, MediaItem2 formatItem, Codec codec, int mask, DefaultConstructorMarker marker) {
        this(id, key, icon, width, height, (mask & 32) != 0 ? null : formatItem, (mask & 64) != 0 ? null : codec);
    }

    public final int getId() {
        return this.id;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final MediaItem2 getFormat() {
        return this.formatItem;
    }

    public final void setFormatItem(MediaItem2 formatItem) {
        this.formatItem = formatItem;
    }

    public final Codec getCodec() {
        return this.codec;
    }
}
