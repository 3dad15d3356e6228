/*
 * Contract for a URL handler: several boolean checks classify URLs, one method parses JSON text,
 * and handle resolves a request with a listener.
 */
package app.media;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ApiResponse;
import app.model.Details;

public interface UrlRouter {

    boolean isBlockedUrl(String str);

    ApiResponse handle(Details resolveRequest, ResponseListener listener);

    boolean isSearchUrl(String str);

    boolean isSupportedUrl(String str);

    JSONObject parseJson(String str) throws JSONException;

    boolean isFileUrl(String str);
}
