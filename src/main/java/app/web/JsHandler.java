/*
 * One JavaScript method: gets the name, JSON data and movie_id, and replies through the listener.
 */
package app.web;

import com.common.helper.IJsCallbackHandler;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsHandler {

    abstract void handle(
            String method, JSONObject data,
            String movie_id, IJsCallbackHandler listener) throws JSONException;

}
