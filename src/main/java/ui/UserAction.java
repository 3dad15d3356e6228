package ui;

/**
 * A view's presenter that follows the view's attach and detach.
 */
public interface UserAction {
    void onAttach();

    void onDetach();
}
