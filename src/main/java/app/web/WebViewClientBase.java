/*
 * Watches WebView history updates for target URLs that a subclass recognises. When a target is
 * reached, it goes to handleUrl if the owner is resumed, and the WebView then steps back.
 * goBackAndReload finishes the Activity when there is no earlier page and the current one is a
 * target. Otherwise it goes back and, 200 ms later on the main thread, runs a BaseTaskRunnable
 * with the URL. resumed follows onPause and onResume, so a target seen while paused is not handled
 * but still triggers the step back.
 */
package app.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public abstract class WebViewClientBase extends WebViewListener.WebViewListenerAdapter {

    public final Activity activity;
    public boolean resumed;

    public static final Stub stub = new Stub(null);

    public WebViewClientBase(Activity activity) {
        this.activity = activity;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public abstract boolean isTargetUrl(String url);

    public abstract void handleUrl(String url);

    public final void goBackAndReload(String url){
        getWebView().stopLoading();
        // If canGoBack is false and the current URL is a target, the target is the first page, so
        // the Activity is closed instead.
        if(!getWebView().canGoBack() && isTargetUrl(getWebView().getUrl())) {
            activity.finish();
            return;
        }
        getWebView().goBack();
        new Handler(Looper.getMainLooper())
                .postDelayed(new BaseTaskRunnable(this, url), 200L);
    }

    /**
     * Reloads only when the current URL differs from url, and TextUtils.equals treats two nulls as
     * equal; a null WebView does nothing.
     */
    public static final void reloadIfChanged(WebViewClientBase adapter, String url) {
        if (adapter.getWebView() != null) {
            if (!TextUtils.equals(adapter.getWebView().getUrl(), url)) {
                adapter.getWebView().reload();
            }
        }
    }

    @Override
    public void handleHistoryUpdate(WebView webView, String url, boolean didNotNavigate) {
        super.handleHistoryUpdate(webView, url, didNotNavigate);
        // Reloads that did not navigate, and non-target URLs, are ignored.
        if (didNotNavigate || !this.isTargetUrl(url)) {
            return;
        }

        if (this.resumed) {
            this.handleUrl(url);
        }
        this.goBackAndReload(url);
    }

    @Override
    public void onPause() {
        this.resumed = false;
    }

    @Override
    public void onResume() {
        this.resumed = true;
    }

    public static final class Stub {
        public Stub() {
        }

        public Stub(Object unused) {
            this();
        }
    }
}
