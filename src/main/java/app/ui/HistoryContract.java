package app.ui;

import java.util.List;

/**
 * A stored list of strings, newest first (SearchHistory keeps search terms this way, the upload
 * store keeps urls): read a copy, test, add, remove, clear.
 */
public interface HistoryContract {
    List get();

    void clear();

    boolean contains(String str);

    void add(String str);

    void remove(String str);
}
