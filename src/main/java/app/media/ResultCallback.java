/*
 * Callback that receives a Details object together with the list of results found for it.
 */
package app.media;

import java.util.List;

import app.model.Details;

public interface ResultCallback {
    void onResults(Details details, List list);
}
