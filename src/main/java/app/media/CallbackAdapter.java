/*
 * Adapts a StringCallback to ResponseListener. onResult passes a response on as JSON text only
 * when its status is OK. The constructor keeps only the callback and ignores the class and map it
 * is given.
 */
package app.media;

import java.util.Map;

import app.callback.StringCallback;
import app.model.ApiResponse;
import app.model.ResultStatus;

public class CallbackAdapter implements ResponseListener {

    public StringCallback callback;

    public CallbackAdapter(Class<?> cls, StringCallback cb, Map m) {
        this.callback = cb;
    }

    public static CallbackAdapter wrap(StringCallback cb) {
        // A null callback gives a null adapter, so callers must check the result before
        // registering it.
        if (cb == null) return null;

        Class<?> c = cb.getClass();
        try {
            return new CallbackAdapter(c, cb, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onResult(ApiResponse r) {
        // Null and non-OK responses are dropped without notice. Errors from serialization or from
        // the callback are printed, not rethrown.
        if (r == null || r.getStatus() != ResultStatus.OK) return;
        try {
            String json = r.toJson().toString();
            this.callback.onResult(json);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
