/*
 * Adapts a NativeApi to the UrlRouter interface, passing URLs and requests across as strings and
 * JSON text. The four URL checks catch any Throwable from the native side, print it and answer
 * false. handle serialises the Details to JSON text and parses the returned text into an
 * ApiResponse. When a listener is given, it is wrapped in JsonCallback so that later string
 * results are parsed the same way. parseJson turns the fetched text into a JSONObject, and a null
 * string from the native side becomes a null result in both methods.
 */
package app.net.request;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.StringCallback;
import app.media.ResponseListener;
import app.media.UrlRouter;
import app.model.ApiResponse;
import app.model.Details;
import app.plugin.NativeApi;
import lombok.SneakyThrows;

public class ApiClient implements UrlRouter {
    public final NativeApi nativeApi;

    public ApiClient(Class cls, NativeApi nativeApi, Map map) {
        this.nativeApi = nativeApi;
    }

    /**
     * Builds a client around the given NativeApi. Any Exception during construction is printed and
     * null is returned, so callers must check for null.
     */
    public static ApiClient wrap(NativeApi nativeApi) {
        Class cls = nativeApi.getClass();
        try {
            return new ApiClient(cls, nativeApi, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // app.media.UrlRouter
    public boolean isSupportedUrl(String str) {
        try {
            return this.nativeApi.isSupportedUrl(str);
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    @Override // app.media.UrlRouter
    public boolean isBlockedUrl(String str) {
        try {
            return this.nativeApi.isBlockedUrl(str);
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    @Override // app.media.UrlRouter
    @SneakyThrows
    public ApiResponse handle(Details details, ResponseListener listener) {
        // @SneakyThrows lets a JSONException from parsing the returned text reach the caller
        // unchecked instead of being caught here.
        String handle = this.nativeApi.handle(details.toJson().toString(), listener == null ? null : new JsonCallback(listener));
        if (handle == null) {
            return null;
        }
        return ApiResponse.fromJson(new JSONObject(handle));
    }

    @Override // app.media.UrlRouter
    public JSONObject parseJson(String str) throws JSONException {
        // Unlike the boolean checks, exceptions from fetchJson are not caught here, and malformed
        // text throws JSONException.
        String fetchJson = this.nativeApi.fetchJson(str);
        if (fetchJson == null) {
            return null;
        }
        return new JSONObject(fetchJson);
    }

    @Override // app.media.UrlRouter
    public boolean isSearchUrl(String str) {
        try {
            return this.nativeApi.isSearchUrl(str);
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    @Override // app.media.UrlRouter
    public boolean isFileUrl(String str) {
        try {
            return this.nativeApi.isFileUrl(str);
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    /**
     * Bridges native string callbacks to a ResponseListener by parsing each result as JSON into an
     * ApiResponse. If the text fails to parse, the error is printed and the listener is not called
     * for that result.
     */
    public class JsonCallback implements StringCallback {
        public final ResponseListener callback;

        public JsonCallback(ResponseListener listener) {
            this.callback = listener;
        }

        @Override // app.callback.StringCallback
        public void onResult(String str) {
            try {
                this.callback.onResult(ApiResponse.fromJson(new JSONObject(str)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
