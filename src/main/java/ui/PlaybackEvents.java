package ui;

/**
 * What the floating player's queue tells its view: which video to load and show, and when to move
 * on, stop, or react to a change of the floating window's size.
 */
public interface PlaybackEvents {
    void next();

    void stop();

    /**
     * local is true when the video is downloaded and plays from its file.
     */
    void onPlayRequested(boolean local);

    void setTitle(String title);

    void setTitleVisible(boolean visible);

    /**
     * A video was added to the queue.
     */
    void showNotice();

    void onProgress(int size);

    /**
     * A video was not added because the queue already holds it.
     */
    void showAlert();

    void onCompleted();
}
