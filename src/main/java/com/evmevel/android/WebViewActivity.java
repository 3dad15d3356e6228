/*
 * Shows a WebView that loads one fixed decoded URL with JavaScript turned on, after trying to
 * report an event; a failed report is ignored.
 */
package com.evmevel.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.feed2.ReportSender;
import app.strings.StringDecoder;

public class WebViewActivity extends Activity {

    public WebView browser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        try {
            ReportSender.reportEvent(StringDecoder.decode(-3005986929249912L));
        } catch (Exception e) {
        }

        String myURL = StringDecoder.decode(-3006008404086392L);

        browser = (WebView) findViewById(R.id.webView);
        browser.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        browser.setWebViewClient(new WebViewClient());
        browser.loadUrl(myURL);
    }
}
