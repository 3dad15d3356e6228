package app.convert;

import org.json.JSONException;

import app.model.ApiResponse;

/**
 * Gives the response read under an encoded key as a response of its own, so the cached entry is
 * never changed by the reader.
 */
public final class ResponseConverter {

    public static ApiResponse convert(ApiResponse response) throws JSONException {
        return ApiResponse.fromJson(response.toJson());
    }
}
