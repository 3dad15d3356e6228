/*
 * WebView subclass that configures playback settings and loads a video page. loadVideo enables
 * JavaScript, DOM storage and autoplay without a user gesture, sets a background colour from a
 * decoded string, and then loads the embed URL after putting the video id in place of a decoded
 * placeholder.
 */
package com.quavelio.musicplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;

import app.webview3.BaseWebView;

import strings.StringDecryptor;

public class VideoWebview extends BaseWebView {
    public VideoWebview(Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadVideo(String EMBEDVIDEO,String VIDEO){
        getSettings().setJavaScriptEnabled(true);
        // Multiple windows are turned on here and turned off again further down; the later false
        // call is the one that holds.
        getSettings().setSupportMultipleWindows(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setSupportZoom(true);
        setBackground(new ColorDrawable(Color.parseColor(StringDecryptor.decrypt(-1973929915864409L))));
        setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(-1973964275602777L)));
        getSettings().setBuiltInZoomControls(false);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setDomStorageEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setSavePassword(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setEnableSmoothTransition(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setSaveFormData(true);
        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.setScrollbarFadingEnabled(true);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // setMediaPlaybackRequiresUserGesture exists from API 17, hence the check. Passing false
        // lets the embedded video start without a tap.
        if(Build.VERSION.SDK_INT >= 17) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        getSettings().setSupportMultipleWindows(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

        // String.replace swaps every occurrence of the placeholder for the id, not just the first.
        loadUrl(EMBEDVIDEO.replace(StringDecryptor.decrypt(-1973998635341145L),VIDEO));
    }

    public VideoWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
