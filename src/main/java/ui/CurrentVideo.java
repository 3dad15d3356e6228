package ui;

/**
 * The id of the video the floating player last started loading.
 */
public final class CurrentVideo {
    public static String id;

    private CurrentVideo() {
    }
}
