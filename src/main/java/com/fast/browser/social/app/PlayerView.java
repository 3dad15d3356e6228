/*
 * A WebView that plays a video from a generated HTML page and implements VideoPlayer. Commands
 * such as play, pause, seek, volume, audio mode and stop are sent by passing strings from
 * StringDecryptor to loadUrl. The page reports back through a JavaScript interface object that
 * writes time, duration, loaded fraction, playing and buffering into a PlaybackState. That state
 * then notifies the event, play and load listeners on its scheduler's thread, calling the play and
 * load listeners only when their flag changes. Time, duration and state getters read this cached
 * state instead of querying the page, and configureWebView must run in each constructor because it
 * creates jsBridge.
 */
package com.fast.browser.social.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evmevel.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import preferences.AppPreferences;
import strings.StringDecryptor;

public class PlayerView extends WebView implements VideoPlayer 
{
    /**
     * Set true only by the page's onPlayerReady callback and reset in configureWebView.
     * onReceivedError loads its fallback only while this is still false.
     */
    public boolean playerReady;
    public VideoPlayer.LoadListener loadListener;
	public VideoPlayer.EventListener eventListener;
	public VideoPlayer.PlayListener playListener;
    /**
     * Tracked locally; the page learns the mode only through setIsAudioOnly.
     */
    private boolean audioOnly;
    /**
     * Id of the last page loaded. loadVideo compares against it to decide between restarting and
     * reloading.
     */
    private String youtubeId;
    private final List<VideoPlayer.VolumeListener> listeners = new ArrayList<>();
    private JsBridge jsBridge;
	/**
	 * Starts at 1, so calling setVolumePercent(1) before any other change sends nothing to the
	 * page.
	 */
	private float volumePercent = 1;
	
    @SuppressLint("SetJavaScriptEnabled")
	private void configureWebView() 
	{
		// In edit mode nothing is configured, and jsBridge stays null, so player calls would throw
		// there.
		if (!isInEditMode()) 
		{
			setBackgroundColor(-16777216);
			WebSettings webSettings = getSettings();
			// Lets the page start media without a user tap, so play commands sent from native code
			// can start playback.
			webSettings.setMediaPlaybackRequiresUserGesture(false);
			webSettings.setDomStorageEnabled(true);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setSupportZoom(false);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setDisplayZoomControls(false);
			webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			setWebChromeClient(new WebChromeClient());
			setWebViewClient(new PlayerWebViewClient());
			setHorizontalScrollBarEnabled(false);
			setVerticalScrollBarEnabled(false);
			setScrollContainer(false);
			setClickable(false);
			jsBridge = new JsBridge();
			// The page can call only the @JavascriptInterface methods of this object, and those
			// calls arrive on a WebView background thread rather than the UI thread.
			addJavascriptInterface(jsBridge, StringDecryptor.decrypt(-279827310597465L));
			playerReady = false;
		}
	}

    // --------------------------
    // VideoPlayer
    // --------------------------

    @Override
    public boolean isAudioOnly() {
        return audioOnly;
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void loadVideo(String youtubeId, long initialTimeMs) 
	{
        // Marked before either branch, so the load listener hears about loading even when the same
        // video is only restarted.
        jsBridge.markLoading();
        // For the same id, playback restarts at 0 without reloading the page. A null id throws
        // NullPointerException here.
        if (youtubeId.equals(this.youtubeId)) {
            seekTo(0);
            play();
            return;
        }
        this.youtubeId = youtubeId;
        // Builds the page for this id and loads it with a base URL, MIME type, encoding and
        // history URL taken from StringDecryptor.
        String videoHtml = PlayerHtml.Companion.build(youtubeId, getContext());
        loadDataWithBaseURL(StringDecryptor.decrypt(-280231037523289L), videoHtml, StringDecryptor.decrypt(
				-280338411705689L), StringDecryptor.decrypt(-280381361378649L), StringDecryptor.decrypt(-280407131182425L));
    }

    @Override
    public void pause() 
	{
        // The play listener is told at once, before the page reports the change. When the page's
        // callback later flips the playing flag, notifyListeners tells it again.
        loadUrl(StringDecryptor.decrypt(-280020584125785L));
        if (playListener != null) {
            playListener.onPlayStateChanged();
        }
    }

    @Override
    public boolean isPlaying() 
	{
        return jsBridge.isPlaying();
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void play() 
	{
        loadUrl(StringDecryptor.decrypt(-280127958308185L));
        if (playListener != null) {
            playListener.onPlayStateChanged();
        }

    }

    @Override
    public long getCurrentTimeMs() 
	{
        return jsBridge.getCurrentTimeMs();
    }

    @Override
    public long getTotalTimeMs() 
	{
        return jsBridge.getDurationMs();
    }

    @Override
    public void setEventListener(VideoPlayer.EventListener listener, boolean loadWebPage) 
	{
        this.eventListener = listener;
    }

    @Override
    public void seekTo(long timeMs) 
	{

        // Locale.US keeps the formatted millisecond value in ASCII digits whatever the device
        // locale is.
        loadUrl(String.format(Locale.US, StringDecryptor.decrypt(-280411426149721L), timeMs));
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) 
	{
        // Returning false consumes no touches, so together with setClickable(false) every touch
        // passes to the parent views.
        return false;
    }

    @Override
    public void setIsAudioOnly(boolean audioOnly) 
	{
        this.audioOnly = audioOnly;
        // The flag picks one of two command strings.
        loadUrl(StringDecryptor.decrypt(audioOnly ? -280510210397529L : -280651944318297L));
    }

    public void setLoadListener(VideoPlayer.LoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void setPlayListener(VideoPlayer.PlayListener listener) {
        playListener = listener;
    }

    public boolean isPlayerReady() {
        return jsBridge.isBuffering();
    }

    public void setRepeat(boolean repeat) {
    }

    @Override
	public void stop() 
	{
		// stopLoading runs only when isPlayerReady returns true; the stop command string is loaded
		// in every case.
		if (isPlayerReady()) {
			stopLoading();
		}
		loadUrl(StringDecryptor.decrypt(-280935412159833L));
	}

    @KeepForSdk
	public float getLoadedFraction() 
	{
        return jsBridge.getLoadedFraction();
    }

    @KeepForSdk
	public float getVolumePercent() 
	{
        return volumePercent;
    }


    public void loadRepeatPage() 
	{
        loadUrl(StringDecryptor.decrypt(-279913209943385L));
    }

	public void setVolumePercent(float volumePercent) 
	{
        // Equal values are skipped, so setting 0.5 twice sends one command and notifies the
        // listeners once. The float is joined into the command by string concatenation, so 0.5f
        // becomes "0.5".
        if (this.volumePercent != volumePercent) 
		{
            loadUrl(StringDecryptor.decrypt(-280797973206361L) + volumePercent + StringDecryptor.decrypt(
					-280922527257945L));
            this.volumePercent = volumePercent;
            for (VideoPlayer.VolumeListener listener : listeners) {
                listener.onVolumeChanged();
            }
        }
    }

	public String getYoutubeId() 
	{
        return youtubeId;
    }

    // --------------------------
    // View
    // --------------------------

    public PlayerView(Context context, AttributeSet attrs) 
	{
        super(context, attrs);
        configureWebView();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyle) 
	{
        super(context, attrs, defStyle);
        configureWebView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every measure pass posts another PostMeasureTask 150 ms later, and none of them is
        // cancelled.
        postDelayed(new PostMeasureTask(this), 150);
    }

    // --------------------------
    // JavaScript bridge
    // --------------------------
    private class JsBridge 
	{
        private final PlaybackState state = new PlaybackState();

        @JavascriptInterface
        public void onCurrentTimeChanged(long timeMs, long durationMs, float loadedFraction) 
		{
            // Only the values are updated here; no playing or buffering flag changes, so only the
            // event listener hears about it.
            state.update(timeMs, durationMs, loadedFraction);
            state.notifyListeners();
        }

        long getCurrentTimeMs() {
            return state.getTimeMs();
        }

		float getLoadedFraction() 
		{
            return state.getLoadedFraction();
        }

        long getDurationMs() {
            return state.getDurationMs();
        }

        boolean isBuffering() {
            return state.buffering;
        }

        boolean isPlaying() {
            return state.playing;
        }

        void markLoading() {
            state.markLoading();
        }

        @JavascriptInterface
        public void onPlayerError(String message) 
		{

            try {
                // Records the message, shows a long toast on the current context or, if there is
                // none, the app context, then reports to Crashlytics. Every exception and Error is
                // caught so that nothing propagates back to the page's call.
                AppPreferences.getInstance().record(StringDecryptor.decrypt(-279805835760985L) + message, 1);
                Context c = YApp.currentContext != null ? YApp.currentContext : YApp.appContext;
                Toast.makeText(c, R.string.ah3, Toast.LENGTH_LONG).show();

                try {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                } catch (Exception ignored) {
                }
            } catch (Exception t) {
                t.printStackTrace();
            } catch (Error er) {
                er.printStackTrace();
            }

        }

        @JavascriptInterface
        public void onPlayerReady() {
            playerReady = true;
        }

        @JavascriptInterface
        public void onPlayerStateChanged(int playbackState, long timeMs, long durationMs, float loadedFraction) 
		{
            // State 1 means playing and 3 means buffering; any other code, such as 2, clears both
            // flags.
            state.setPlaying(playbackState == 1);
            state.setBuffering(playbackState == 3);
            state.update(timeMs, durationMs, loadedFraction);
            state.notifyListeners();
        }
    }
	
    /**
     * lastPlaying and lastBuffering hold the values most recently delivered, so the play and load
     * listeners fire only on a change.
     */
    private class PlaybackState 
	{
        public boolean lastPlaying = false;
        public boolean lastBuffering = false;
        public long durationMs;
        public boolean buffering;
        public boolean playing;
        public float loadedFraction;
        public long timeMs;
        private TaskScheduler scheduler = new TaskSchedulerFactory().create();

        public void update(long timeMs, long durationMs, float loadedFraction) 
		{
            this.timeMs = timeMs;
            this.durationMs = durationMs;
            this.loadedFraction = loadedFraction;
        }

        public void setBuffering(boolean buffering) {
            this.buffering = buffering;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        long getTimeMs() {
            return timeMs;
        }

		float getLoadedFraction() 
		{
            return loadedFraction;
        }

        long getDurationMs() {
            return durationMs;
        }

        /**
         * Sets lastBuffering as well, so the next notifyListeners does not report the same
         * transition again. The load listener is called directly on the calling thread, not
         * through the scheduler.
         */
        void markLoading() {
            buffering = true;
            lastBuffering = true;
            if (loadListener != null) {
                loadListener.onLoadingChanged();
            }
        }

        // Re-posts itself through the scheduler when not called on its thread
        void notifyListeners() {
            // When the call is re-posted, UpdateTask reads the fields when it runs, so a later
            // update arriving first can replace the values before they are delivered.
            if (!scheduler.isCurrentThread()) {
                scheduler.schedule(new UpdateTask(), 0);
                return;
            }
            if (eventListener != null) {
                eventListener.onTimeChanged(timeMs, durationMs, loadedFraction);
                // The third argument is the paused flag, the inverse of playing.
                eventListener.onPlaybackUpdate(timeMs, durationMs, !playing);
            }
            // For example, a change from false to true notifies once; further updates with true
            // notify nothing.
            if (lastPlaying != playing) {
                if (playListener != null) {
                    playListener.onPlayStateChanged();
                }
                lastPlaying = playing;
            }
            if (lastBuffering != buffering) {
                if (loadListener != null) {
                    loadListener.onLoadingChanged();
                }
                lastBuffering = buffering;
            }
        }

        class UpdateTask implements Runnable {

            @Override
            public void run() {
                notifyListeners();
            }
        }
    }

    // --------------------------
    // WebViewClient
    // --------------------------
    class PlayerWebViewClient extends WebViewClient 
	{
        PlayerWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String url) 
		{
            if (eventListener != null) {
                eventListener.onPageLoaded();
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            // This override fires for any failed request, so before the page reports ready, any
            // failure loads the fallback string, and afterwards failures are ignored.
            if (!playerReady) {
                loadUrl(StringDecryptor.decrypt(-279608267265369L));
            }
        }
    }
}
