/*
 * Routes a named method call from JavaScript to a registered JsHandler, which replies through
 * IJsCallbackHandler. With an executor, dispatch wraps the call in a DispatchTask and submits it.
 * Without one, the handler runs on the caller's thread, and a JSONException reaches the caller. An
 * unknown method gets an immediate failure reply, and no handler runs.
 */
package app.web;

import static app.strings.StringDecoder.decode;

import com.common.helper.IJsCallbackHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsDispatcher {

    public static boolean debugEnabled;

    /**
     * Keyed by method name in a plain HashMap; registering a name again replaces the earlier
     * handler.
     */
    public Map handlers;
    public ExecutorService executor;

    /**
     * Stops new submissions, and any dispatch after it is rejected by the executor; tasks already
     * submitted still run.
     */
    public void shutdown() {
        if (executor != null) this.executor.shutdown();
    }

    public void dispatch(String app_id, String method,
                              JSONObject data, String movie_id, IJsCallbackHandler callback) throws JSONException {
        JsHandler handler;
        handler = (JsHandler) this.handlers.get(method);
        if(handler == null) {
            callback.callback(movie_id, false, decode(-803102498098808L), true);
            return;
        }
        if (this.executor == null) {
            handler.handle(method, data, movie_id, callback);
        } else this.executor.submit(new DispatchTask(handler, method, data, movie_id, callback));
    }

    public void init() {
    }

    public JsHandler getHandler(String method) {
        return (JsHandler) handlers.get(method);
    }

    public void register(String method, JsHandler handler) {
        this.handlers.put(method, handler);
    }

    public JsDispatcher(ExecutorService executor) {
        handlers = new HashMap();
        this.executor = executor;
    }

    /**
     * Leaves executor null, so every dispatch runs synchronously.
     */
    public JsDispatcher() {
        handlers = new HashMap();
    }

    public class DispatchTask implements Runnable {
        private final JsHandler handler;
        private final String method;
        private final JSONObject data;
        private final String movie_id;
        private final IJsCallbackHandler callback;

        public DispatchTask(JsHandler handler, String method, JSONObject data, String movie_id, IJsCallbackHandler callback) {
            this.handler = handler;
            this.method = method;
            this.data = data;
            this.movie_id = movie_id;
            this.callback = callback;
        }

        /**
         * Catches any Exception, JSONException included, and replies with a failure whose text
         * ends with the message; Errors are not caught.
         */
        @Override
        public void run() {
            try {
                this.handler.handle(this.method, this.data, this.movie_id, this.callback);
            } catch (Exception e) {
                callback.callback(movie_id, false, decode(-803016598752888L)+ e.getMessage(), true);
            }
        }
    }
}
