package app.web;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.easy.app.App;

import app.strings.StringDecoder;

public final class ErrorReportingWebClient extends WebViewListener.WebViewListenerAdapter {

    public static final Companion companion = new Companion(null);

    public static final void reportError(String url, boolean isExternal, boolean hasResponse) {
        companion.reportError(url, isExternal, hasResponse);
    }

    public final void onPageError(String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!StringUtils.isInternalUrl(url) || !App.getAnalyticsTracker().isAllowed(url)) {
            onPageError(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (Build.VERSION.SDK_INT >= 23) {
            int code = 0;
            if (error != null) {
                code = error.getErrorCode();
            }
            reportResourceError(request, code);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
        reportResourceError(request, error != null ? error.getStatusCode() : 0);
    }

    public final void reportResourceError(WebResourceRequest request, int statusCode) {
        StringDecoder.decode(-773883835584120L);
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                url.toString();
                url.getHost();
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final void reportError(String url, boolean isExternal, boolean hasResponse) {
        }

        public Companion(Object marker) {
            this();
        }
    }
}
