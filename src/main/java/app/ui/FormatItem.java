package app.ui;

/**
 * One video stream of a loaded page as the format list shows it: its format number, whether it
 * has no sound, its picture size and the stream's URL.
 */
public final class FormatItem implements UrlEntry {
    public final int formatId;
    public final boolean videoOnly;
    public final String resolution;
    public final String url;

    public FormatItem(int formatId, boolean videoOnly, String resolution, String url) {
        this.formatId = formatId;
        this.videoOnly = videoOnly;
        this.resolution = resolution;
        this.url = url;
    }

    public final int getFormatId() {
        return formatId;
    }

    public final boolean isVideoOnly() {
        return videoOnly;
    }

    public final String getResolution() {
        return resolution;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
