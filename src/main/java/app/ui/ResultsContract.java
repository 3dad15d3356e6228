package app.ui;

import java.util.List;

/**
 * The results list's presenter: attached and detached with its view, and given the results to show.
 */
public interface ResultsContract {
    void showResults(List list);

    void detach();

    void attach();
}
