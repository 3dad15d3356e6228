/*
 * A JsDispatcher with two handlers, registered under names, that pass JavaScript requests to a
 * UrlRouter host. ExecHandler turns the JSON payload into Details and asks the host to handle it.
 * It replies once with the immediate ApiResponse and, through ExecCallback, again if a later
 * result is OK. CheckHandler asks the host whether a URL is a search URL. Every reply carries the
 * request's movie_id, and the immediate replies pass true as the last argument while the later one
 * passes false.
 */
package app.web;

import static app.strings.StringDecoder.decode;

import app.media.ResponseListener;
import app.media.UrlParams;
import app.media.UrlRouter;
import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.model.ResultStatus;

import com.common.helper.IJsCallbackHandler;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge2 extends JsDispatcher {

    /**
     * May be null; both handlers check it and reply with a failure instead of calling it.
     */
    public UrlRouter host;
    public final JsHandler invokeHandler = new ExecHandler(this);
    public final JsHandler checkHandler = new CheckHandler(this);

    public JsBridge2(UrlRouter listener){
        // dispatch submits each handler to this cached pool instead of running it on the caller's
        // thread, so handlers here run off the calling thread.
        super(Executors.newCachedThreadPool());
        this.host = listener;
        register(decode(-462576016035448L), checkHandler);
        register(decode(-462610375773816L), invokeHandler);
    }

    public class ExecHandler implements JsHandler {

        private final JsBridge2 dispatcher;

        public ExecHandler(JsBridge2 dispatcher) {
            this.dispatcher = dispatcher;
        }

        public class ExecCallback implements ResponseListener {

            public final IJsCallbackHandler callback;
            public final String movie_id;

            public ExecCallback(IJsCallbackHandler callback, String movie_id) {
                this.callback = callback;
                this.movie_id = movie_id;
            }

            @Override
            public void onResult(ApiResponse asyncResponse) {
                // Only an OK result is forwarded; a null or failed later result sends nothing, so
                // JavaScript gets no second reply.
                if (asyncResponse != null && asyncResponse.getStatus() == ResultStatus.OK) {
                    this.callback.callback(this.movie_id, true, asyncResponse.toJson().toString(), false);
                }
            }
        }

        @Override
        public void handle(String method, JSONObject data, String movie_id, IJsCallbackHandler listener) throws JSONException {
            Details details = Details.fromJson(data);
            ApiResponse response = new ApiResponse();
            if (this.dispatcher.host == null) {
                response.setStatus(ResultStatus.NOT_SUPPORTED);
            } else {
                // With debugEnabled and a supported type, this answers at once with the details
                // and a MediaInfo holding only the type, passes success as true, and never calls
                // the host.
                if (debugEnabled && UrlParams.isSupportedUrl(details.getType())) {
                    MediaInfo info = new MediaInfo();
                    info.setMediaType(details.getType());
                    response.setDetails(details);
                    response.setInfo(info);
                    listener.callback(movie_id, true, response.toJson().toString(), true);
                    return;
                }
                try {
                    // The host's return value replaces the local response. If the host throws, the
                    // fresh response gets the exception message as its title and an
                    // UNHANDLED_EXCEPTION status.
                    response = this.dispatcher.host.handle(details, new ExecCallback(listener, movie_id));
                } catch (Throwable throwable) {
                    response.setTitle(throwable.getMessage());
                    response.setStatus(ResultStatus.UNHANDLED_EXCEPTION);
                }
            }
            // Success is reported only for an OK status, so a null host, which gives
            // NOT_SUPPORTED, replies false.
            listener.callback(movie_id, response.getStatus() == ResultStatus.OK, response.toJson().toString(), true);
        }
    }

    public class CheckHandler implements JsHandler {

        private final JsBridge2 host;

        public CheckHandler(JsBridge2 host) {
            this.host = host;
        }

        @Override
        public void handle(String method, JSONObject data, String movie_id, IJsCallbackHandler listener) throws JSONException {
            // getString throws JSONException when the key is missing. On the pool, DispatchTask
            // catches it and replies with a failure.
            String url = data.getString(decode(-462356972703352L));
            if(this.host.host == null) {
                listener.callback(movie_id, false, decode(-462374152572536L), true);
                return;
            }
            boolean result = false;
            try {
                // An exception from isSearchUrl is printed and counts as false.
                result = this.host.host.isSearchUrl(url);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            listener.callback(movie_id, result,
                    result ? decode(-462455756951160L) : decode(-462498706624120L),
                    true);
        }
    }
}
