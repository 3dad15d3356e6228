package app.web;

/**
 * A loader of the format picker's media info: load starts it, onDestroyView releases what it
 * holds for the view.
 */
public interface TimeUtils {
    void load();

    void onDestroyView();
}
