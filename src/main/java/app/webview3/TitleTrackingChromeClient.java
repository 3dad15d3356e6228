/*
 * Records page timing for a WebView: prompts whose message WebUtils.applyTiming accepts are
 * answered with their default value and never shown. The first received title stamps the record
 * with the URL and current time, then injects scripts.
 */
package app.webview3;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import android.webkit.WebChromeClient;
import app.net.TimingRecord;
import app.net.WebUtils;

public abstract class TitleTrackingChromeClient extends WebChromeClient {
    public final TimingRecord stats;
    public boolean titleReceived = false;

    public TitleTrackingChromeClient(long j, String str) {
        this.stats = new TimingRecord(j, str);
    }

    @Override
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        if (!WebUtils.applyTiming(this.stats, str2)) {
            return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        }
        jsPromptResult.confirm(str3);
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        // titleReceived is never reset, so later titles, including those of later pages, do
        // nothing.
        if (this.titleReceived) {
            return;
        }
        this.titleReceived = true;
        this.stats.setLabel(webView.getUrl());
        this.stats.mark(System.currentTimeMillis());
        WebUtils.injectScripts(webView);
    }

}
