package app.ui;

import java.util.List;

/**
 * A stored list of ids: addIds adds to it, getIds returns a copy.
 */
public interface HistoryContract2 {
    void addIds(List ids);

    List getIds();
}
