/*
 * WebViewClient base whose page-start hook first reads a boolean flag from a named
 * SharedPreferences file, then continues with the default onPageStarted handling.
 */
package app.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.strings.StringDecoder;

public abstract class BasePageWebViewClient extends WebViewClient {
    public final boolean isEnabled(Context context) {
        // A null context yields false, and so does a missing key, because false is the default
        // passed to getBoolean.
        return context == null ? false : context.getSharedPreferences(StringDecoder.decode(-455716953263736L), 0).getBoolean(StringDecoder.decode(-455777082805880L), false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (this.isEnabled(view.getContext())) {
            Context t = view.getContext();
        }

        super.onPageStarted(view, url, favicon);
    }
}
