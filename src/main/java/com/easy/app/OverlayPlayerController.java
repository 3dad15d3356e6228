/*
 * Runs a floating video player window on top of other apps and exposes it through the
 * PlayerController interface. playList checks overlay permission, registers a media-button
 * receiver, counts users and hands a PlayRequest to PlayerService; showOverlay builds the
 * VideoPlayerView, wires its callbacks back to this controller, adds it to the WindowManager and
 * loads the playlist. Most playback calls forward to overlayView and quietly do nothing while it
 * is null. The nested listeners share the controller's listener lists, its WindowManager and the
 * static WindowHelper, which sets window flags for windowed, fullscreen and audio-only modes.
 */
package com.easy.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.TypeCastException;
import app.strings.StringDecoder;
import app.ui.AppSettings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.CryptoUtil;
import app.ui.DismissCallback;
import app.ui.ItemCallback;
import app.ui.OnLayoutChangeListener;
import app.ui.SelectionCallback;

public final class OverlayPlayerController implements PlayerController {

    /**
     * One shared helper for every controller; it holds no state, so a static instance is enough.
     */
    public static final WindowHelper windowHelper = new WindowHelper(null);

    /**
     * Registered ItemData.ProgressListener objects, kept free of duplicates by addProgressListener
     * and fed by ProgressForwarder.
     */
    public final ArrayList progressListeners;

    /**
     * Registered ItemData.ActionListener objects, kept free of duplicates by addActionListener and
     * notified by PlayListener.
     */
    public final ArrayList actionListeners;

    public final AudioManager audioManager;

    public final ComponentName receiverName;

    public final Context appContext;

    public final QueueProvider queueProvider;

    public final WindowManager windowManager;

    /**
     * Null until showOverlay or showOverlayWithFlag runs; the forwarding methods check it, but the
     * window and touch code expects it to be set.
     */
    public VideoPlayerView overlayView;


    /**
     * Amount passed to seekBy on a double tap: negative on the left half of the view, positive on
     * the right.
     */
    public int swipeDistance = 10000;


    /**
     * Raised once per playList call that passes the night-mode and permission checks, and lowered
     * by release; the service stops when it falls back to zero.
     */
    public int userCount;

    /**
     * Both system services are fetched from the given context and cast; a null result throws
     * TypeCastException, so a controller never holds a null manager.
     */
    public OverlayPlayerController(Context context, QueueProvider queueProvider) {
        this.queueProvider = queueProvider;
        appContext = context.getApplicationContext();
        receiverName = new ComponentName(context, AnalyticsReceiver.class);
        Object systemService = context.getSystemService(StringDecoder.decode(-1343542527921784L));
        if (systemService == null) {
            throw new TypeCastException(StringDecoder.decode(-1343873240403576L));
        }
        audioManager = (AudioManager) systemService;
        Object windowManagerService = context.getSystemService(StringDecoder.decode(-1343568297725560L));
        if (windowManagerService == null) {
            throw new TypeCastException(StringDecoder.decode(-1343598362496632L));
        }
        windowManager = (WindowManager) windowManagerService;
        actionListeners = new ArrayList();
        progressListeners = new ArrayList();
    }

    /**
     * Permission is only needed from API 23 on; below that this always returns false.
     */
    public static final boolean needsOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context);
    }

    @Override
    public void playVideo(String videoId, PlayerConfig playerQueue, boolean removePreviousQueue) {
        playList(Collections.singletonList(videoId), playerQueue, removePreviousQueue);

    }

    @Override
    public void playList(java.util.List videoIds,
                                PlayerConfig playerQueue,
                                boolean removePreviousQueue
    ) {
        // In night mode the request is reported and dropped before any receiver registration or
        // user counting.
        if (App.isNightMode) {
            CryptoUtil.reportMessage(StringDecoder.decode(-1344663514386040L));
            return;
        }
        if (needsOverlayPermission(appContext) && App.isNightMode == false) {
            OverlayNeedPermissionActivity.COMPANION.start(appContext);
            return;
        }
        // Registered on every successful call; stop() is the only place that unregisters it.
        audioManager.registerMediaButtonEventReceiver(receiverName);
        userCount++;
        // A null config falls back to the provider's current one, so callers may omit it.
        PlayerConfig queue = playerQueue == null ? queueProvider.getConfig() : playerQueue;
        startPlayerService(new PlayRequest(videoIds, queue), removePreviousQueue);
    }

    public final void startPlayerService(PlayRequest request, boolean removePreviousQueue) {
        PlayerService.startPlayback(appContext, request, removePreviousQueue);
    }

    // Stops the player service once the last user has released it.
    @Override
    public void release() {
        if (--userCount == 0) {
            PlayerService.stop(appContext);
        }
    }


    @Override
    public void next() {
        if (overlayView != null) overlayView.playNextIfAvailable();
    }

    @Override
    public void previous() {
        if (overlayView != null) overlayView.playPrevious();
    }

    @Override
    public void setTitle(String videoId) {
        // Passes the id to the overlay's removeVideo; with no overlay nothing happens.
        if (overlayView != null) overlayView.removeVideo(videoId);
    }

    @Override
    public String getVideoId() {
        VideoPlayerView overlay = overlayView;
        String realId = null;
        if (overlay != null) {
            realId = overlay.getVideoId();
        }
        return realId;
    }

    @Override
    public List getVideoIds() {
        VideoPlayerView overlay = overlayView;
        List realIds = null;
        if (overlay != null) {
            realIds = overlay.getVideoIds();
        }
        // Callers always get a list: a new empty ArrayList when there is no overlay or it returns
        // null.
        return (overlay == null || realIds == null) ? new ArrayList() : realIds;
    }

    @Override
    public long getDuration() {
        VideoPlayerView overlay = overlayView;
        // Reports 0 when no overlay exists, in the same units the overlay's getTotalDurationSecond
        // uses.
        return overlay == null ? 0 : overlay.getTotalDurationSecond();
    }

    @Override
    public void pause() {
        VideoPlayerView overlay = overlayView;
        if (overlay != null) {
            overlay.pausePlayback();
        }
    }

    @Override
    public void stop() {
        // Unregisters the media-button receiver even when no overlay exists, then stops the
        // overlay if there is one.
        audioManager.unregisterMediaButtonEventReceiver(receiverName);
        if (overlayView != null) overlayView.stopPlayback();
    }

    @Override
    public void play() {
        VideoPlayerView overlay = overlayView;
        if (overlay != null) {
            overlay.resumePlayback();
        }
    }

    @Override
    public void addActionListener(ItemData.ActionListener listener) {
        // Adding the same listener twice keeps a single entry, so it is notified once per event.
        if (!actionListeners.contains(listener)) {
            actionListeners.add(listener);
        }
    }

    @Override
    public void removeActionListener(ItemData.ActionListener listener) {
        actionListeners.remove(listener);
    }

    @Override
    public void addProgressListener(ItemData.ProgressListener listener) {
        if (!progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    @Override
    public void seekTo(long position) {
        VideoPlayerView overlay = overlayView;
        if (overlay != null) {
            overlay.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        VideoPlayerView overlay = overlayView;
        boolean realPlaying = false;
        if (overlay != null) {
            realPlaying = overlay.isPlaying();
        }
        // False whenever no overlay exists.
        return overlay != null && realPlaying;
    }

    @Override
    public void setAuthor(String url) {
        // Passes the string to the overlay's loadVideo; nothing happens without an overlay.
        if (overlayView != null) overlayView.loadVideo(url);
    }

    @Override
    public void setCoverUrl(String url) {
        // Passes the string to the overlay's queueVideo; nothing happens without an overlay.
        if (overlayView != null) overlayView.queueVideo(url);
    }


    /**
     * Places the overlay at (x, y) and attaches it with addView, so it must run once per new
     * overlay before any updateViewLayout call; later moves go through moveViewTo.
     */
    public final void moveOverlay(int x, int y) {
        AppSettings.getInstance().appendSource(StringDecoder.decode(-1344148118310520L));
        VideoPlayerView overlay = overlayView;
        // The getClass() call only forces a NullPointerException when overlayView is null.
        overlay.getClass();
        WindowManager.LayoutParams params = overlay.getWindowManagerLayoutParams();
        params.x = x;
        params.y = y;
        // Flags, gravity and orientation are set for the current fullscreen and audio-only state
        // before the view is attached.
        windowHelper.applyWindowParams(overlay, params, overlay.isFullscreen(), overlay.isAudioOnlyMode());
        WindowManager windowManager1 = windowManager;
        VideoPlayerView overlay2 = overlayView;
        overlay2.getClass();
        windowManager1.addView(overlayView, overlay2.getWindowManagerLayoutParams());
    }


    public final AudioOnlyClickListener createAudioOnlyListener() {
        return new AudioOnlyClickListener(this);
    }

    public final CloseClickListener createCloseListener() {
        return new CloseClickListener(this);
    }

    public final FullScreenClickListener createFullScreenListener() {
        return new FullScreenClickListener(this);
    }

    /**
     * Centres the new overlay, keeps the visible display frame up to date and installs drag and
     * tap handling; the points, tap state and frame are shared between the listeners made here.
     */
    public final void setupTouchHandling() {

        PointF downPoint = new PointF();
        PointF lastPoint = new PointF();
        TapState tapState = new TapState();
        // Zero means the first up event is compared against time zero, which cannot fall inside
        // the double-tap window.
        tapState.lastTapTime = 0L;

        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int screenCenterWidth = size.x / 2;
        int screenCenterHeight = size.y / 2;
        // Offsets the top-left corner by 90 dp and 55 dp; on a 1080 x 1920 screen with 1 dp = 3 px
        // that gives x = 540 - 270 = 270 and y = 960 - 165 = 795.
        moveOverlay(screenCenterWidth - App.dpToPx(90), screenCenterHeight - App.dpToPx(55));
        Rect rect = new Rect();
        View view = overlayView;
        view.getClass();
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // The observer may already be dead; then the frame rect stays empty and its top stays 0 in
        // verticalOffset.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new VisibleFrameListener(this, rect));
        }
        View view1 = overlayView;
        view1.getClass();
        // The drag listener reads the same rect the layout listener fills, so vertical drag
        // positions track the current visible frame.
        View.OnTouchListener onTouchListener = new DragTouchListener(this, downPoint,
                tapState,
                lastPoint, rect);
        view1.setOnTouchListener(onTouchListener);
    }


    /**
     * Order matters: callbacks are attached first, setupTouchHandling then adds the view to the
     * window, and only then is the playlist applied.
     */
    public final void showOverlay(PlayRequest request) {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(appContext,
                R.style.AppTheme);
        overlayView = new VideoPlayerView(themeWrapper, null, 0, 6, null);
        overlayView.setOnCloseClickListener(createCloseListener());
        VideoPlayerView view = overlayView;
        view.getClass();
        view.setOnFullScreenClickListener(createFullScreenListener());
        VideoPlayerView overlay = overlayView;
        overlay.getClass();
        overlay.setOnAudioOnlyClickListener(createAudioOnlyListener());
        VideoPlayerView view1 = overlayView;
        view1.getClass();
        view1.setPlayListener(new PlayListener(this));
        VideoPlayerView view2 = overlayView;
        view2.getClass();
        view2.setProgressListener(new ProgressForwarder(this));
        setupTouchHandling();
        VideoPlayerView view3 = overlayView;
        view3.getClass();
        view3.applyPlaylist(request, false);
    }

    /**
     * Same sequence as showOverlay, but the flag goes both to the VideoPlayerView constructor and
     * to applyPlaylist, where showOverlay passes false.
     */
    public final void showOverlayWithFlag(PlayRequest playRequest, boolean y) {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(appContext,
                R.style.AppTheme);
        overlayView = new VideoPlayerView(themeWrapper, null, 0, 6, null, y);
        overlayView.setOnCloseClickListener(createCloseListener());
        VideoPlayerView view = overlayView;
        view.getClass();
        view.setOnFullScreenClickListener(createFullScreenListener());
        VideoPlayerView overlay = overlayView;
        overlay.getClass();
        overlay.setOnAudioOnlyClickListener(createAudioOnlyListener());
        VideoPlayerView view1 = overlayView;
        view1.getClass();
        view1.setPlayListener(new PlayListener(this));
        VideoPlayerView view2 = overlayView;
        view2.getClass();
        view2.setProgressListener(new ProgressForwarder(this));
        setupTouchHandling();
        VideoPlayerView view3 = overlayView;
        view3.getClass();
        view3.applyPlaylist(playRequest, y);
    }

    /**
     * Moves an attached overlay; a null view throws TypeCastException, and any view that is not a
     * VideoPlayerView fails the cast.
     */
    public final void moveViewTo(float x, float y, View view) {
        if (view != null) {
            VideoPlayerView overlay = (VideoPlayerView) view;
            WindowManager.LayoutParams params = overlay.getWindowManagerLayoutParams();
            params.x = (int) x;
            params.y = (int) y;
            windowHelper.applyWindowParams(overlay, params, overlay.isFullscreen(), overlay.isAudioOnlyMode());
            windowManager.updateViewLayout(overlay, params);
        } else {
            throw new TypeCastException(StringDecoder.decode(-1344173888114296L));
        }
    }

    /**
     * Reapplies window parameters after the overlay changes fullscreen or audio-only mode; the
     * view must already be attached for updateViewLayout.
     */
    public final void updateLayout(VideoPlayerView overlay) {
        WindowManager.LayoutParams params = overlay.getWindowManagerLayoutParams();
        windowHelper.applyWindowParams(overlay, params, overlay.isFullscreen(), overlay.isAudioOnlyMode());
        windowManager.updateViewLayout(overlay, params);
    }



    public static final class WindowHelper {
        public WindowHelper() {
        }

        /**
         * The current visibility is saved only when it differs from 5894, so calling this twice
         * does not overwrite the saved value with 5894 itself.
         */
        public final void hideSystemUi(VideoPlayerView view) {
            if (view.getSystemUiVisibility() != 5894) {
                view.setFlagToRestore(view.getSystemUiVisibility());
            }
            view.setSystemUiVisibility(5894);
        }

        /**
         * Does nothing until hideSystemUi has saved a value; the saved value is kept, not cleared.
         */
        public final void restoreSystemUi(VideoPlayerView view) {
            if (view.getFlagToRestore() != null) {
                Integer flagToRestore = view.getFlagToRestore();
                flagToRestore.getClass();
                view.setSystemUiVisibility(flagToRestore.intValue());
            }
        }

        /**
         * Builds flags from a base set plus a mode bit. Fullscreen and not audio-only: 0x1000480 |
         * 2 | 0x100 = 0x1000582. Windowed audio-only: 0x10004b8 | 8 | 0x10000 = 0x10104b8, where
         * the 8 is already in the base.
         */
        public final void applyWindowParams(VideoPlayerView view, WindowManager.LayoutParams params, boolean fullscreen, boolean audioOnly) {
            int modeFlag = !fullscreen ? 8 : 2;
            params.gravity = 8388659;
            params.dimAmount = 0.0F;
            params.flags = 0x1000480 | modeFlag;
            if (audioOnly) {
                // Replaces, rather than extends, the base flags from the line before.
                params.flags = 0x10004b8 | modeFlag;
            }
            if (fullscreen) {
                // Fullscreen returns early, so the windowed bit 0x10000 and the restoreSystemUi
                // call never apply to it.
                params.flags |= 0x100;
                params.screenOrientation = 6;
                hideSystemUi(view);
                return;
            }
            params.flags |= 0x10000;
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            restoreSystemUi(view);
        }

        public WindowHelper(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Drags the overlay window with raw screen coordinates, tells the view whether an up event was
     * a tap, and seeks on a quick second touch near the first.
     */
    public static final class DragTouchListener implements View.OnTouchListener {
        public final TapState tapState;

        public final OverlayPlayerController controller;

        public final PointF downPoint;

        public final PointF lastPoint;

        /**
         * The visible display frame, filled by VisibleFrameListener; its top is taken off vertical
         * positions.
         */
        public final Rect startFrame;

        public DragTouchListener(OverlayPlayerController overlayPlayerController, PointF downPoint, TapState tapState, PointF lastPoint, Rect rect) {
            controller = overlayPlayerController;
            this.downPoint = downPoint;
            this.tapState = tapState;
            this.lastPoint = lastPoint;
            startFrame = rect;
        }

        /**
         * Window x = rawX minus the touch's x inside the view minus the view's own x. Example:
         * rawX 500, down x 30, view x 0 gives 470.
         */
        public final float horizontalOffset(float x) {
            float distanceX = (x - downPoint.x);
            View view = controller.overlayView;
            view.getClass();
            return distanceX - view.getX();
        }

        /**
         * Like horizontalOffset but also subtracts the frame top. Example: rawY 800, down y 20,
         * frame top 60, view y 0 gives 720.
         */
        public final float verticalOffset(float y) {
            float distanceY = (y - downPoint.y - startFrame.top);
            View view = controller.overlayView;
            view.getClass();
            return distanceY - view.getY();
        }

        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            float rawX = motionEvent.getRawX();
            float rawY = motionEvent.getRawY();
            // Down, move, up and cancel are consumed by returning true; every other action returns
            // false.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // View-local coordinates, so offsets stay relative to where the finger grabbed
                    // the view.
                    downPoint.x = motionEvent.getX();
                    downPoint.y = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move only drags the window; it does not update lastPoint or lastTapTime.
                    controller.moveViewTo(horizontalOffset(rawX), verticalOffset(rawY), v);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    VideoPlayerView videoPlayerView = (VideoPlayerView) v;
                    // A tap means less than 5 px of travel on both axes between down and this
                    // event.
                    boolean isTap = Math.abs(downPoint.x - motionEvent.getX()) < 5.0f && Math.abs(downPoint.y - motionEvent.getY()) < 5.0f;
                    videoPlayerView.handleTap(isTap);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Two events less than 500 ms apart count as a double tap. The time is stored
                    // after every up and cancel event, not only after taps.
                    if (Math.abs(currentTimeMillis - tapState.lastTapTime) < 500) {
                        View view1 = controller.overlayView;
                        view1.getClass();
                        int width = view1.getWidth();
                        View view2 = controller.overlayView;
                        view2.getClass();
                        int height = view2.getHeight();
                        // The second touch must land within width/10 and height/6 of the first,
                        // using integer division. For a 400 x 240 view both limits are 40 px.
                        if (Math.abs(lastPoint.x - motionEvent.getX()) < width / 10 && Math.abs(lastPoint.y - motionEvent.getY()) < height / 6) {
                            // Direction comes from the previous point: x 100 in a 400 px view is
                            // left of 200, so seekBy(-10000) with the default swipeDistance.
                            videoPlayerView.seekBy(lastPoint.x < (width / 2) ? -controller.swipeDistance : controller.swipeDistance);
                        }
                    }
                    // Stored on every up and cancel, so the next comparison always uses the last
                    // release point.
                    lastPoint.x = motionEvent.getX();
                    lastPoint.y = motionEvent.getY();
                    tapState.lastTapTime = currentTimeMillis;
                    break;
                default:
                    return false;

            }
            return true;
        }
    }

    /**
     * Copies the window's visible display frame into the shared rect on each global layout pass;
     * overlayView must be set by then.
     */
    public static final class VisibleFrameListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final OverlayPlayerController controller;

        public final Rect visibleFrame;

        public VisibleFrameListener(OverlayPlayerController overlayPlayerController, Rect rect) {
            controller = overlayPlayerController;
            visibleFrame = rect;
        }

        @Override
        public final void onGlobalLayout() {
            View view = controller.overlayView;
            view.getClass();
            view.getWindowVisibleDisplayFrame(visibleFrame);
        }
    }

    public interface QueueProvider {
        PlayerConfig getConfig();
    }


    /**
     * Mutable holder for the last release time, shared by reference so DragTouchListener can
     * update it across events.
     */
    public final class TapState implements Serializable {
        public long lastTapTime;

        @Override
        public String toString() {
            return String.valueOf(lastTapTime);
        }
    }

    /**
     * Called when the overlay switches audio-only mode; re-running updateLayout gives the window
     * the audio-only flag set.
     */
    public static final class AudioOnlyClickListener implements OnLayoutChangeListener {

        public final OverlayPlayerController controller;

        public AudioOnlyClickListener(OverlayPlayerController overlayPlayerController) {
            controller = overlayPlayerController;
        }

        @Override
        public void onResult(VideoPlayerView view) {
            controller.updateLayout(view);
        }
    }

    /**
     * Called on fullscreen toggles; updateLayout switches orientation and system UI along with the
     * flags.
     */
    public static final class FullScreenClickListener implements DismissCallback {

        public final OverlayPlayerController controller;

        public FullScreenClickListener(OverlayPlayerController overlayPlayerController) {
            controller = overlayPlayerController;
        }

        @Override
        public void onResult(VideoPlayerView view) {
            controller.updateLayout(view);
        }
    }


    /**
     * Hides the overlay at once and removes its window 100 ms later; overlayView keeps its
     * reference afterwards.
     */
    public static final class CloseClickListener implements ItemCallback {

        public final OverlayPlayerController controller;

        public CloseClickListener(OverlayPlayerController overlayPlayerController) {
            controller = overlayPlayerController;
        }

        @Override
        public void onResult(VideoPlayerView view) {
            view.setVisibility(View.GONE);
            // Removal is posted on the view itself, so it runs on the view's thread after the
            // visibility change.
            view.postDelayed(new RemoveViewTask(this, view), 100L);
        }

        public static final class RemoveViewTask implements Runnable {
            public final CloseClickListener parent;

            public final VideoPlayerView view;

            public RemoveViewTask(CloseClickListener closeClickListener, VideoPlayerView view) {
                parent = closeClickListener;
                this.view = view;
            }

            @Override
            public final void run() {
                // A null window token means the view is no longer attached, so removeView is
                // skipped instead of acting on a detached view.
                if (view.getWindowToken() != null) {
                    parent.controller.windowManager.removeView(view);
                }
            }
        }
    }

    /**
     * Each overlay play event notifies every action listener in registration order; the callback's
     * view argument is unused.
     */
    public static final class PlayListener implements SelectionCallback {
        public final OverlayPlayerController controller;

        public PlayListener(OverlayPlayerController overlayPlayerController) {
            controller = overlayPlayerController;
        }

        @Override
        public void onResult(VideoPlayerView view) {
            for (int i = 0; i < controller.actionListeners.size(); i++) {
                ((ItemData.ActionListener) controller.actionListeners.get(i)).onAction();
            }
        }
    }

    /**
     * Passes each progress update unchanged to every registered progress listener in registration
     * order.
     */
    public static final class ProgressForwarder implements ItemData.ProgressListener {
        public final OverlayPlayerController controller;

        public ProgressForwarder(OverlayPlayerController overlayPlayerController) {
            controller = overlayPlayerController;
        }

        @Override
        public void onProgress(long totalMillis, long elapsedMillis, float progress) {
            for (int i = 0; i < controller.progressListeners.size(); i++) {
                ((ItemData.ProgressListener) controller.progressListeners.get(i)).onProgress(totalMillis, elapsedMillis,
                        progress);
            }
        }
    }

}
