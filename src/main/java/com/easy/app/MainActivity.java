package com.easy.app;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zaldaro.materialrating.MaterialRating;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ads.interstitial.InterstitialAdManager;
import app.net.PageResult;
import app.stream.StreamType;
import app.ui.ScreenConfig;
import base.BaseActivity;
import common.ThemeListener;
import media.StreamItem;
import playback.PlaybackController;
import playback.Player2;
import tasks.MessageObject;

/**
 * The main screen: the tab pager (MainView, with the top bar) between the banner slots, the bottom
 * bar, and over them the overlay page, the player panel, the side panel and the tutorial. The
 * running instance is kept in controllerHolder, through which the rest of the app reaches it.
 */
public final class MainActivity extends BaseActivity {
    /**
     * The running main screen. It is set before the content view is inflated, because the top bar
     * stores its clear icon on it while it is built.
     */
    public static MainActivity controllerHolder;
    public static MainActivity instance;
    public static BaseActivity currentActivity;
    public static Context appContext;
    /**
     * Built on first use by AppSettings, with controllerHolder as its activity.
     */
    public static InterstitialAdManager interstitialManager;
    /**
     * The colour scheme that was current when the screen was created.
     */
    public static ScreenConfig screenConfig;
    public static int dialogResult;
    public static boolean choiceAccepted;
    /**
     * Hears the result of the choice dialog that is open (ShowDialogRunnable).
     */
    public static code.yance.app.musicplayer.fragments.other.DialogFragment.ResultListener dialogListener;
    public static boolean altMenuMode;
    /**
     * Download covers by URL, so a cover is loaded once per process.
     */
    public static final Map<String, Bitmap> thumbnailCache = new HashMap<>();
    /**
     * Storage access for the folder picker and downloads.
     */
    public static final String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * A home page already fetched for the home feed; the feed loader uses it once and clears it.
     */
    public static PageResult pendingPage;
    /**
     * The item decorations of the home feed pages (FeedView2) and of the videos list
     * (VideosView). Their rows carry their own margins, so these add no offsets.
     */
    public static final RecyclerView.ItemDecoration listDecoration = new RecyclerView.ItemDecoration() {
    };
    public static final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
    };
    /**
     * Told when the player's colours change (PlayerPresenter).
     */
    public static final List<ThemeListener> themeListeners = new ArrayList<>();
    /**
     * The colour last given to each icon and card by the colour changes below, where a change
     * starts from.
     */
    public static final Map<View, Integer> appliedColors = new WeakHashMap<>();
    /**
     * The background colour the player page's info panel was last given; tintGradient starts
     * from it.
     */
    public static int sharedColor;

    public Binding binding;
    /**
     * The tab pager, a MainView.
     */
    public View mainLayout;
    /**
     * The bottom bar, a MainBottomBar.
     */
    public View bottomBar;
    /**
     * The slot above the tab pager; it holds mainBanner and is hidden while the shorts page
     * fills the screen.
     */
    public View topPanel;
    public View mainBanner;
    public View secondaryBanner;
    /**
     * The side panel; it counts as open while it is visible.
     */
    public View drawerView;
    public FrameLayout playerPanel;
    public ProgressDialog progressDialog;
    /**
     * The choice dialog while it is open, and the timer of its wait (PromptTimer).
     */
    public code.yance.app.musicplayer.fragments.other.DialogFragment activeDialog;
    public android.os.CountDownTimer dialogTimer;
    /**
     * Set once the content has been loaded after the choice dialog, so it loads only once.
     */
    public boolean contentLoaded;
    /**
     * Set by the top bar when it is built.
     */
    public ImageView clearIcon;
    public boolean isSearching;
    /**
     * The player's current session, which the top bar's play button toggles.
     */
    public ItemData controller;
    /**
     * Set while a playback reset waits for the next list of results to be shown.
     */
    public boolean pendingRestore;
    /**
     * The download listeners of the video cards on screen (VideoActionPresenter).
     */
    public final List<DownloadJob.Listener> downloadListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * The in-app player, which plays while App.isNightMode is set.
     */
    public Player2 player;
    /**
     * The play-mode controller (PlayerController3) as the player panels use it; null when the app
     * component holds another kind.
     */
    public PlaybackController playbackController;
    /**
     * The track the player panel shows, or null when it shows none.
     */
    public MediaItem2 nowPlaying;
    public final SessionController sessionController = new SessionController();
    /**
     * Runs a search from the top bar's search field.
     */
    public final SearchHandler searchHandler = new SearchHandler();
    /**
     * Told the item id of a tapped side-menu row (StatusCardView); compact rows go to
     * compactMenuClickHandler. Null until the side menu sets them.
     */
    public MainTopBar.OnIndexSelectedListener menuClickHandler;
    public MainTopBar.OnIndexSelectedListener compactMenuClickHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        controllerHolder = this;
        instance = this;
        currentActivity = this;
        appContext = getApplicationContext();
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        screenConfig = AppContainer2.services.getPlaybackHost().currentTrack();
        controller = App.serviceHolder.get().getAudioFocus().getSession();
        Object audioFocus = App.serviceHolder.get().getAudioFocus();
        playbackController = audioFocus instanceof PlaybackController ? (PlaybackController) audioFocus : null;
        setContentView(R.layout.activity_main);
        binding = Binding.bind(findViewById(R.id.main_root));
        mainLayout = findViewById(R.id.main_view);
        bottomBar = findViewById(R.id.main_bottom_bar);
        topPanel = findViewById(R.id.main_top_panel);
        mainBanner = findViewById(R.id.main_banner);
        secondaryBanner = findViewById(R.id.secondary_banner);
        drawerView = findViewById(R.id.side_panel);
        playerPanel = (FrameLayout) findViewById(R.id.player_panel);
        progressDialog = new ProgressDialog(this);
        player = new Player2(this);
        setToolbarTitle(getString(R.string.main_tab_home));
    }

    @Override
    public void onDestroy() {
        // A newer main screen may already have replaced this one in the static fields.
        if (controllerHolder == this) {
            controllerHolder = null;
        }
        if (instance == this) {
            instance = null;
        }
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    public final Binding getBinding() {
        return binding;
    }

    public final View getMainLayout() {
        return mainLayout;
    }

    /**
     * The running main screen as its sections reach it (player, search).
     */
    public final MainActivity getController() {
        return this;
    }

    /**
     * The tab presenter of the tab pager; its router opens the home feed's pages.
     */
    public final HomeNavigator getNavigator() {
        return (HomeNavigator) ((MainView) mainLayout).presenter;
    }

    public final SessionController getSessionController() {
        return sessionController;
    }

    /**
     * The player panel: a VideoPlayerView2 or a PlayerSlidingPanel, whichever the screen holds.
     */
    public final FrameLayout getPlayerPanel() {
        return playerPanel;
    }

    public final View getOverlayPanel() {
        return binding.content.overlay;
    }

    public final View getSidePanel() {
        return drawerView;
    }

    /**
     * The stored track with this id as a feed entry, or null when the history store has none.
     * The entry's url is the id itself, which the feed code reads back whole, as it has no marker.
     * The fields go back where HomeFeedLoader took them from when it stored the track.
     */
    public static StreamItem findTrackById(String id) {
        MediaItem2 item = App.getAppComponent().getPlaybackState().findByName(id);
        if (item == null) {
            return null;
        }
        StreamType[] kinds = StreamType.values();
        StreamType kind = item.type >= 0 && item.type < kinds.length ? kinds[item.type] : StreamType.NONE;
        return new StreamItem(item.mediaId, item.title, item.subtitle, item.coverUrl, item.album, item.durationMs,
                item.sourceUrl, kind, item.author, item.genre, item.tag);
    }

    public static ProgressDialog getProgressDialog(MainActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Shows the title in the top bar.
     */
    public final void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.main_top_bar_title)).setText(title);
    }

    public final void showToast(int resId, int duration) {
        Toast.makeText(this, resId, duration).show();
    }

    /**
     * Opens the search field in the top bar in place of the title and brings up the keyboard.
     */
    public final void openSearch() {
        isSearching = true;
        EditText searchInput = (EditText) findViewById(R.id.search_field);
        findViewById(R.id.main_top_bar_title).setVisibility(View.GONE);
        searchInput.setVisibility(View.VISIBLE);
        clearIcon.setVisibility(View.VISIBLE);
        searchInput.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Empties and hides the search field, hides the keyboard and shows the title again.
     */
    public final void closeSearch() {
        isSearching = false;
        EditText searchInput = (EditText) findViewById(R.id.search_field);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.setText(null);
        searchInput.setVisibility(View.GONE);
        clearIcon.setVisibility(View.GONE);
        findViewById(R.id.main_top_bar_title).setVisibility(View.VISIBLE);
    }

    /**
     * Sets what runs when a search is sent from the top bar's search field; null removes it.
     */
    public final void setSearchListener(TextView.OnEditorActionListener listener) {
        ((EditText) findViewById(R.id.search_field)).setOnEditorActionListener(listener);
    }

    public final boolean isFullscreen() {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * Leaves the full-screen player: the status bar comes back and the screen turns to portrait.
     */
    public final void exitFullscreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The lock-screen setting (App.isLocked) on: the main screen shows over the lock screen and
     * turns the screen on.
     */
    public final void enableLock() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * The lock-screen setting off; turnScreenOn keeps only the turning on of the screen.
     */
    public final void disableLock(boolean turnScreenOn) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        if (!turnScreenOn) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }

    /**
     * A changed play queue goes to the player panel's list when the panel is the sliding one.
     */
    public final void showItems(List items) {
        if (playerPanel instanceof PlayerSlidingPanel) {
            ((PlayerSlidingPanel) playerPanel).setItems(items);
        }
    }

    /**
     * Asks for the permissions the app needs, unless all are granted; the answer arrives in
     * onRequestPermissionsResult with this request code.
     */
    public final void requestPermission(int requestCode) {
        if (!hasPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, requestCode);
        }
    }

    /**
     * Lays out and redraws the whole screen after its panels changed.
     */
    public final void refreshViews() {
        binding.root.requestLayout();
        binding.root.invalidate();
    }

    /**
     * Brings the main screen to the front, where a link handed to the app is shown.
     */
    public final void ensureReady() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Opens the main screen from the given activity for a link the app has taken on; the link is
     * already in TaskRegistry. With no activity there is nothing to start from.
     */
    public static void launch(MessageObject task, BaseActivity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    /**
     * Runs the callback at once when every permission is granted; otherwise asks for them with
     * request code 1000.
     */
    public static void runWithPermissions(Activity activity, ActionCallback callback, String[] permissions) {
        if (hasPermissions(activity, permissions)) {
            callback.onAction();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 1000);
        }
    }

    private static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A folder path as the folder picker shows it: relative to the external storage root when it
     * lies under it.
     */
    public static String toDisplayPath(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        return path.startsWith(root) ? path.substring(root.length()) : path;
    }

    /**
     * Host suffixes the in-app browser never leaves (RedirectWebViewClient), and those it stays on
     * while a JavaScript bridge is active. The first commit fills them nowhere.
     */
    public static String[] trustedHosts = {};
    public static String[] bridgeTrustedHosts = {};

    /**
     * True when a WebView's url is on one of the app's own known hosts.
     */
    public static boolean isMainUrl(String url) {
        return app.web.UrlHelper.isKnownUrl(url);
    }

    /**
     * Plays these video ids in the in-app player from the given one; with no list, just that id.
     */
    public final void openTrack(String id, List list) {
        List ids = list;
        if (ids == null || ids.isEmpty()) {
            ids = new ArrayList();
            ids.add(id);
        }
        player.setTracks(ids, id);
        player.startPlayback();
    }

    /**
     * The queue for the in-app player, as openTrack.
     */
    public final void playQueue(String id, List list) {
        openTrack(id, list);
    }

    /**
     * Plays one track the way the current play mode plays (PlayerState2.load) and shows it in the
     * player panel.
     */
    public final void playTrack(MediaItem2 item, String id) {
        updateNowPlaying(item);
        App.serviceHolder.get().getAudioFocus().load(id);
    }

    /**
     * Plays the list in the in-app player from the given id and shows the track in the player
     * panel.
     */
    public final void openPanel(MediaItem2 item, String id, List list) {
        openTrack(id, list);
        updateNowPlaying(item);
    }

    /**
     * As openPanel, for a track the history store holds, which may be null. The flag is not used
     * here.
     */
    public final void openDetail(MediaItem2 item, String id, List list, boolean flag) {
        openTrack(id, list);
        updateNowPlaying(item);
    }

    /**
     * The entry at this index left the in-app player's queue; once the queue is empty the player
     * panel shows no track.
     */
    public final void notifyRemoved(int index) {
        if (player.getQueue().getTracks().isEmpty()) {
            updateNowPlaying(null);
        }
    }

    /**
     * The track the player panel shows; null clears it and hides the panel.
     */
    public final void updateNowPlaying(MediaItem2 item) {
        nowPlaying = item;
        setPlaybackEnabled(item != null);
    }

    /**
     * Shows or hides the player panel.
     */
    public final void setPlaybackEnabled(boolean enabled) {
        playerPanel.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a link inside the app, as a link handed to it from outside is opened.
     */
    public final void handleAction(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    /**
     * Shows an item menu: the items are Menus.Items entries (AppContainer2.getMenuItems) or menu
     * ids (Integer, TrackMenu.MenuIds), shown in list order. The menu hangs on the listener when it
     * is a view, else on the tab pager; a chosen entry's id goes to listener.isKeyAccepted.
     */
    public final void showPopupMenu(List items, final app.ui.KeyFilter listener) {
        View anchor = listener instanceof View ? (View) listener : mainLayout;
        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(anchor.getContext(), anchor, android.view.Gravity.END);
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof Menus.Items) {
                Menus.Items entry = (Menus.Items) item;
                popup.getMenu().add(0, entry.menuId, i, entry.titleRes);
            } else {
                int id = (Integer) item;
                popup.getMenu().add(0, id, i, TrackMenu.MenuIds.titleOf(id));
            }
        }
        popup.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem menuItem) {
                return listener.isKeyAccepted(menuItem.getItemId());
            }
        });
        popup.show();
    }

    /**
     * The sliding layout the player panel sits in, or null when the screen lays the panel over
     * the tabs without one.
     */
    public final SlidingUpPanelLayout getSlidingPanel() {
        for (ViewParent parent = playerPanel.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof SlidingUpPanelLayout) {
                return (SlidingUpPanelLayout) parent;
            }
        }
        return null;
    }

    /**
     * Brings the player page down to its collapsed bar, when the screen has a sliding layout.
     */
    public final void collapsePlayer() {
        SlidingUpPanelLayout panel = getSlidingPanel();
        if (panel != null) {
            panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Builds the screen again, e.g. after the play mode changed which player panel it holds; a
     * given intent becomes the screen's intent first.
     */
    public final void refresh(Intent intent) {
        if (intent != null) {
            setIntent(intent);
        }
        recreate();
    }

    /**
     * The configured number of plays has been reached: the user is asked to rate the app.
     */
    public final void onSessionLimitReached() {
        promptRating();
    }

    /**
     * Asks the user to rate the app in the rating dialog, which opens the store page for a high
     * rating and asks for written feedback for a low one.
     */
    public final void promptRating() {
        new MaterialRating().show(getSupportFragmentManager(), MaterialRating.class.getSimpleName());
    }

    /**
     * Opens the sliding player page this panel sits in all the way, where the video's info shows
     * under the player; outside a sliding page nothing changes.
     */
    public final void openInfoPanel(View panel) {
        for (ViewParent parent = panel.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof SlidingUpPanelLayout) {
                ((SlidingUpPanelLayout) parent).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                return;
            }
        }
    }

    /**
     * Hands the player's queue to the player service, which plays it in the floating player as a
     * foreground service.
     */
    public final void startForegroundPlayback() {
        List ids = App.serviceHolder.get().getAudioFocus().getSession().getPlaylists();
        PlayerService.startPlayback(this, new PlayRequest(ids, PlayerConfig.Default), false);
    }

    /**
     * The stored track with this video id, or a track that holds only the id when none is stored.
     */
    public static MediaItem2 toMediaItem(String id) {
        MediaItem2 item = App.getAppComponent().getPlaybackState().findByName(id);
        return item != null ? item : new MediaItem2(id, null, null, null, null, 0L, null, false);
    }

    /**
     * The stored track of this name as a feed entry, or null (see findTrackById).
     */
    public static StreamItem mapTrackName(String name) {
        return findTrackById(name);
    }

    /**
     * A track as a feed entry, its fields placed as findTrackById places them.
     */
    public static StreamItem mapTrackName(MediaItem2 item) {
        StreamType[] kinds = StreamType.values();
        StreamType kind = item.type >= 0 && item.type < kinds.length ? kinds[item.type] : StreamType.NONE;
        return new StreamItem(item.mediaId, item.title, item.subtitle, item.coverUrl, item.album, item.durationMs,
                item.sourceUrl, kind, item.author, item.genre, item.tag);
    }

    /**
     * Turns the text colour of the views to the given colour value.
     */
    public static void applyAllTexts(int color, TextView... views) {
        for (TextView view : views) {
            animateColor(view, view.getCurrentTextColor(), color);
        }
    }

    /**
     * Turns the tint of the icons to the given colour value.
     */
    public static void applyAllIcons(int color, ImageView... views) {
        for (ImageView view : views) {
            animateColor(view, lastColor(view, color), color);
        }
    }

    /**
     * Turns texts and icons to the given colour value, each by its kind.
     */
    public static void applyAllViews(int color, View... views) {
        for (View view : views) {
            if (view instanceof TextView) {
                applyAllTexts(color, (TextView) view);
            } else if (view instanceof ImageView) {
                applyAllIcons(color, (ImageView) view);
            }
        }
    }

    /**
     * Turns the card colour of the cards to the given colour value.
     */
    public static void applyAllTint(int color, CardView... cards) {
        for (CardView card : cards) {
            animateColor(card, card.getCardBackgroundColor().getDefaultColor(), color);
        }
    }

    /**
     * Turns the background of the cards to the given colour value.
     */
    public static void applyAllBackgrounds(int color, CardView... cards) {
        applyAllTint(color, cards);
    }

    /**
     * As applyAllTexts.
     */
    public static void tintText(int color, TextView... views) {
        applyAllTexts(color, views);
    }

    /**
     * As applyAllViews.
     */
    public static void applyAllColors(int color, View... views) {
        applyAllViews(color, views);
    }

    /**
     * As applyAllTint.
     */
    public static void tintCard(int color, CardView... cards) {
        applyAllTint(color, cards);
    }

    /**
     * Turns both cards and the panel background to the given colour value.
     */
    public static void tintBackground(int color, CardView card, CardView artworkCard, GradientDrawable background) {
        applyAllTint(color, card, artworkCard);
        tintGradient(background, color);
    }

    /**
     * Moves the background from sharedColor to the given colour value in 300 ms.
     */
    public static void tintGradient(final GradientDrawable background, int color) {
        ValueAnimator animator = ValueAnimator.ofArgb(sharedColor, color);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                background.setColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private static int lastColor(View view, int fallback) {
        Integer color = appliedColors.get(view);
        return color != null ? color : fallback;
    }

    /**
     * Moves the view's colour from one colour value to the other in 300 ms: the text colour of a
     * TextView, the tint of an ImageView, the card colour of a CardView.
     */
    private static void animateColor(final View view, int from, int to) {
        appliedColors.put(view, to);
        ValueAnimator animator = ValueAnimator.ofArgb(from, to);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(value);
                } else if (view instanceof ImageView) {
                    ((ImageView) view).setColorFilter(value);
                } else if (view instanceof CardView) {
                    ((CardView) view).setCardBackgroundColor(value);
                }
            }
        });
        animator.start();
    }

    /**
     * Registers a video card's download listener, which hears about the download of its video
     * (DownloadJob.Listener.getUrl names it); a listener registered twice is kept once.
     */
    public final void addDownloadListener(DownloadJob.Listener listener) {
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
    }

    public final void removeDownloadListener(DownloadJob.Listener listener) {
        downloadListeners.remove(listener);
    }

    /**
     * A download's notification with its cover (ThumbnailTask): queued.
     */
    public static void showPendingDownload(video.download.VideoTaskItem item, Bitmap cover, MainActivity activity) {
        showDownloadNotification(item, cover, activity, activity.getString(R.string.download_queued), false);
    }

    public static void showCompletedDownload(video.download.VideoTaskItem item, Bitmap cover, MainActivity activity) {
        showDownloadNotification(item, cover, activity, activity.getString(R.string.downloads_header_finished), false);
    }

    public static void showActiveDownload(video.download.VideoTaskItem item, Bitmap cover, MainActivity activity) {
        showDownloadNotification(item, cover, activity, (int) item.getPercent() + "%", true);
    }

    /**
     * Posts on the download service's channel under the item's url; a running download shows its
     * percent as progress. cover may be null.
     */
    public static void showDownloadNotification(video.download.VideoTaskItem item, Bitmap cover, MainActivity activity, String text, boolean running) {
        androidx.core.app.NotificationManagerCompat manager = androidx.core.app.NotificationManagerCompat.from(activity);
        manager.createNotificationChannel(new androidx.core.app.NotificationChannelCompat.Builder(com.easy.app.ui.Service1.CHANNEL_ID, androidx.core.app.NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(activity.getString(R.string.downloads_title))
                .build());
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(activity, com.easy.app.ui.Service1.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_tile_download)
                .setContentTitle(item.getTitle())
                .setContentText(text)
                .setLargeIcon(cover)
                .setOnlyAlertOnce(true)
                .setOngoing(running)
                .setAutoCancel(!running);
        if (running) {
            builder.setProgress(100, (int) item.getPercent(), false);
        }
        manager.notify(String.valueOf(item.getUrl()).hashCode(), builder.build());
    }

    /**
     * The search URLs the home feed has learned, one slot per feed source (FeedView.sourceIndex).
     */
    public static final String[] searchUrls = {"", "", "", "", "", ""};

    /**
     * Redraws the screen after FeedView stored a new search URL.
     */
    public final void refreshSearchUrls() {
        refreshViews();
    }

    /**
     * Stops the in-app player and clears the track the player panel shows.
     */
    public final void resetPlayback() {
        if (player != null) {
            player.stopPlayback();
        }
        updateNowPlaying(null);
    }

    /**
     * The choice dialog has closed: a running wait timer stops and the progress dialog goes.
     */
    public final void onDialogClosed() {
        if (dialogTimer != null) {
            dialogTimer.cancel();
            dialogTimer = null;
        }
        setLoading(false);
    }

    /**
     * Loads the home feed's first page after the choice dialog; the flag goes to the home router.
     */
    public final void loadContent(boolean flag) {
        getNavigator().router.openRecommended(flag);
    }

    /**
     * Shows or hides the progress dialog.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            progressDialog.show();
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Redraws the tab pager, with the home feed, after the home loader changed it.
     */
    public final void refreshHome() {
        getMainLayout().requestLayout();
        getMainLayout().invalidate();
    }

    /**
     * Redraws the top panel above the feed.
     */
    public final void updateHeader() {
        if (topPanel != null) {
            topPanel.requestLayout();
            topPanel.invalidate();
        }
    }

    /**
     * Reads the subscribed videos again for the subscriptions page of the home feed, off the UI
     * thread, and hands them to the callback there.
     */
    public static void loadFullVideoStreams(StreamCallback callback) {
        loadStoredStreams(App.componentHolder.getComponent().getQueue().getIds(), callback);
    }

    /**
     * Reads the watched videos again for the history page of the home feed, off the UI thread,
     * and hands them to the callback there.
     */
    public static void loadRelatedStreams(StreamCallback callback) {
        loadStoredStreams(App.getAppComponent().getQueue().getIds(), callback);
    }

    /**
     * The stored tracks with these ids as feed entries (findTrackById), in the order of the ids.
     */
    private static void loadStoredStreams(final List ids, final StreamCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<StreamItem> items = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    items.add(findTrackById((String) ids.get(i)));
                }
                callback.onStreamsLoaded(items);
            }
        }).start();
    }

    /**
     * Receives the feed entries loadFullVideoStreams and loadRelatedStreams read.
     */
    public interface StreamCallback {
        void onStreamsLoaded(List list);
    }

    /**
     * State of the user's session that screens observe.
     */
    public static final class SessionController {
        /**
         * Set to false when a search key was added to the favourites, whose list is then out of
         * date.
         */
        public final androidx.lifecycle.MutableLiveData<Boolean> favoritesRefresher = new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * Sends a query through the top bar's search field, as if it were typed there and sent.
     */
    public final class SearchHandler {
        /**
         * The source is recorded first; without showKeyboard the keyboard is hidden again.
         */
        public final void search(String query, boolean showKeyboard, String source) {
            app.ui.AppSettings.getInstance().appendSource(source);
            openSearch();
            EditText searchInput = (EditText) findViewById(R.id.search_field);
            searchInput.setText(query);
            if (!showKeyboard) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
            searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        }
    }

    /**
     * What runs once the permissions runWithPermissions checks are granted.
     */
    public interface ActionCallback {
        void onAction();
    }

    /**
     * The app state a player panel is attached in.
     */
    public enum PlayerState2 {
        ON_BOARDING
    }

    /**
     * Views of R.layout.activity_main.
     */
    public static final class Binding {
        public final FrameLayout root;
        public final Content content;
        public final View tutorialView;

        public Binding(FrameLayout root, Content content, View tutorialView) {
            this.root = root;
            this.content = content;
            this.tutorialView = tutorialView;
        }

        public static Binding bind(View rootView) {
            View contentView = rootView.findViewById(R.id.main_content);
            View tutorialView = rootView.findViewById(R.id.tutorial_view);
            if (contentView == null || tutorialView == null) {
                int id = contentView == null ? R.id.main_content : R.id.tutorial_view;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            return new Binding((FrameLayout) rootView, Content.bind(contentView), tutorialView);
        }

        /**
         * Views of R.layout.content_main.
         */
        public static final class Content {
            public final FrameLayout root;
            public final View overlay;

            public Content(FrameLayout root, View overlay) {
                this.root = root;
                this.overlay = overlay;
            }

            public static Content bind(View rootView) {
                View overlay = rootView.findViewById(R.id.main_overlay);
                if (overlay == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.main_overlay)));
                }
                return new Content((FrameLayout) rootView, overlay);
            }
        }
    }
}
