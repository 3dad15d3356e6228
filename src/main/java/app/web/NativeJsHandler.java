/*
 * Registers one JSON request handler with the JsDispatcher under a decoded method name, backed by
 * a cached thread pool. The handler reads a URL field from the request object and asks the
 * UrlRouter to parse it into a JSONObject. It replies through the IJsCallbackHandler: success
 * carries a one-element JSON array string, and failure carries a decoded message when no router is
 * set or parsing yields nothing.
 */
package app.web;

import android.content.Context;
import android.text.TextUtils;

import com.common.helper.IJsCallbackHandler;

import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.media.UrlRouter;
import app.strings.StringDecoder;

public class NativeJsHandler extends JsDispatcher {
    public final JsHandler handler;
    public Context context;
    public UrlRouter dataSource;

    public NativeJsHandler(Context context, UrlRouter dataSource) {
        super(Executors.newCachedThreadPool());
        this.handler = new JsonRequestHandler();
        this.context = context;
        this.dataSource = dataSource;
        // Registration comes after handler is assigned, so the dispatcher receives the constructed
        // handler rather than null.
        this.register(StringDecoder.decode(-455489319997048L), this.handler);
    }

    public class JsonRequestHandler implements JsHandler {
        @Override
        public void handle(String method, JSONObject object, String callback, IJsCallbackHandler handler) throws JSONException {
            // getString throws JSONException when the field is missing, and that exception
            // propagates to the caller before any callback is sent.
            final String url = object.getString(StringDecoder.decode(-455278866599544L));
            // dataSource is read from the enclosing instance at call time, so a later reassignment
            // takes effect for the next request.
            if (dataSource == null) {
                handler.callback(callback, false, StringDecoder.decode(-455296046468728L), true);
                return;
            }
            String jsonStr = null;
            try {
                JSONObject outJson = dataSource.parseJson(url);
                if (outJson != null) {
                    // A result such as {"a":1} is sent as [{"a":1}].
                    JSONArray jsonArr = new JSONArray();
                    jsonArr.put(outJson);
                    jsonStr = jsonArr.toString();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (!TextUtils.isEmpty(jsonStr)) {
                handler.callback(callback, true, jsonStr, true);
            } else {
                handler.callback(callback, false, StringDecoder.decode(-455377650847352L), true);
            }

        }
    }
}
