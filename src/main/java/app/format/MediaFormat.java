package app.format;

/**
 * Container format of a downloadable stream: its name, the file name suffix (without the dot) and
 * the MIME type.
 */
public enum MediaFormat {
    MPEG_4("MPEG-4", "mp4", "video/mp4"),
    V3GPP("3GPP", "3gp", "video/3gpp"),
    WEBM("WebM", "webm", "video/webm"),
    M4A("m4a", "m4a", "audio/mp4"),
    WEBMA("WebM", "webm", "audio/webm"),
    MP3("MP3", "mp3", "audio/mpeg"),
    WEBMA_OPUS("WebM Opus", "webm", "audio/webm");

    public final String name;
    public final String suffix;
    public final String mimeType;

    MediaFormat(String name, String suffix, String mimeType) {
        this.name = name;
        this.suffix = suffix;
        this.mimeType = mimeType;
    }
}
