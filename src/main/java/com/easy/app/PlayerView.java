/*
 * Wraps a WebView as a Player2 video player that is driven entirely through page script.
 * setupWebView configures the page and registers a JsBridge. Control calls such as play, pause,
 * seekTo and setVolumePercent are sent to the page by loading decoded strings as URLs. The page
 * reports back through the bridge's @JavascriptInterface methods, which write into one
 * PlayerState. PlayerState.dispatchState then forwards progress and play-state changes to the
 * registered listeners. PlayerWebViewClient reports finished pages and retries a decoded URL on
 * load errors until the page has called onPlayerReady.
 */
package com.easy.app;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.strings.StringDecoder;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import analytics.Analytics;
import app.ui.CryptoUtil;
import core.DelayedRunnerBuilder;
import app.ui.PlayerRefreshTask;
import app.ui.UserAgentProvider;
import util.Dispatcher;

public class PlayerView extends WebView implements Player2 {
    /**
     * Public list that only setVolumePercent reads, after each real volume change.
     */
    public final List volumeListeners;
    /**
     * Mirrors the last value passed to setIsAudioOnly.
     */
    public boolean audioOnly;
    public JsBridge jsBridge;
    public Player2.PlayListener playListener;
    public Player2.ProgressListener progressListener;
    /**
     * Set to false only in setupWebView and to true only by the page through onPlayerReady, so
     * onReceivedError retries only until the first ready call.
     */
    public boolean playerReady;
    /**
     * Starts at 1.0f in every constructor; setVolumePercent compares against it to skip repeated
     * values.
     */
    public float volumePercent;
    /**
     * Id of the last page built by loadVideo or loadVideoById; a matching id reuses the current
     * page instead of loading a new one.
     */
    public String youtubeId;
    
    public PlayerView(final Context context) {
        super(context);
        this.volumeListeners = new ArrayList<>();
        this.volumePercent = 1.0f;
        this.setupWebView();
    }
    
    public PlayerView(final Context context, final AttributeSet set) {
        super(context, set);
        this.volumeListeners = new ArrayList<>();
        this.volumePercent = 1.0f;
        this.setupWebView();
    }
    
    public PlayerView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.volumeListeners = new ArrayList<>();
        this.volumePercent = 1.0f;
        this.setupWebView();
    }
    
    /**
     * Applies all WebView settings once per instance; every constructor calls it after
     * initialising the fields it depends on.
     */
    public final void setupWebView() {
        // In the layout editor nothing is configured and jsBridge stays null, so the getters that
        // read through jsBridge need a view created at run time.
        if (this.isInEditMode()) {
            return;
        }
        // Opaque black (0xFF000000) background.
        this.setBackgroundColor(-16777216);
        final WebSettings settings = this.getSettings();
        // Lets the page start media without a user tap, since this view handles no touches itself.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.setWebChromeClient(new WebChromeClient());
        this.setWebViewClient(new PlayerWebViewClient());
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.setScrollContainer(false);
        this.setClickable(false);
        // The bridge is exposed to page script under a decoded name; this same JsBridge instance
        // owns the PlayerState that every getter below reads.
        this.addJavascriptInterface(this.jsBridge = new JsBridge(), StringDecoder.decode(-1352076627938936L));
        this.playerReady = false;
    }
    
    /**
     * Returns the last code passed to onPlayerStateChanged, or 0 before any call.
     */
    public int getPlayState() {
        return this.jsBridge.state.playState;
    }
    
    @Override
    public long getCurrentTimeMs() {
        return this.jsBridge.getCurrentTimeMs();
    }
    
    @Override
    public long getTotalTimeMs() {
        return this.jsBridge.getTotalTimeMs();
    }
    
    @KeepForSdk
    public float getLoadedFraction() {
        return this.jsBridge.getLoadedFraction();
    }
    
    @KeepForSdk
    public float getVolumePercent() {
        return this.volumePercent;
    }
    
    public String getYoutubeId() {
        return this.youtubeId;
    }
    
    public boolean isBuffering() {
        return this.jsBridge.isBuffering();
    }
    
    @Override
    public boolean isPlaying() {
        return this.jsBridge.isPlaying();
    }
    
    @Override
    public boolean isAudioOnly() {
        return this.audioOnly;
    }
    
    @Override
    public boolean isVisible() {
        // 0 is View.VISIBLE, the value that show() sets.
        return this.getVisibility() == 0;
    }
    
    public void reload() {
        final ViewParent parent = this.getParent();
        // Does nothing while the view is not attached to a parent.
        if (parent == null) {
            return;
        }
        this.loadUrl(StringDecoder.decode(-1352377275649656L));
    }
    
    @Override
    public void restart() {
        // The play listener is told right away, before the page reports its new state;
        // dispatchState may notify again once that report arrives.
        this.loadUrl(StringDecoder.decode(-1352484649832056L));
        if (this.playListener != null) {
            this.playListener.onPlayStateChanged();
        }
    }
    
    public void resume() {
        this.loadUrl(StringDecoder.decode(-1352162527284856L));
    }
    
    @Override
    public void play() {
        this.loadUrl(StringDecoder.decode(-1352269901467256L));
        if (this.playListener != null) {
            this.playListener.onPlayStateChanged();
        }
    }
    
    @Override
    public void loadVideo(final String youtubeId, final long n) {
        this.jsBridge.startBuffering();
        if (youtubeId != null && youtubeId.equals(this.youtubeId)) {
            this.seekTo(0L);
            this.restart();
            return;
        }
        this.youtubeId = youtubeId;
        this.loadDataWithBaseURL(StringDecoder.decode(-1352690808262264L), UserAgentProvider.INSTANCE.getUserAgent(youtubeId, this.getContext()), StringDecoder.decode(-1352798182444664L), StringDecoder.decode(-1352841132117624L), StringDecoder.decode(-1352866901921400L));
    }
    
    /**
     * Same flow as loadVideo, except that a repeated id leaves the current video paused at 0
     * instead of restarting it.
     */
    public void loadVideoById(final String youtubeId, final long n) {
        this.jsBridge.startBuffering();
        if (youtubeId != null && youtubeId.equals(this.youtubeId)) {
            this.seekTo(0L);
            this.pause();
            return;
        }
        this.youtubeId = youtubeId;
        this.loadDataWithBaseURL(StringDecoder.decode(-1352871196888696L), UserAgentProvider.INSTANCE.getUserAgent(youtubeId, this.getContext()), StringDecoder.decode(-1352978571071096L), StringDecoder.decode(-1353021520744056L), StringDecoder.decode(-1353047290547832L));
    }
    
    @Override
    public void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        // Each measure pass schedules another PlayerRefreshTask 150 ms later, so several passes
        // queue several tasks.
        this.postDelayed(new PlayerRefreshTask(this), 150L);
        // Height follows the width at a 16:9 ratio.
        final int measuredWidth = this.getMeasuredWidth();
        // For example, a width of 1080 gives 1080 * 0.5625 = 607.5, which the cast truncates to a
        // height of 607.
        this.setMeasuredDimension(measuredWidth, (int)(measuredWidth * 0.5625f));
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // Returning false without calling super leaves every touch unconsumed, so it passes to the
        // parent and never reaches the page.
        return false;
    }
    
    public void pause() {
        this.loadUrl(StringDecoder.decode(-1352587729047160L));
    }
    
    public void rewind() {
        // Position 10 s before the bridge's current time, e.g. 25000 ms becomes 15000 ms;
        // Locale.US keeps the formatted digits ASCII whatever the device locale.
        final long n = this.getCurrentTimeMs() - 10000L;
        this.loadUrl(String.format(Locale.US, StringDecoder.decode(-1353249154010744L), n));
    }
    
    public void fastForward() {
        // Position 10 s after the bridge's current time, formatted the same way as in rewind.
        final long n = this.getCurrentTimeMs() + 10000L;
        this.loadUrl(String.format(Locale.US, StringDecoder.decode(-1353150369762936L), n));
    }
    
    @Override
    public void seekTo(final long n) {
        // Locale.US formatting keeps the number in ASCII digits for the page on every device
        // locale.
        this.loadUrl(String.format(Locale.US, StringDecoder.decode(-1353051585515128L), n));
    }
    
    @Override
    public void setIsAudioOnly(final boolean audioOnly) {
        this.audioOnly = audioOnly;
        // The field is stored first, then one of two decoded commands is chosen by the flag.
        this.loadUrl(StringDecoder.decode(audioOnly ? -1353347938258552L : -1353489672179320L));
    }
    
    public void setLoadListener(final Player2.LoadListener loadListener) {
    }
    
    @Override
    public void setPlayListener(final Player2.PlayListener playListener) {
        this.playListener = playListener;
    }
    
    @Override
    public void setProgressListener(final Player2.ProgressListener progressListener, final boolean b) {
        this.progressListener = progressListener;
    }
    
    public void setRepeat(final boolean b) {
    }
    
    public void setVolumePercent(final float volumePercent) {
        // Exact float comparison, so setting 0.5f twice sends only one command.
        if (this.volumePercent == volumePercent) {
            return;
        }
        // The value is placed between two decoded pieces using Float.toString, e.g. 0.5f becomes
        // "0.5". The field is updated only after the command has been queued.
        this.loadUrl(StringDecoder.decode(-1353635701067384L) + volumePercent + StringDecoder.decode(-1353760255118968L));
        this.volumePercent = volumePercent;
        // Registered volume listeners are not supported and fail here.
        final Iterator iterator = this.volumeListeners.iterator();
        if (iterator.hasNext()) {
            Dispatcher.dispatch(iterator.next());
            throw null;
        }
    }
    
    @Override
    public void show() {
        this.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void hide() {
        this.setVisibility(View.GONE);
    }
    
    @Override
    public void stop() {
        // Page loading is cut off only while buffering; the stop command is sent in both cases.
        if (this.isBuffering()) {
            this.stopLoading();
        }
        this.loadUrl(StringDecoder.decode(-1353773140020856L));
    }
    
    public class JsBridge
    {
        public int playState;
        public final PlayerState state;
        
        public JsBridge() {
            this.playState = -1;
            this.state = new PlayerState();
        }
        
        public long getCurrentTimeMs() {
            return this.state.getCurrentTimeMs();
        }
        
        public float getLoadedFraction() {
            return this.state.getLoadedFraction();
        }
        
        public long getTotalTimeMs() {
            return this.state.getTotalTimeMs();
        }
        
        public boolean isBuffering() {
            return this.state.buffering;
        }
        
        public boolean isPlaying() {
            return this.state.playing;
        }
        
        public void startBuffering() {
            this.state.startBuffering();
        }
        
        @JavascriptInterface
        public void onCurrentTimeChanged(final long n, final long n2, final float n3) {
            this.state.setTimes(n, n2, n3);
            this.state.dispatchState();
        }
        
        @JavascriptInterface
        public void onPlayerError(String string) {
            try {
                Analytics.getInstance().log(StringDecoder.decode(-1352055153102456L) + string, 1);
                Context appContext;
                if ((appContext = App.appContext) == null) {
                    appContext = App.baseContext;
                }
                Toast.makeText(appContext, R.string.playback_error, Toast.LENGTH_LONG).show();
                try {
                    CryptoUtil.reportThrowable(new Exception(string));
                }
                catch (Exception ex) {}
            }
            catch (Exception | Error error) {
                error.printStackTrace();
            }
        }
        
        @JavascriptInterface
        public void onPlayerReady() {
            PlayerView.this.playerReady = true;
        }
        
        @JavascriptInterface
        public void onPlayerStateChanged(final int state, final long n, final long n2, final float n3) {
            this.state.setPlaying(state == 1);
            final PlayerState state2 = this.state;
            final boolean buffering = state == 3;
            state2.playState = state;
            state2.setBuffering(buffering);
            this.state.setTimes(n, n2, n3);
            this.state.dispatchState();
        }
    }
    
    /**
     * Latest snapshot reported by the page. notifiedPlaying and notifiedBuffering hold the values
     * last passed on, so listeners hear only about changes.
     */
    public class PlayerState
    {
        public boolean buffering;
        public long currentTimeMs;
        /**
         * Runner built in the constructor; dispatchState hands work to it whenever it reports
         * itself unavailable.
         */
        public DelayedRunner handler;
        public boolean initialized;
        public float loadedFraction;
        public boolean playing;
        public int playState;
        /**
         * The playing value last reported to playListener; it starts false, so the first dispatch
         * with playing true triggers a callback.
         */
        public boolean notifiedPlaying;
        public boolean notifiedBuffering;
        public long totalTimeMs;
        
        public PlayerState() {
            this.notifiedPlaying = false;
            this.notifiedBuffering = false;
            this.initialized = true;
            this.handler = new DelayedRunnerBuilder().build();
        }
        
        public long getCurrentTimeMs() {
            return this.currentTimeMs;
        }
        
        public float getLoadedFraction() {
            return this.loadedFraction;
        }
        
        public long getTotalTimeMs() {
            return this.totalTimeMs;
        }
        
        public void setBuffering(final boolean buffering) {
            this.buffering = buffering;
        }
        
        public void setPlaying(final boolean playing) {
            this.playing = playing;
        }
        
        public void setTimes(final long currentTimeMs, final long totalTimeMs, final float loadedFraction) {
            this.currentTimeMs = currentTimeMs;
            this.totalTimeMs = totalTimeMs;
            this.loadedFraction = loadedFraction;
        }
        
        public void startBuffering() {
            // Setting notifiedBuffering together with buffering means the next dispatch sees no
            // buffering change to report.
            this.buffering = true;
            this.notifiedBuffering = true;
            PlayerView.this.getClass();
        }
        
        /**
         * If the runner is unavailable, the whole dispatch is posted to it with no delay and runs
         * again from StateUpdater. Otherwise the progress listener gets both callbacks on every
         * call, and playListener fires only when playing differs from the last notified value.
         */
        public void dispatchState() {
            if (!this.handler.isAvailable()) {
                this.handler.postDelayed(new StateUpdater(), 0L);
                return;
            }
            if (PlayerView.this.progressListener != null) {
                PlayerView.this.progressListener.onProgress(this.currentTimeMs, this.totalTimeMs, this.loadedFraction);
                // The third argument is the paused flag, the inverse of playing.
                PlayerView.this.progressListener.onTimeUpdate(this.currentTimeMs, this.totalTimeMs, !this.playing);
            }
            // For example, two reports in a row with playing true produce one onPlayStateChanged,
            // and a later false produces a second.
            if (this.notifiedPlaying != this.playing) {
                if (PlayerView.this.playListener != null) {
                    PlayerView.this.playListener.onPlayStateChanged();
                }
                this.notifiedPlaying = this.playing;
            }
            if (this.notifiedBuffering != this.buffering) {
                PlayerView.this.getClass();
                this.notifiedBuffering = this.buffering;
            }
        }
        
        public class StateUpdater implements Runnable
        {
            @Override
            public void run() {
                // Runs the same check again, so an unavailable runner causes another post rather
                // than a direct call.
                PlayerState.this.dispatchState();
            }
        }
    }
    
    public class PlayerWebViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished(final WebView webView, final String s) {
            // Fires on each finished page load, whichever load started it.
            if (PlayerView.this.progressListener != null) {
                PlayerView.this.progressListener.onPageLoaded();
            }
        }
        
        @Override
        public void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
            // After the page has reported ready, load errors are ignored; before that, a decoded
            // fallback URL is loaded.
            if (!PlayerView.this.playerReady) {
                PlayerView.this.loadUrl(StringDecoder.decode(-1351857584606840L));
            }
        }
    }
}
