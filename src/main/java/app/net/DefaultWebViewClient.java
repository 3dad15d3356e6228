/*
 * WebViewClient that, when a stored preference flag is on, assembles a page-start message from the
 * class names of the view and its context before the default handling runs.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.strings.StringDecoder;

public class DefaultWebViewClient extends WebViewClient {

    /**
     * A null context reports false; otherwise the flag is read from a private preferences file
     * (mode 0) and is false when the key is absent.
     */
    public final boolean isLoggingEnabled(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(
                StringDecoder.a(-940142019612280L), 0);
        return preferences.getBoolean(StringDecoder.a(-940202149154424L),
                false);
    }

    public final Activity getActivity(WebView webView) {

        return null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (isLoggingEnabled(view.getContext())) {
            String name = view.getClass().getSimpleName();
            Context context = view.getContext();
            String simpleName = context.getClass().getSimpleName();
            String LabelTag = StringDecoder.a(-939961630985848L);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.a(-939995990724216L));
            sb.append(name);
            sb.append(StringDecoder.a(-940026055495288L));
            sb.append(simpleName);
            sb.append(StringDecoder.a(-940081890070136L));
            sb.append(getActivity(view));
        }
        // The superclass callback runs whether or not the flag is set.
        super.onPageStarted(view, url, favicon);
    }
}
