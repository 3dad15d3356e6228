/*
 * Read-only view of a titled list together with its item count.
 */
package app.ui;

import java.util.List;

public interface Listing {
    int getCount();
    List<?> getItems();
    String getTitle();
}
