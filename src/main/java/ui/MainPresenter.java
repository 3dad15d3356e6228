package ui;

/**
 * The main tab pager's presenter: attached and detached with the view, and told each page change
 * with the current page count.
 */
public interface MainPresenter {
    void onAttach();

    void onDetach();

    void onPageChanged(int position, int totalPages);
}
