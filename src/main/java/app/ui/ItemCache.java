/*
 * Bulk-insert, clear and read-all contract that MediaItemDao implements over Room.
 */
package app.ui;

import java.util.List;

public interface ItemCache {
    void insertAll(List<?> items);
    void clear();
    List<?> get();
}
