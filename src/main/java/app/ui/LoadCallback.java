package app.ui;

/**
 * Loads a playlist or channel from a link and its title; PlaylistLoader is its implementation.
 */
public interface LoadCallback {
    void load(String link, String title);
}
