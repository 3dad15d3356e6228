/*
 * Runs one media load as a background task and reports back to a listener. doInBackground builds
 * the request headers and starts the loader with a ForwardingListener. Each intermediate result
 * then goes through handleResult, publishProgress and onProgressUpdate into onSuccess, while the
 * loader's final value arrives in onPostExecute and goes to onFailure, which also sets enabled to
 * false. Both paths store the info in lastResponse, set hasResponse and call notifyListener.
 */
package app.media;

import android.text.TextUtils;

import app.core.AppContext;
import app.model.ApiResponse;
import app.model.MediaInfo;
import app.net.request.Loader;
import app.strings.StringDecoder;
import app.webview2.WebViewHeaders;

import java.util.regex.Pattern;

public class UrlRequest extends BackgroundTask {

    public Listener callback;
    public boolean enabled = true;
    /**
     * hasResponse and lastResponse are set on both the success and the failure path, so they show
     * that some result arrived, not that it succeeded.
     */
    public boolean hasResponse;
    public MediaInfo lastResponse;
    public MediaInfo response;
    public final String url;
    public final Loader transport;


    public interface Listener {
        void onDone();

        void onFailed();
    }

    /**
     * Hands each result the loader reports to the request.
     */
    public static final class ForwardingListener implements ResponseListener {
        public final UrlRequest request;

        public ForwardingListener(UrlRequest request) {
            this.request = request;
        }

        @Override
        public void onResult(ApiResponse apiResponse) {
            this.request.handleResult(apiResponse);
        }
    }

    public UrlRequest(Loader loader, String url) {
        this.transport = loader;
        this.url = url;
    }

    /**
     * Returns false for empty input or when the pattern cannot be applied; Pattern.matches
     * requires the whole URL to match.
     */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            return Pattern.matches(AppContext.getUrlPattern(), url);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onProgressUpdate(Object obj) {
        onSuccess((MediaInfo) obj);
    }

    @Override
    public void onPostExecute(Object obj) {
        onFailure((MediaInfo) obj);
    }

    public void handleResult(ApiResponse apiResponse) {
        publishProgress(apiResponse.getInfo());
    }

    @Override
    public MediaInfo doInBackground(Object... params) {
        // The timestamp is in seconds and is sent only for URLs that match the app pattern; all
        // others get 0.
        WebViewHeaders.HeaderBuilder builder = new WebViewHeaders.HeaderBuilder(url, StringDecoder.decode(-1561520708128376L)).withHeader(StringDecoder.decode(-1561585132637816L)).withTimestamp(isValidUrl(url) ? System.currentTimeMillis() / 1000L : 0L);
        // The builder goes to RequestInfoWriter together with the response field before it is
        // built.
        RequestInfoWriter.writeRequestInfo(builder, response);
        return transport.load(builder.build(), new ForwardingListener(this));
    }

    public MediaInfo getResponse() {
        return lastResponse;
    }

    public boolean isActive() {
        return enabled;
    }

    /**
     * Calls onDone when the task was cancelled and onFailed otherwise, whichever path called it;
     * with no listener set nothing happens.
     */
    public final void notifyListener() {
        Listener listener = callback;
        if (listener != null) {
            if (isCancelled()) {
                listener.onDone();
            } else {
                listener.onFailed();
            }
        }
    }

    public void setListener(Listener listener) {
        callback = listener;
    }

    public void onSuccess(MediaInfo mediaInfo) {
        super.onProgressUpdate(mediaInfo);
        lastResponse = mediaInfo;
        hasResponse = true;
        notifyListener();
    }

    public void onFailure(MediaInfo mediaInfo) {
        super.onPostExecute(mediaInfo);
        lastResponse = mediaInfo;
        hasResponse = true;
        // Once the final result is in, isActive reports false.
        enabled = false;
        notifyListener();
    }
}
