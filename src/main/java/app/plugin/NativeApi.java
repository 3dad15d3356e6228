package app.plugin;

import org.json.JSONException;

import app.callback.StringCallback;
import app.service.ServiceException;

/**
 * The extraction service as the app calls it: requests and results cross as JSON text, and the
 * checks take a page URL.
 */
public interface NativeApi {
    /**
     * Handles a JSON request; the result is returned, and may also be delivered to the callback.
     */
    String handle(String payload, StringCallback callback) throws JSONException, ServiceException;

    String fetchJson(String url) throws JSONException;

    Boolean isBlockedUrl(String url);

    Boolean isSupportedUrl(String url);

    Boolean isFileUrl(String url);

    Boolean isSearchUrl(String url);
}
