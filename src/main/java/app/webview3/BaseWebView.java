/*
 * Abstract WebView base with three constructors; the no-argument one passes a null context to
 * WebView.
 */
package app.webview3;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.net.LocaleSource;
import app.net.ServiceRegistry;
import app.strings.StringDecoder;

import java.util.Locale;

public abstract class BaseWebView extends WebView {
    /**
     * Looks up a LocaleSource in ServiceRegistry under a decoded key and returns its locale, or
     * null when no source is registered.
     */
    private static Locale getAppLocale() {
        LocaleSource localeSource = (LocaleSource) ServiceRegistry.lookup(StringDecoder.decode(-970640582381176L));
        return localeSource != null ? localeSource.getLocale() : null;
    }

    protected BaseWebView() {
        super((Context) null);
    }

    protected BaseWebView(Context context) {
        super(context);
    }

    protected BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
