/*
 * Base for download entries that pair a MediaItem2 format with a label and an enabled flag, each
 * changeable through its setter. Subclasses supply execute, which does the work given an Android
 * Context and Bundle, and getSize, which sizeText turns into display text.
 */
package app.media2;

import android.content.Context;
import android.os.Bundle;
import app.media.CommonUtils;
import app.model.MediaItem2;
import app.strings.StringDecoder;

public abstract class BaseDownloadTask extends ValueHolder {
    public String label;
    public MediaItem2 format;
    public boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setFormat(MediaItem2 mediaItem2) {
        this.format = mediaItem2;
    }

    public final MediaItem2 getFormat() {
        return this.format;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public BaseDownloadTask(MediaItem2 mediaItem2, String str, boolean z) {
        super(1);
        this.format = mediaItem2;
        this.label = str;
        this.enabled = z;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public abstract boolean execute(Context context, Bundle bundle);

    public abstract long getSize();

    /**
     * The checks run in order: a URL that CommonUtils treats as a media path gets fixed text
     * before any size is asked for, a size of 0 gets other fixed text, and any other size is
     * formatted. format must be non-null.
     */
    public String sizeText() {
        if (CommonUtils.isMediaPath(this.format.getUrl())) {
            return StringDecoder.decode(-470873892851320L);
        }
        if (getSize() == 0L) {
            return StringDecoder.decode(-470878187818616L);
        }
        return FormatUtils.formatSize(getSize());
    }
}
