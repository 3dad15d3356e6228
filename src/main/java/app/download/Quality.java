package app.download;

/**
 * How much of a stream a download takes; DownloadController always asks for all of it.
 */
public enum Quality {
    FULL
}
