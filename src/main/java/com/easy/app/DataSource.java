package com.easy.app;

import app.ui.Listing;

/**
 * Loads listings by title and keeps them; RequestCache is the implementation.
 */
public interface DataSource {

    /**
     * Told about changes of the stored listings.
     */
    interface DataListener {
    }

    void setListener(DataListener listener);

    /**
     * Returns the stored listing for the title, fetching it when there is none.
     */
    Listing load(String title);

    void store(String title, Object value);
}
