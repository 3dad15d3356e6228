/*
 * Static facade over one BridgeHelper that attaches a BlobBridge JavaScript interface to a WebView
 * and intercepts URLs. URLs with a decoded prefix are handed to
 * PluginRegistry.instance.findPlugin, and handleUrl returns false in both cases, so the WebView
 * keeps loading. The blob bridge also looks up a plugin, using the request id passed from page
 * script.
 */
package app.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.strings.StringDecoder;
import kotlin.collections.EmptyIterator;

public abstract class WebBridge {
    public static final BridgeHelper helper = new BridgeHelper();

    public static final EmptyIterator dispatchScript(String scriptUrl) {
        helper.dispatchScript(scriptUrl);
        // Returns null; the EmptyIterator return type carries no value here.
        return null;
    }

    public static void attach(WebView webView) {
        helper.attach(webView);
    }

    public static boolean handleUrl(String urlStr) {
        return helper.handleUrl(urlStr);
    }

    public static final class BridgeHelper {

        public final void attach(WebView webView) {
            // Methods marked @JavascriptInterface on BlobBridge become callable from page script
            // under the decoded name.
            webView.addJavascriptInterface(new BlobBridge(webView), StringDecoder.decode(-793670749916792L));
        }

        // Always lets the WebView continue loading, even after dispatching the script.
        public final boolean handleUrl(String url) {
            if (url.startsWith(StringDecoder.decode(-793735174426232L))) {
                dispatchScript(url);
            }
            return false;
        }

        public final EmptyIterator dispatchScript(String scriptUrl) {
            PluginRegistry.instance.findPlugin(scriptUrl);
            return null;
        }
    }

    public static final class BlobBridge {
        public final WebView webView;

        public BlobBridge(WebView webView) {
            this.webView = webView;
        }

        /**
         * JavaScript interface methods run on a thread owned by the WebView, not on the main
         * thread.
         */
        @JavascriptInterface
        public final void getObjectFromBlob(String url, String requestId) {
            PluginRegistry.instance.findPlugin(requestId);
        }
    }
}
