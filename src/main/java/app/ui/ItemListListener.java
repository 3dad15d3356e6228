/*
 * Callback pair: one method receives a list of items, the other signals clearing.
 */
package app.ui;

import java.util.List;

public interface ItemListListener {
    void onItems(List<?> items);
    void onClear();
}
