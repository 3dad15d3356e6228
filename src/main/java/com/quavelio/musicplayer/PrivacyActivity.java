package com.quavelio.musicplayer;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.quavelio.AppRegistry;

/**
 * Shows the privacy page named in the app's configuration; without one there is nothing to show
 * and the screen closes.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppRegistry.instance().data == null || AppRegistry.instance().data.menu == null
                || AppRegistry.instance().data.menu.privacyUrl == null) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(AppRegistry.instance().data.menu.privacyUrl);
    }
}
