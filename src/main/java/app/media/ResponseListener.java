/*
 * Callback that receives a single ApiResponse.
 */
package app.media;

import app.model.ApiResponse;

public interface ResponseListener {
    void onResult(ApiResponse apiResponse);
}
