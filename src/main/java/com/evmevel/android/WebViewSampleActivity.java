/*
 * Loads the URL held in CodecSettings.lookupKeyFour into the layout's WebView when the activity is
 * created, with default settings and no client set.
 */
package com.evmevel.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import ads.interstitial.CodecSettings;

public class WebViewSampleActivity extends Activity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_sample);

        webView = (WebView) findViewById(R.id.webView2);
        webView.loadUrl(CodecSettings.lookupKeyFour);
    }
}
