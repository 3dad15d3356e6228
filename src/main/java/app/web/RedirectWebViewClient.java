package app.web;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import app.net.request.ThreadPools;
import app.strings.StringDecoder;
import com.easy.app.App;
import com.easy.app.MainActivity;

import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * Checks one resource per page load off the main thread, and loads redirectUrl when that url's
 * host is not trusted.
 */
public class RedirectWebViewClient extends WebViewListener.WebViewListenerAdapter {
    public boolean checked;
    public String redirectUrl;
    public WebView webView;
    public String finishedUrl = StringDecoder.decode(-457087047831160L);
    public String resourceUrl = StringDecoder.decode(-457091342798456L);
    public boolean consumed = false;
    public final Handler handler;

    public RedirectWebViewClient(Handler handler) {
        this.handler = handler;
    }

    /**
     * False for whitelisted or trusted hosts. Otherwise it redirects, unless the bridge is active
     * and the host is bridge-trusted.
     */
    public static boolean shouldRedirect(String url) {
        if (!App.getAnalyticsTracker().isWhitelisted(url) && !endsWithAnyHost(MainActivity.trustedHosts, url)) {
            return !BaseClient.isActive() || !endsWithAnyHost(MainActivity.bridgeTrustedHosts, url);
        }
        return false;
    }

    /**
     * Plain suffix test on the host: "m.site.org" matches "site.org". A malformed url returns
     * false.
     */
    public static boolean endsWithAnyHost(String[] suffixes, String url) {
        try {
            String host = new URL(url).getHost();
            for (String suffix : suffixes) {
                if (host.endsWith(suffix)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        finishedUrl = url;
        super.onPageFinished(view, url);
        // Re-arms the check for the next page.
        checked = false;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        this.resourceUrl = url;
        super.onLoadResource(view, url);
        // check once per page load, off the main thread
        if (!checked && redirectUrl != null) {
            checked = true;
            ThreadPools.runInBackground(new RedirectTask(this, url));
        }
    }

    @Override
    public void attach(Context context, WebView webView) {
        super.attach(context, webView);
        this.webView = webView;
        init();
    }

    public final void init() {}

    public void loadRedirectUrl() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.loadUrl(redirectUrl);
        }
    }

    /**
     * With a url it checks in the background. With null it runs on the main thread and does the
     * load. The weak reference lets a queued task skip a client that has been collected.
     */
    public static class RedirectTask implements Runnable {
        public WeakReference clientRef;
        public String url;

        public RedirectTask(RedirectWebViewClient client, String url) {
            clientRef = new WeakReference<>(client);
            this.url = url;
        }

        @Override
        public void run() {
            try {
                RedirectWebViewClient client = (RedirectWebViewClient) clientRef.get();
                if (client != null) {
                    String url = this.url;
                    if (url == null) {
                        client.loadRedirectUrl();
                    } else if (RedirectWebViewClient.shouldRedirect(url)) {
                        ThreadPools.runOnMainThread(new RedirectTask(client, null));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
