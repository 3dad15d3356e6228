package core;

/**
 * What the mini player view asks of its presenter: attach and detach with the view, and run the
 * play/pause action.
 */
public interface Presenter {
    void onAction();

    void onAttach();

    void onDetach();
}
