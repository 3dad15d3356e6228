/*
 * Hosts the video player page as a frame layout: it inflates or adopts a layout, wires buttons,
 * gestures and the related-videos list, and pushes playback state into labels, the seek bar and
 * the progress bar. loadVideo is the main entry point. It stores the playlist in a new
 * PlaybackProgressListener, starts playback, opens the sliding panel and starts FetchVideosTask.
 * That task fills the related list and then chains into LoadDetailsTask, which reads shared
 * BrowseFeed nodes into the view's public fields for bindVideoInfo to show. ThemeListener receives
 * the presenter's callbacks and applies colours, titles and track changes to the owner's views.
 * initViews must have run before anything else, because every widget field is null until then.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.stream.BrowseFeed;
import app.feed2.ShareUtils;
import app.feed2.VideoItemView;
import androidx.core.content.ContextCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.errors.ResponseException;
import app.feed.FeedPayload;
import app.feed.NamedFlag;
import app.json.Cookie2;
import app.json.JsonArray;
import app.json.Cookie2Encoder;
import app.net.Services;
import app.media.DurationParser;
import app.parser.RequestBodies;
import app.net.PageResult;
import app.net.RequestBuilder;
import app.strings.StringDecoder;
import helpers.Helpers;
import app.storyboard.TypedText;
import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.CryptoUtil;
import kotlin.jvm.internal.Intrinsics;
import app.ui.PlaybackPresenter;
import app.ui.PlayerViewListener;
import app.ui.HistoryStore;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.TimeFormatter;
import app.ui.TrackItem;
import app.ui.VisibilityMapper;
import com.bumptech.glide.Glide;

/**
 * Most view fields are public and are read and written directly by the nested listener and task
 * classes, each of which keeps this view as its owner.
 */
@SuppressWarnings("rawtypes")
public class VideoPlayerView2 extends FrameLayout {
    /**
     * Shared ActivityUtils instance used to check that the hosting activity is still alive before
     * a Glide image load; the null argument goes to the marker constructor, which delegates to the
     * no-argument one.
     */
    public static final ActivityUtils DEFAULT_UTILS = new ActivityUtils(null);
    public LinearLayout infoContainer;
    public AppCompatTextView channelTitleView;
    public ScaleGestureDetector scaleDetector;
    public AppCompatTextView channelInfoView;
    public AppCompatTextView channelStatsView;
    public AppCompatTextView channelInfoLabel;
    public AppCompatTextView channelNameLabel;
    /**
     * Pinch zoom factor, multiplied by ScaleListener on each scale step and clamped to the range
     * 0.1 to 5.
     */
    public float zoomScale;
    public AppCompatTextView channelStatsLabel;
    public FrameLayout overlayContainer;
    public ShapeableImageView articleImageView;
    public PlayerActivityPlayerView playerView;
    public CardView artworkCard;
    public FrameLayout playerContainer;
    public LinearLayout infoRow;
    public AppCompatImageButton shuffleButton;
    public RelativeLayout queueRow;
    public AppCompatImageButton audioOnlyButton;
    public LinearLayout extraInfoRow;
    public AppCompatImageButton castButton;
    public AppCompatImageView headerIcon;
    public AppCompatImageButton downloadButton;
    public AppCompatImageView headerIconSecondary;
    public ImageView copyLinkButton;
    public AppCompatTextView nextTitleView;
    public ImageView moreButton;
    public AppCompatTextView primaryTitle;
    public TextView primaryLabel;
    public TextView channelLabel;
    /**
     * Position in playlistListener.items of the video treated as current; loadVideo sets it,
     * playNext and playPrevious clamp it to the list bounds, and onTrackCompleted may advance it.
     */
    public int currentIndex;
    public AppCompatTextView durationLabel;
    /**
     * Last play state read by updatePlayButton: 1 selects the pause icons, 2 the play icon, and
     * any other value the replay icon; onTrackCompleted auto-advances only when it is 0.
     */
    public int playState;
    public AppCompatTextView channelView;
    public AppCompatTextView statusView;
    public AppCompatTextView titleLabel;
    /**
     * Last icon or theme colour stored by ThemeListener; bindVideoInfo tints the badge icon with
     * it.
     */
    public int accentColor;
    public AppCompatTextView extraText;
    /**
     * Wall-clock milliseconds of the last LoadMoreTask request that passed the five-second
     * throttle.
     */
    public long lastFetchTime;
    /**
     * Continuation URL from the last related-list fetch; LoadMoreTask copies it when constructed
     * and replaces it only when a page returns a non-null one.
     */
    public String relatedNextUrl;
    /**
     * Request payload for the next page of related items, built by buildPlaybackDataFromRoot in
     * LoadDetailsTask or the LoadMoreTask constructor; LoadMoreTask requests nothing while it is
     * null.
     */
    public FeedPayload currentArticle;
    public View rootView;
    public AppCompatTextView timeView;
    public CardView cardView;
    public RelativeLayout bottomPanel;
    public ProgressBar progressBar;
    public ImageView badgeIconView;
    public RecyclerView relatedList;
    public ImageView avatarView;
    public CustomSeekBar seekBar;
    public AppCompatImageView fullscreenButton;
    public PlaybackPresenter playerController;
    public ImageView playButton;
    /**
     * Item for the playing track, set by ThemeListener.onTrackChanged; LoadDetailsTask writes the
     * fetched author, tag and genre back into it, and the favourite, source and download actions
     * read it.
     */
    public MediaItem2 currentItem;
    public ImageView closeButton;
    public RecyclerView placeholderList;
    public TextView favoriteLabel;
    public ProgressBar loadingBar;
    public ImageView playPauseIcon;
    public HomeFeedAdapter adapter;
    public View titleTouchArea;
    /**
     * Created fresh by every loadVideo call; its items list is what next, previous, auto-advance
     * and the queue buttons work on, so those paths depend on loadVideo having run.
     */
    public PlaybackProgressListener playlistListener;
    public View channelTouchArea;
    /**
     * This field and the other strings below (title, badge, statusText, channelTitle, avatarUrl,
     * durationText, videoUrl, channelInfo, channelAvatarUrl, channelStats) are written by
     * LoadDetailsTask on its background thread and read by bindVideoInfo on the main thread; a
     * null value is skipped when binding.
     */
    public String channelName;
    public LinearLayout detailsContainer;
    public String channelInfo;
    /**
     * Posted on the seek bar by scheduleHudHide to hide the HUD; setHudVisibility(false) removes
     * any pending post.
     */
    public Runnable hideHudRunnable;
    public String channelAvatarUrl;
    /**
     * Current HUD state; setHudVisibility touches the controls only when the requested state
     * differs from it.
     */
    public boolean hudShowing;
    public String channelStats;
    public ImageView previousButton;
    public String badge;
    public ImageView leftTapArea;
    public String title;
    public ImageView rightTapArea;
    public TypedText videoInfoTrack;
    public ImageView nextButton;
    public String channelTitle;
    public View hudTouchArea;
    public String videoUrl;
    public View hudDivider;
    public String avatarUrl;
    public GestureDetector leftGestureDetector;
    /**
     * Holds a shortened count rather than a time: LoadDetailsTask stores either a text prefix or a
     * formatCount result here, and toggleFavorite expands it back into a number.
     */
    public String durationText;
    public GestureDetector rightGestureDetector;
    public String statusText;
    public ProgressBar relatedLoadingBar;
    public String publishDate;
    public LinearLayout headerContainer;
    public List itemList = new ArrayList();
    public boolean hudVisible = false;
    /**
     * True after an upward or zero scroll of the related list; the next downward scroll hides
     * bottomPanel and clears it.
     */
    public boolean listAtTop = false;
    /**
     * Supplied by the constructor and may be null; most handlers check it before changing the
     * panel state.
     */
    public SlidingUpPanelLayout slidingPanelLayout;
    public Context appContext;

    /**
     * Keeps the panel and context, then builds the widgets only when view is null by inflating the
     * page layout into this frame. With a non-null view nothing is built here, and the caller must
     * call initViews(view) before any other method, since every widget field stays null until
     * then.
     */
    public VideoPlayerView2(Context context, AttributeSet attrs, int defStyleAttr, SlidingUpPanelLayout slidingUpPanelLayout, View view) {
        super(context, attrs, defStyleAttr);
        this.slidingPanelLayout = slidingUpPanelLayout;
        this.appContext = context;
        if (view == null) {
            initViews(null);
        }
    }

    /**
     * Rounds d to i decimal places by scaling with 10^i, rounding to the nearest long and dividing
     * back: roundTo(1234.567, 2) gives 123456.7, then 123457, then 1234.57. A negative i throws
     * IllegalArgumentException.
     */
    public static double roundTo(double d, int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        long pow = (long) Math.pow(10.0d, (double) i);
        return ((double) Math.round(d * ((double) pow))) / ((double) pow);
    }

    /**
     * Shortens a count by magnitude: below 1000 the value is printed as is, below a million it is
     * divided by 1000, below a billion by a million, and otherwise by a billion. Each result is
     * rounded to two places by roundTo, passed through a fixed replace and given a fixed suffix.
     * For example, 15300 falls in the second band: 15300 / 1000 = 15.3, and "15.3" is then
     * replaced and suffixed. toggleFavorite uses the same three multipliers to expand the text
     * again.
     */
    public static final String formatCount(double d) {
        if (d < 1000.0d) {
            return Double.toString(d).replace(StringDecoder.get(-1257643182001784L), StringDecoder.get(-1257656066903672L));
        }
        if (d < 1000000.0d) {
            Object valueOf = String.valueOf(roundTo(d / 1000.0d, 2));
            valueOf = ((String) valueOf).replace(StringDecoder.get(-1257660361870968L), StringDecoder.get(-1257673246772856L));
            return valueOf + StringDecoder.get(-1257677541740152L);
        }
        if (d < 1.0E9d) {
            Object valueOf = String.valueOf(roundTo(d / 1000000.0d, 2));
            valueOf = ((String) valueOf).replace(StringDecoder.get(-1257686131674744L), StringDecoder.get(-1257699016576632L));
            return valueOf + StringDecoder.get(-1257703311543928L);
        }
        Object valueOf = String.valueOf(roundTo(d / 1.0E9d, 2));
        valueOf = ((String) valueOf).replace(StringDecoder.get(-1257711901478520L), StringDecoder.get(-1257724786380408L));
        return valueOf + StringDecoder.get(-1257729081347704L);
    }

    /**
     * Static bridge used by the favourite label's click listener to call toggleFavorite.
     */
    public static void runToggleFavorite(VideoPlayerView2 vp2) {
        vp2.toggleFavorite();
    }

    /**
     * Static bridge used by the HUD touch listener to call showHud.
     */
    public static void showHud(VideoPlayerView2 vp2, boolean z) {
        vp2.showHud(z);
    }

    /**
     * Builds the request payload for a continuation page from one JSON node. It takes the endpoint
     * URL from a nested object, builds a NamedFlag message from a description string and an
     * enabled flag, adds an optional label, and, when str is non-null, adds the continuation URL
     * as an extra. The required reads are not guarded here, so callers rely on the node having
     * this shape.
     */
    public static FeedPayload buildPlaybackData(Cookie2 config, String str) {
        FeedPayload canvasCookie = new FeedPayload();
        NamedFlag.Builder builder = new NamedFlag.Builder();
        canvasCookie.setEndpointUrl(config.getObject(StringDecoder.get(-1257029001678456L)).getString(StringDecoder.get(-1257114901024376L)));
        Cookie2 canvasCookieRoot = config.getObject(StringDecoder.get(-1257140670828152L)).getObject(StringDecoder.get(-1257209390304888L));
        canvasCookie.setMessage(builder.setDescription(canvasCookieRoot.getString(StringDecoder.get(-1257290994683512L))).setEnabled(canvasCookieRoot.getBoolean(StringDecoder.get(-1257321059454584L))).build());
        // The label is set only when its key exists; the LoadMoreTask constructor compares it
        // later to decide whether to rebuild the payload.
        if (config.has(StringDecoder.get(-1257359714160248L))) {
            canvasCookie.setLabel(config.getString(StringDecoder.get(-1257445613506168L)));
        }
        // A null continuation URL leaves the extra out instead of storing a null value.
        if (str != null) {
            canvasCookie.putExtra(StringDecoder.get(-1257531512852088L), str);
        }
        return canvasCookie;
    }

    /**
     * Unwraps one level of the continuation root before building; both LoadDetailsTask and
     * LoadMoreTask pass BrowseFeed.continuation here.
     */
    public static FeedPayload buildPlaybackDataFromRoot(Cookie2 jsonObject, String contUrl) {
        return buildPlaybackData(jsonObject.getObject(StringDecoder.get(-1256938807365240L)), contUrl);
    }

    /**
     * Default-argument bridge: bit 0 of the mask i replaces j with 3300 ms, so
     * scheduleHudHideDefault(this, 0L, 1, null) hides the HUD after 3.3 s; obj is ignored.
     */
    public static void scheduleHudHideDefault(VideoPlayerView2 vp2, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 3300L;
        }
        vp2.scheduleHudHide(j);
    }

    /**
     * Reads the player view's state, then in audio mode overrides it from the shared Player2: 1
     * when it is playing, 2 when it is null or not playing. The card button shows pause for 1,
     * play for 2 and replay otherwise, while the HUD icon shows pause only for 1. onTrackCompleted
     * calls this first, so playState is current before it decides whether to advance.
     */
    public void updatePlayButton() {
        this.playState = playerView.playerView.getPlayState();
        if (App.audioMode) {
            playback.Player2 player = MainActivity.controllerHolder.player;
            int state;
            if (player == null || !player.isPlayingNow()) {
                state = 2;
            } else {
                state = 1;
            }
            this.playState = state;
        }
        this.playButton.setImageResource(this.playState == 1 ? R.drawable.ic_pause_24 : this.playState == 2 ? R.drawable.ic_play_24 : R.drawable.ic_replay);
        this.playPauseIcon.setImageResource(this.playState == 1 ? R.drawable.ic_pause_filled : R.drawable.ic_play_filled);
    }

    /**
     * Copies the fields filled by LoadDetailsTask into the views, on the main thread. Each field
     * is applied only when non-null, so values from an earlier load stay when a later load finds
     * nothing. Status and channel text are written only while their views are empty, so a later
     * bind does not replace them.
     */
    public void bindVideoInfo() {
        String str = this.title;
        if (str != null) {
            this.titleLabel.setText(str);
        }
        String duration = this.durationText;
        if (duration != null) {
            this.durationLabel.setVisibility(View.VISIBLE);
            // An empty duration string is swapped for a fixed fallback string instead of leaving
            // the label blank.
            this.durationLabel.setText(TextUtils.isEmpty(duration) ? StringDecoder.get(-1257578757492344L) : duration);
        }
        CharSequence text = this.statusView.getText();
        // Status text fills the status view only while it is empty.
        if (this.statusText != null && TextUtils.isEmpty(text)) {
            String status = this.statusText;
            this.statusView.setText(TextUtils.isEmpty(status) ? StringDecoder.get(-1257583052459640L) : status);
        }
        // The badge goes after any existing status text with a fixed separator, or after a fixed
        // prefix when the status is empty; the badge icon takes the current accentColor.
        if (this.badge != null) {
            CharSequence current = this.statusView.getText();
            String prefix = TextUtils.isEmpty(current) ? StringDecoder.get(-1257587347426936L) : current + StringDecoder.get(-1257591642394232L);
            this.statusView.setText(prefix + this.badge);
            this.badgeIconView.setColorFilter(this.accentColor);
        }
        // The author and avatar are set only while the channel view is empty, since
        // ThemeListener.onTrackChanged also writes that view; the avatar load is skipped for a
        // finishing or destroyed activity, which Glide rejects.
        if (TextUtils.isEmpty(this.channelView.getText())) {
            String author = this.channelTitle;
            this.channelView.setText(!TextUtils.isEmpty(author) ? author : StringDecoder.get(-1257608822263416L));
            this.channelLabel.setText(TextUtils.isEmpty(author) ? StringDecoder.get(-1257613117230712L) : author);
            if (DEFAULT_UTILS.isAlive(getContext()) && !TextUtils.isEmpty(this.avatarUrl)) {
                Glide.with(getContext()).load(this.avatarUrl).centerCrop().into(this.avatarView);
            }
        }
        String stats = this.channelStats;
        if (stats != null) {
            this.channelStatsLabel.setText(stats);
        }
        String name = this.channelName;
        if (name != null) {
            this.channelNameLabel.setText(name);
        }
        if (this.channelAvatarUrl != null) {
            Glide.with(getContext()).load(this.channelAvatarUrl).centerCrop().into(this.articleImageView);
        }
        String info = this.channelInfo;
        if (info != null) {
            this.channelInfoLabel.setText(info);
        }
    }

    /**
     * Starts a LoadDetailsTask; a non-null nextUrl, together with a stored continuation, rebuilds
     * currentArticle, and useCache makes the task first pull the sidebar, header and player nodes
     * cached for the current item. FetchVideosTask calls this with false after every related
     * fetch.
     */
    public void loadDetails(String nextUrl, boolean useCache) {
        new LoadDetailsTask(this, nextUrl, useCache).execute();
    }

    /**
     * Shows the HUD and schedules its hide after 4800 ms when z is true, or after the 3300 ms
     * default otherwise; each call replaces any pending hide, because scheduleHudHide removes the
     * runnable before posting.
     */
    public final void showHud(boolean z) {
        setHudVisibility(true);
        if (z) {
            scheduleHudHide(4800L);
        } else {
            scheduleHudHideDefault(this, 0L, 1, null);
        }
    }

    /**
     * Replaces the player core's items with a one-element list holding this item, then sets the
     * favourite label according to whether the item store holds its title: the already-in text
     * when present, the added text otherwise. When present it also asks the controller to sync.
     * toggleFavorite calls this right after adding or removing the id, so after an add the label
     * reads the already-in text. Failures are only printed, and the label keeps its old text.
     */
    public void updateFavoriteButton(MediaItem3 mediaItem) {
        try {
            List arrayList = new ArrayList();
            arrayList.add(mediaItem);
            AppContainer2.getInstance().getPlayerCore().setItems(arrayList);
            boolean z = AppContainer2.getInstance().getItemStore().containsId(mediaItem.getTitle());
            String string;
            if (z) {
                string = MainActivity.controllerHolder.getString(R.string.already_in_favourites);
            } else {
                string = MainActivity.controllerHolder.getString(R.string.added_to_favourites);
            }
            if (z) {
                ((PlayerController3) App.serviceHolder.get().getAudioFocus()).requestSync();
            }
            favoriteLabel.setText(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows App.audioMode: audio mode hides both the player view and the HUD touch area, and
     * video mode shows both; loadVideo and initViews call this.
     */
    public void updateVideoVisibility() {
        if (App.audioMode) {
            hudTouchArea.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.VISIBLE);
            hudTouchArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a loaded page to the adapter's current list in place and resubmits it, passing the
     * size before the append as the last argument. For example, 10 shown items plus 5 new gives i
     * = 10 and a list of 15. The related loading bar, shown by the scroll listener before
     * LoadMoreTask ran, is then hidden on the active activity.
     */
    public void appendItems(List items) {
        List currentList = (List) this.adapter.currentItems();
        int i = currentList.size();
        currentList.addAll(items);
        HomeFeedAdapter.submitWithRange(this.adapter, currentList, 0, 2, (RecyclerView) null, true, i);
        App.runOnActiveActivity(new Runnable() {
            @Override
            public void run() {
                VideoPlayerView2.this.relatedLoadingBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts a FetchVideosTask for url; its completion fills the related list and chains into
     * loadDetails.
     */
    public void loadVideos(String url) {
        new FetchVideosTask(this, url).execute();
    }

    /**
     * Inflates the page layout into this frame when view is null, or adds the given view as a
     * child, then looks up every widget and attaches the listeners. View.inflate with this as root
     * returns the frame itself, so rootView is either this frame or the supplied child, and
     * findViewByIdInRoot searches that. The order matters: playerView is bound before its
     * listeners are set, and hudTouchArea and playerView exist before the final
     * updateVideoVisibility call.
     */
    public void initViews(View view) {
        this.rootView = view == null ? View.inflate(appContext, R.layout.view_video_page, this) : view;
        if (view != null) {
            addView(view);
        }
        headerContainer = (LinearLayout) findViewById(R.id.player_header);
        cardView = (CardView) findViewByIdInRoot(R.id.player_card);
        shuffleButton = (AppCompatImageButton) findViewById(R.id.player_shuffle);
        titleTouchArea = findViewById(R.id.player_title_area);
        channelTouchArea = findViewById(R.id.player_channel_area);
        artworkCard = (CardView) findViewById(R.id.player_artwork_card);
        artworkCard.setRadius(App.dpToPx(8));
        infoRow = (LinearLayout) findViewById(R.id.player_info_row);
        // Tapping the info row asks the main activity to open its info panel for this view.
        infoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.controllerHolder.openInfoPanel(VideoPlayerView2.this);
            }
        });
        headerIcon = (AppCompatImageView) findViewById(R.id.player_header_icon);
        headerIconSecondary = (AppCompatImageView) findViewById(R.id.player_header_icon_secondary);
        nextTitleView = (AppCompatTextView) findViewById(R.id.player_next_title);
        infoContainer = (LinearLayout) findViewById(R.id.player_channel_container);
        channelTitleView = (AppCompatTextView) findViewById(R.id.player_channel_name);
        extraInfoRow = (LinearLayout) findViewById(R.id.player_extra_row);
        channelInfoView = (AppCompatTextView) findViewById(R.id.player_channel_info);
        detailsContainer = (LinearLayout) findViewById(R.id.player_details);
        channelStatsView = (AppCompatTextView) findViewById(R.id.player_channel_stats);
        queueRow = (RelativeLayout) findViewById(R.id.player_queue_row);
        // Hides both banners, sends the main activity an action made of a fixed prefix and the
        // controller's current title, then anchors the sliding panel. Any failure is recorded to
        // Crashlytics with a fixed message instead of escaping the click.
        queueRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MainActivity.controllerHolder.mainBanner.setVisibility(View.GONE);
                    MainActivity.controllerHolder.secondaryBanner.setVisibility(View.GONE);
                    String str = ((PlayerController3) App.serviceHolder.get().getAudioFocus()).facade.getTitle();
                    MainActivity.controllerHolder.handleAction(StringDecoder.get(-1253069041831544L) + str);
                    VideoPlayerView2.this.slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(StringDecoder.get(-1253202185817720L), e));
                }
            }
        });
        // Runs the same steps as the queue row click, with its own action prefix and error
        // message.
        infoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MainActivity.controllerHolder.mainBanner.setVisibility(View.GONE);
                    MainActivity.controllerHolder.mainBanner.setVisibility(View.GONE);
                    String str = ((PlayerController3) App.serviceHolder.get().getAudioFocus()).facade.getTitle();
                    MainActivity.controllerHolder.handleAction(StringDecoder.get(-1253236545556088L) + str);
                    VideoPlayerView2.this.slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(StringDecoder.get(-1253369689542264L), e));
                }
            }
        });
        channelInfoLabel = (AppCompatTextView) findViewById(R.id.player_channel_info);
        channelNameLabel = (AppCompatTextView) findViewById(R.id.player_channel_name);
        articleImageView = (ShapeableImageView) findViewById(R.id.player_channel_avatar);
        channelStatsLabel = (AppCompatTextView) findViewById(R.id.player_channel_stats);
        relatedLoadingBar = (ProgressBar) findViewById(R.id.player_related_loading);
        // Shared by the title and channel areas. It builds a MediaItem3 from the text after the
        // last occurrence of a fixed separator in currentItem.genre, plus the item's author and
        // tag and a zero count, opens it as a source on the home view and refreshes the main
        // views. When the separator is absent, lastIndexOf gives -1 and the whole genre string is
        // kept.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppSettings settings = AppSettings.getInstance();
                    // Each click handler first passes its own fixed tag to
                    // AppSettings.appendSource before doing its work.
                    settings.appendSource(StringDecoder.get(-1252493516213880L));
                    try {
                        String url = VideoPlayerView2.this.currentItem.genre;
                        MediaItem2 item = VideoPlayerView2.this.currentItem;
                        MediaItem3 gi = new MediaItem3(url.substring(url.lastIndexOf(StringDecoder.get(-1252523580984952L)) + 1), item.author, item.tag, Long.valueOf(0L), 0L);
                        ((MainView) MainActivity.controllerHolder.getMainLayout()).homeView.openSource(gi);
                        MainActivity.controllerHolder.refreshViews();
                    } catch (Exception e) {
                        CryptoUtil.reportError(StringDecoder.get(-1252532170919544L), e);
                    }
                } catch (Exception e) {
                }
            }
        };
        this.channelTouchArea.setOnClickListener(onClickListener);
        this.titleTouchArea.setOnClickListener(onClickListener);
        audioOnlyButton = (AppCompatImageButton) findViewById(R.id.player_audio_only);
        playPauseIcon = (ImageView) findViewById(R.id.player_play_pause_icon);
        // The audio-only button switches modes with switchPlayer set, so the stored video-mode
        // flag is cleared as well.
        this.audioOnlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayerView2.this.setAudioOnly(true);
            }
        });
        castButton = (AppCompatImageButton) findViewById(R.id.player_cast);
        // On API 26 and later it tries to start foreground playback, and if that throws an
        // Exception or Error it falls back to showing the default queue with the current playlist;
        // on older versions it shows the queue directly. Outer failures, such as a missing
        // playlistListener, are reported with a fixed message.
        castButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings settings = AppSettings.getInstance();
                settings.appendSource(StringDecoder.get(-1252549350788728L));
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            MainActivity.controllerHolder.startForegroundPlayback();
                        } catch (Exception | Error e) {
                            PlayerController3 controller = (PlayerController3) App.serviceHolder.get().getAudioFocus();
                            controller.showDefaultQueue(VideoPlayerView2.this.playlistListener.items);
                        }
                    } else {
                        PlayerController3 controller = (PlayerController3) App.serviceHolder.get().getAudioFocus();
                        controller.showDefaultQueue(VideoPlayerView2.this.playlistListener.items);
                    }
                } catch (Exception e2) {
                    CryptoUtil.reportError(StringDecoder.get(-1252579415559800L), e2);
                }
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.player_progress);
        // SRC_IN keeps the drawable's shape and replaces its pixels with the configured progress
        // colour.
        progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this.appContext, R.color.player_progress_color), PorterDuff.Mode.SRC_IN);
        this.downloadButton = (AppCompatImageButton) findViewById(R.id.player_download);
        // Shows the tutorial, then sends the main activity an action made of a fixed prefix and
        // the current item's media id; failures here are only printed.
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings settings = AppSettings.getInstance();
                settings.appendSource(StringDecoder.get(-1252596595428984L));
                try {
                    App.showTutorial();
                    MainActivity.controllerHolder.handleAction(StringDecoder.get(-1252626660200056L) + VideoPlayerView2.this.currentItem.getMediaId());
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        CryptoUtil.reportError(StringDecoder.get(-1252759804186232L), e2);
                    }
                }
            }
        });
        // Runs after a scheduleHudHide delay and hides the HUD through setHudVisibility, which
        // also clears any other pending hide.
        hideHudRunnable = new Runnable() {
            @Override
            public void run() {
                VideoPlayerView2.this.setHudVisibility(false);
            }
        };
        hudDivider = findViewById(R.id.player_hud_divider);
        // Clips the info container's children to its background outline, the GradientDrawable that
        // ThemeListener recolours.
        this.infoContainer.setClipToOutline(true);
        this.favoriteLabel = (TextView) findViewById(R.id.player_favorite);
        this.favoriteLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings settings = AppSettings.getInstance();
                settings.appendSource(StringDecoder.get(-1252781279022712L));
                try {
                    VideoPlayerView2.runToggleFavorite(VideoPlayerView2.this);
                } catch (Exception e) {
                    CryptoUtil.reportError(StringDecoder.get(-1252811343793784L), e);
                }
            }
        });
        playButton = (ImageView) findViewById(R.id.player_card_play);
        playButton.setOnClickListener(new PlayClickListener(this));
        closeButton = (ImageView) findViewById(R.id.player_card_close);
        closeButton.setOnClickListener(new CloseClickListener(this));
        this.copyLinkButton = (ImageView) findViewById(R.id.item_action_icon);
        // Copies the controller's current title to the clipboard through ShareUtils and confirms
        // with a short toast; failures are only printed.
        copyLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String str = ((PlayerController3) App.serviceHolder.get().getAudioFocus()).facade.getTitle();
                    ShareUtils.copyText(VideoPlayerView2.this.getContext(), str);
                    Toast.makeText(VideoPlayerView2.this.getContext(), StringDecoder.get(-1252832818630264L), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.moreButton = (ImageView) findViewById(R.id.player_more);
        primaryTitle = (AppCompatTextView) findViewById(R.id.player_title);
        durationLabel = (AppCompatTextView) findViewById(R.id.player_duration);
        channelView = (AppCompatTextView) findViewById(R.id.player_channel);
        statusView = (AppCompatTextView) findViewById(R.id.player_status);
        titleLabel = (AppCompatTextView) findViewById(R.id.item_duration);
        extraText = (AppCompatTextView) findViewById(R.id.player_extra_text);
        avatarView = (ImageView) findViewById(R.id.player_avatar);
        playerView = (PlayerActivityPlayerView) findViewById(R.id.player_activity_view);
        playerContainer = (FrameLayout) findViewById(R.id.player_container);
        // When the layout has no player view, one is created with the main activity as context and
        // added to the player container, so later code can rely on playerView being set.
        if (playerView == null) {
            playerView = new PlayerActivityPlayerView(MainActivity.controllerHolder);
            playerContainer.addView(playerView);
        }
        badgeIconView = (ImageView) findViewById(R.id.player_badge_icon);
        overlayContainer = (FrameLayout) findViewById(R.id.player_overlay);
        // Local listener class so the scale callback can update this view's zoomScale and request
        // a redraw.
        class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch zoom, clamped between 0.1x and 5x
                VideoPlayerView2.this.zoomScale *= detector.getScaleFactor();
                // For example, a factor of 1.2 on a scale of 4.5 gives 5.4, which clamps to 5,
                // while 0.5 on 0.15 gives 0.075, which clamps to 0.1.
                VideoPlayerView2.this.zoomScale = Math.max(0.1f, Math.min(VideoPlayerView2.this.zoomScale, 5.0f));
                VideoPlayerView2.this.invalidate();
                return true;
            }
        }
        this.scaleDetector = new ScaleGestureDetector(appContext, new ScaleListener());
        this.hudTouchArea = findViewById(R.id.player_hud_area);
        // HUD tap handler. In audio mode it does nothing past recording its tag. With a collapsed
        // panel, the tap expands the panel and records that it opened and whether playback was
        // running. With any other panel state, it shows the HUD with the 4.8 s hide when the
        // play/pause icon is hidden, or hides the controls at once when it is showing. Without a
        // panel it hides the HUD.
        View.OnClickListener toggleHud = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings settings = AppSettings.getInstance();
                settings.appendSource(StringDecoder.get(-1252914423008888L));
                // The return comes after appendSource, so audio-mode taps are still recorded.
                if (App.audioMode)
                    return;
                try {
                    SlidingUpPanelLayout layout = VideoPlayerView2.this.slidingPanelLayout;
                    if (layout != null && layout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        App.panelOpened = true;
                        App.wasPlaying = ((PlayerController3) App.serviceHolder.get().getAudioFocus()).facade.isPlaying();
                        VideoPlayerView2.this.slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    } else if (VideoPlayerView2.this.slidingPanelLayout != null) {
                        // The play/pause icon's visibility, rather than hudShowing, decides
                        // whether this tap shows or hides the controls.
                        if (VideoPlayerView2.this.playPauseIcon.getVisibility() != View.VISIBLE) {
                            if (App.audioMode) {
                                playback.Player2 player = MainActivity.controllerHolder.player;
                                if (player != null) {
                                    player.isPlayingNow();
                                }
                            } else {
                                VideoPlayerView2.this.playerView.playerView.getPlayState();
                            }
                            VideoPlayerView2.showHud(VideoPlayerView2.this, true);
                        } else {
                            // This branch hides the controls directly rather than through
                            // setHudVisibility; setting hudShowing to false first keeps a later
                            // setHudVisibility(true) from being skipped.
                            VideoPlayerView2.this.hudShowing = false;
                            int visibility = VisibilityMapper.INSTANCE.toVisibility(false);
                            VideoPlayerView2.this.playPauseIcon.setVisibility(visibility);
                            VideoPlayerView2.this.rightTapArea.setVisibility(visibility);
                            VideoPlayerView2.this.leftTapArea.setVisibility(visibility);
                            VideoPlayerView2.this.previousButton.setVisibility(visibility);
                            VideoPlayerView2.this.nextButton.setVisibility(visibility);
                            VideoPlayerView2.this.seekBar.setVisibility(visibility);
                            VideoPlayerView2.this.fullscreenButton.setVisibility(visibility);
                            VideoPlayerView2.this.timeView.setVisibility(visibility);
                            VideoPlayerView2.this.hudDivider.setVisibility(visibility);
                        }
                    } else {
                        VideoPlayerView2.this.setHudVisibility(false);
                    }
                } catch (Exception e) {
                    CryptoUtil.reportError(StringDecoder.get(-1252944487779960L), e);
                }
            }
        };
        loadingBar = (ProgressBar) findViewById(R.id.player_loading);
        new PlaylistAdapter2(createItemListener());
        this.hudTouchArea.setOnClickListener(toggleHud);
        previousButton = (ImageView) findViewById(R.id.player_previous);
        leftTapArea = (ImageView) findViewById(R.id.player_rewind_area);
        rightTapArea = (ImageView) findViewById(R.id.player_forward_area);
        nextButton = (ImageView) findViewById(R.id.player_next);
        // The double-tap areas get gesture detectors only when video mode is active at init time;
        // in audio mode they are hidden and both detectors stay null.
        if (!App.audioMode) {
            // A left double tap asks the controller to refresh and a right one to sync; onDown
            // returns true so the touch listener claims the gesture and the detector sees the
            // second tap.
            this.leftGestureDetector = new GestureDetector(this.appContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    e.getX();
                    e.getY();
                    ((PlayerController3) App.serviceHolder.get().getAudioFocus()).requestRefresh();
                    return true;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }
            });
            this.rightGestureDetector = new GestureDetector(this.appContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    e.getX();
                    e.getY();
                    ((PlayerController3) App.serviceHolder.get().getAudioFocus()).requestSync();
                    return true;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }
            });
            // Each tap area forwards raw touch events to its own detector, and the detector's
            // return value decides whether the area consumes them.
            leftTapArea.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return VideoPlayerView2.this.leftGestureDetector.onTouchEvent(event);
                }
            });
            rightTapArea.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return VideoPlayerView2.this.rightGestureDetector.onTouchEvent(event);
                }
            });
        } else {
            leftTapArea.setVisibility(View.GONE);
            rightTapArea.setVisibility(View.GONE);
        }
        // Adds the inner player, makes it clickable and gives it an empty stop listener before it
        // is bound to the shared PlayerControl instance.
        getPlayerView().addPlayerView(true);
        getPlayerView().setClickable(true);
        getPlayerView().setPlaybackEventListener(new PlayerActivityPlayerView.PlaybackEventListener() {
            @Override
            public void onStopped() {
            }
        });
        PlayerControl.PlayerControlProvider.HOLDER.getInstance().bindView(getPlayerView());
        this.fullscreenButton = (AppCompatImageView) findViewById(R.id.player_fullscreen);
        primaryLabel = (TextView) findViewByIdInRoot(R.id.player_card_title);
        timeView = (AppCompatTextView) findViewById(R.id.player_time);
        channelLabel = (TextView) findViewByIdInRoot(R.id.player_card_channel);
        relatedList = (RecyclerView) findViewByIdInRoot(R.id.player_related_list);
        bottomPanel = (RelativeLayout) findViewById(R.id.player_bottom_panel);
        // The panel hides only on the first downward scroll step after an upward or zero one; the
        // scroll-changed listener below shows it again once the list is back at its top.
        relatedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the bottom panel
                if (dy > 0) {
                    if (listAtTop) {
                        bottomPanel.setVisibility(View.GONE);
                        listAtTop = false;
                    }
                } else {
                    if (!listAtTop) {
                        listAtTop = true;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        relatedList.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // At the bottom of a long list: load the next page
                if (!relatedList.canScrollVertically(1)) {
                    // Loads more only when an item is current, more than eight items are shown,
                    // the list is visible and it can still scroll up, so a short list resting at
                    // both ends does not trigger paging. This fires on every scroll change at the
                    // bottom, and LoadMoreTask's five-second throttle limits the actual requests.
                    if (VideoPlayerView2.this.currentItem != null && VideoPlayerView2.this.adapter.getItemCount() > 8 && relatedList.getVisibility() == View.VISIBLE && relatedList.canScrollVertically(-1)) {
                        VideoPlayerView2.this.relatedLoadingBar.setVisibility(View.VISIBLE);
                        new LoadMoreTask(VideoPlayerView2.this, VideoPlayerView2.this.currentItem.getMediaId()).execute();
                    }
                }
                // Reaching the top shows bottomPanel again, undoing the hide from onScrolled.
                if (!relatedList.canScrollVertically(-1)) {
                    bottomPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        relatedList.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                relatedList.canScrollVertically(1);
                relatedList.canScrollVertically(-1);
            }
        });
        this.seekBar = (CustomSeekBar) findViewById(R.id.player_seek_bar);
        // createPlayerController needs the app's services; in the layout editor it returns a
        // presenter whose methods do nothing.
        this.playerController = createPlayerController();
        this.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings settings = AppSettings.getInstance();
                settings.appendSource(StringDecoder.get(-1252965962616440L));
                try {
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so a landscape screen
                    // requests portrait (1) and any other orientation requests landscape (0),
                    // using the ActivityInfo screen-orientation constants.
                    if (VideoPlayerView2.this.getResources().getConfiguration().orientation == 2) {
                        MainActivity.controllerHolder.setRequestedOrientation(1);
                    } else {
                        MainActivity.controllerHolder.setRequestedOrientation(0);
                    }
                } catch (Exception e) {
                    CryptoUtil.reportError(StringDecoder.get(-1252996027387512L), e);
                }
            }
        });
        this.seekBar.setOnSeekBarListener(createSeekBarListener());
        this.seekBar.setOnSeekBarListener(createSeekBarListener());
        this.playPauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppSettings settings = AppSettings.getInstance();
                    settings.appendSource(StringDecoder.get(-1253017502223992L));
                    VideoPlayerView2.this.playerController.togglePlayPause();
                } catch (Exception e) {
                    CryptoUtil.reportError(StringDecoder.get(-1253047566995064L), e);
                }
            }
        });
        this.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayerView2.this.playPrevious();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayerView2.this.playNext();
            }
        });
        // Every play-state change from the inner player goes to onTrackCompleted, which refreshes
        // the icons and may load the next entry.
        this.playerView.playerView.setPlayListener(new Player2.PlayListener() {
            @Override
            public void onPlayStateChanged() {
                VideoPlayerView2.this.onTrackCompleted();
            }
        });
        this.adapter = createAdapter(relatedList);
        // Layout manager for the related list that turns off auto-measure and catches exceptions
        // from a layout pass, printing them instead of letting them propagate.
        class SafeLayoutManager extends LinearLayoutManagerIMPL {
            SafeLayoutManager(Context ctx) {
                super(ctx);
            }

            @Override
            public boolean isAutoMeasureEnabled() {
                return false;
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        relatedList.setLayoutManager(new SafeLayoutManager(getContext()));
        relatedList.setAdapter(this.adapter);
        this.placeholderList = new RecyclerView(this.appContext);
        updateVideoVisibility();
    }

    /**
     * Exposes the related list as the scrollable child for the sliding panel.
     */
    public View getSlidingPanelScrollableView() {
        return this.relatedList;
    }

    /**
     * In audio mode the whole list goes to the main activity's queue, starting from its first
     * entry. Otherwise the player view loads the list, unless App.skipNextLoad is set, in which
     * case the flag is cleared and only this one load is skipped. The list must be non-empty;
     * loadVideo guarantees that.
     */
    public final void playVideoList(List list) {
        if (App.audioMode) {
            MainActivity.controllerHolder.playQueue((String) list.get(0), list);
            return;
        }
        // The skip flag is single use: clearing it here means the next call loads normally.
        if (App.skipNextLoad) {
            App.skipNextLoad = false;
        } else {
            getPlayerView().loadFirstVideo(list);
        }
    }

    /**
     * Main entry for starting a list. It refreshes video visibility, makes sure the list is
     * non-empty by falling back to the player's current id, and sets currentIndex. It then selects
     * the stored item for the first entry, toggles the loading bar and, unless skipRelated is set,
     * fetches related videos. Next it shares the list with App.pendingActions and a new
     * PlaybackProgressListener, starts playback, moves the panel, and finally hands the list to
     * the presenter.
     */
    public void loadVideo(String str, List list, boolean forcePlay, boolean skipRelated, boolean keepPanel) {
        updateVideoVisibility();
        HistoryStore repository = App.appComponent.getPlaybackState();
        if (list == null || list.isEmpty()) {
            list = new ArrayList();
            list.add(getPlayerView().getYoutubeId());
        }
        this.currentIndex = 0;
        // indexOf returns -1 for an id not in the list, and the max maps that to 0: "c" in [a, b,
        // c] gives 2, and "x" gives 0.
        if (str != null) {
            this.currentIndex = Math.max(0, list.indexOf(str));
        }
        // The stored-item lookup and the related fetch always use the first entry, whatever
        // position str selected.
        String str2 = (String) list.get(0);
        MediaItem2 gi = repository.findByName(str2);
        if (gi != null) {
            onItemSelected(gi);
        }
        if (!skipRelated) {
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadingBar.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        CryptoUtil.reportThrowable(e);
                    }
                }
            });
            this.loadVideos(str2);
        } else {
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        CryptoUtil.reportThrowable(e);
                    }
                }
            });
        }
        // The same ArrayList becomes App.pendingActions and the listener's items, so a change
        // through either is seen by both; the cast requires an ArrayList, which the fallback list
        // above is.
        ArrayList arrayList = App.pendingActions = (ArrayList) list;
        this.playlistListener = new PlaybackProgressListener(this, arrayList);
        getPlayerView().setOnCustomWebViewListener(this.playlistListener);
        playVideoList(list);
        // The playing state is read before the panel moves, so App.wasPlaying records the state at
        // the time of this call.
        boolean isPlaying = ((PlayerController3) App.serviceHolder.get().getAudioFocus()).facade.isPlaying();
        SlidingUpPanelLayout layout = this.slidingPanelLayout;
        // A hidden panel is collapsed first (outside audio mode) and then expanded by the next
        // block; both steps are posted to the active activity in that order.
        if (layout != null && layout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN && !App.audioMode) {
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    try {
                        slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    } catch (Exception e) {
                        CryptoUtil.reportThrowable(e);
                    }
                }
            });
            App.panelOpened = true;
            App.wasPlaying = isPlaying;
        }
        // Any existing panel is expanded, and the open flag and playing state are recorded again.
        if (this.slidingPanelLayout != null) {
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    try {
                        slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    } catch (Exception e) {
                        CryptoUtil.reportThrowable(e);
                    }
                }
            });
            App.panelOpened = true;
            App.wasPlaying = isPlaying;
        }
        // The presenter gets the playlist last, after the player view has already started loading
        // it.
        this.playerController.loadPlaylist(str2, list);
    }

    /**
     * Rebuilds a number from durationText by checking three fixed suffixes in order: the first
     * scales by 1000, the second by a million, and the third by a billion, after a replaceAll on
     * the text. Text with none of them is parsed as a plain number. If the replacement leaves
     * "15.3" under the first suffix, the count becomes 15300. Parse failures are printed and the
     * count stays 0. The favourite label's current text then decides the direction: a match with a
     * fixed string removes the id, anything else adds it, and updateFavoriteButton refreshes the
     * label either way.
     */
    public final void toggleFavorite() {
        double valueOf = 0.0d;
        try {
            String count = durationText;
            if (count != null) {
                // Expands the K / M / B suffixed counts back into a number
                if (count.contains(StringDecoder.get(-1257737671282296L))) {
                    valueOf = Double.parseDouble(durationText.replaceAll(StringDecoder.get(-1257746261216888L), StringDecoder.get(-1257754851151480L)));
                    valueOf *= 1000.0d;
                } else if (durationText.contains(StringDecoder.get(-1257759146118776L))) {
                    valueOf = Double.parseDouble(durationText.replaceAll(StringDecoder.get(-1257767736053368L), StringDecoder.get(-1257776325987960L)));
                    valueOf *= 1000000.0d;
                } else if (!durationText.contains(StringDecoder.get(-1257780620955256L))) {
                    valueOf = Double.parseDouble(durationText);
                } else {
                    valueOf = Double.parseDouble(durationText.replaceAll(StringDecoder.get(-1257789210889848L), StringDecoder.get(-1257797800824440L)));
                    valueOf *= 1.0E9d;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // currentItem must already be set by ThemeListener.onTrackChanged; the item id is the text
        // after the last fixed separator in genre.
        String url = currentItem.genre;
        MediaItem2 item = currentItem;
        MediaItem3 gi = new MediaItem3(url.substring(url.lastIndexOf(StringDecoder.get(-1257802095791736L)) + 1), item.author, item.tag, Long.valueOf(Math.round(valueOf)), 0L);
        // Intrinsics.areEqual is an equals check that accepts nulls on either side.
        if (Intrinsics.areEqual(favoriteLabel.getText().toString(), StringDecoder.get(-1257810685726328L))) {
            AppContainer2.getInstance().getItemStore().removeId(gi.getTitle());
            updateFavoriteButton(gi);
            return;
        }
        AppContainer2.getInstance().getItemStore().addId(gi.getTitle());
        updateFavoriteButton(gi);
    }

    public PlayerActivityPlayerView getPlayerView() {
        return this.playerView;
    }

    /**
     * Searches rootView, which is this frame after inflation or the child view supplied to
     * initViews.
     */
    public final View findViewByIdInRoot(int id) {
        return this.rootView.findViewById(id);
    }

    /**
     * These factories each wrap this view as the owner of a nested listener, so the listeners can
     * reach its fields and presenter.
     */
    public final ItemClickListener createItemListener() {
        return new ItemClickListener(this);
    }

    public final SeekBarListener createSeekBarListener() {
        return new SeekBarListener(this);
    }

    public final ThemeListener createThemeListener() {
        return new ThemeListener(this);
    }

    /**
     * Starts the presenter once the view is attached; onDetachedFromWindow stops it before calling
     * super, so presenter activity follows window attachment.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.playerController.onStart();
    }

    @Override
    public void onDetachedFromWindow() {
        this.playerController.onStop();
        super.onDetachedFromWindow();
    }

    /**
     * isInEditMode is true in the layout editor, where the app's services do not exist, so a no-op
     * presenter is returned there. Otherwise the presenter gets a ThemeListener for view updates,
     * the session and history store from the app component, three dependencies from the service
     * locator, and the play and pause icon ids.
     */
    public final PlaybackPresenter createPlayerController() {
        if (isInEditMode()) {
            return new NoOpPlayerController();
        }
        ThemeListener themeListener = createThemeListener();
        AppComponent component = App.serviceHolder.get();
        PlaylistRepository3 stateInfo = component.getAudioFocus().getSession();
        HistoryStore repository = component.getPlaybackState();
        AppContainer2.ServiceLocator services = AppContainer2.services;
        return new PlayerPresenter(themeListener, stateInfo, repository, services.getPlaylistManager(), services.getPlaybackHost(), services.getNetworkState(), R.drawable.ic_play_24, R.drawable.ic_pause_24);
    }

    /**
     * Removing before posting keeps at most one pending hide, so the latest call decides the
     * delay; the seek bar's message queue carries the runnable.
     */
    public final void scheduleHudHide(long j) {
        this.seekBar.removeCallbacks(this.hideHudRunnable);
        this.seekBar.postDelayed(this.hideHudRunnable, j);
    }

    /**
     * Card clicks in the related list go to VideoSelectListener, which plays the chosen item.
     */
    public final HomeFeedAdapter createAdapter(RecyclerView recyclerView) {
        return new HomeFeedAdapter(new VideoSelectListener(this), recyclerView);
    }

    /**
     * When leaving video mode requires the overlay permission and it is missing, this only
     * launches the permission screen and returns. Otherwise it records its tag and, outside audio
     * mode, shows the collapsed queue with the current playlist. When switchPlayer is set it
     * clears the video-mode flag, stores 0 under a fixed preference key and advances the
     * controller's play mode. Finally it clears the now-playing item and disables playback in the
     * main activity, reporting any failure with a fixed message.
     */
    public void setAudioOnly(boolean switchPlayer) {
        if (!App.audioMode && OverlayPlayerController.needsOverlayPermission(MainActivity.controllerHolder)) {
            OverlayNeedPermissionActivity.COMPANION.start(MainActivity.controllerHolder);
            return;
        }
        AppSettings settings = AppSettings.getInstance();
        settings.appendSource(StringDecoder.get(-1257875110235768L));
        try {
            if (!App.audioMode) {
                ((PlayerController3) App.serviceHolder.get().getAudioFocus()).showCollapsedQueue(playlistListener.items);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                CryptoUtil.reportError(StringDecoder.get(-1257935239777912L), e2);
                return;
            }
        }
        try {
            if (switchPlayer) {
                App.videoModeEnabled = false;
                App.getAppPrefs().edit().putInt(StringDecoder.get(-1257905175006840L), 0).apply();
                try {
                    ((PlayerController3) App.serviceHolder.get().getAudioFocus()).advancePlayMode();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            MainActivity.controllerHolder.updateNowPlaying(null);
            MainActivity.controllerHolder.setPlaybackEnabled(false);
        } catch (Exception e) {
            CryptoUtil.reportError(StringDecoder.get(-1257935239777912L), e);
        }
    }

    /**
     * Slides bottomPanel back to its layout position, or down by its own height, over 300 ms.
     * Before the panel has been laid out getHeight is 0, so a hide then shows no movement.
     */
    public void setDVisibility(boolean visibility) {
        if (visibility) {
            bottomPanel.clearAnimation();
            bottomPanel.animate().translationY(0.0F).setDuration(300L);
        } else {
            bottomPanel.clearAnimation();
            bottomPanel.animate().translationY(bottomPanel.getHeight()).setDuration(300L);
        }
    }

    /**
     * Hiding always cancels a pending hide, even when the HUD is already hidden. The nine controls
     * change only on a real state change, so repeated calls with the same value cost nothing.
     * VisibilityMapper turns the boolean into the visibility constant applied to every control.
     */
    public final void setHudVisibility(boolean visible) {
        if (!visible) {
            this.seekBar.removeCallbacks(this.hideHudRunnable);
        }
        if (this.hudShowing != visible) {
            this.hudShowing = visible;
            int visibility = VisibilityMapper.INSTANCE.toVisibility(visible);
            this.playPauseIcon.setVisibility(visibility);
            this.leftTapArea.setVisibility(visibility);
            this.rightTapArea.setVisibility(visibility);
            this.previousButton.setVisibility(visibility);
            this.nextButton.setVisibility(visibility);
            this.seekBar.setVisibility(visibility);
            this.fullscreenButton.setVisibility(visibility);
            this.timeView.setVisibility(visibility);
            this.hudDivider.setVisibility(visibility);
        }
    }

    /**
     * Detaches the adapter while its backing list is replaced, then reattaches it. The first fill
     * goes through applyItems, and later fills clear and refill the current list in place. A
     * non-empty list also goes through setItems and a full notifyDataSetChanged. Each step's
     * exceptions are only printed, so the adapter is still reattached and the loading bar still
     * hidden.
     */
    public void setVideoItems(List<Object> items) {
        relatedList.setAdapter(null);
        try {
            if (adapter.getItemCount() == 0) {
                adapter.applyItems(items);
            } else {
                ((List) adapter.currentItems()).clear();
                ((List) adapter.currentItems()).addAll(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (items != null && items.size() > 0) {
                adapter.setItems(items);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        relatedList.setAdapter(adapter);
        App.runOnActiveActivity(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * resumePlayback and pausePlayback map directly to the presenter's onResume and onStop.
     */
    public void resumePlayback() {
        this.playerController.onResume();
    }

    public void pausePlayback() {
        this.playerController.onStop();
    }

    /**
     * Moves forward one entry and clamps to the last index: with 3 items at index 2, the index
     * becomes 3 and is clamped back to 2, so next at the end reloads the last video. In audio mode
     * the index moves but nothing loads. An empty or unset playlist makes the lookup throw, which
     * is printed and reported with a fixed message.
     */
    public void playNext() {
        AppSettings settings = AppSettings.getInstance();
        settings.appendSource(StringDecoder.get(-1256874382855800L));
        try {
            this.currentIndex++;
            if (this.currentIndex >= playlistListener.items.size()) {
                this.currentIndex = playlistListener.items.size() - 1;
            }
            String str = (String) playlistListener.items.get(this.currentIndex);
            if (!App.audioMode) {
                this.playerController.loadTrack(str, false);
                this.playerView.playerView.loadVideo(str, 0L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CryptoUtil.reportMessage(StringDecoder.get(-1256908742594168L));
        }
    }

    /**
     * Runs on every play-state change. After refreshing the icons, it loads another entry only
     * when playState is 0 and auto-play is on. With repeat off the index advances by one: index 1
     * of [a, b, c] loads c. With repeat on, the same entry reloads, and only an index equal to the
     * list size wraps to 0.
     */
    public void onTrackCompleted() {
        try {
            updatePlayButton();
            if (this.playState == 0 && App.autoPlayNext) {
                if (this.currentIndex == playlistListener.items.size()) {
                    if (App.repeatEnabled) {
                        this.currentIndex = 0;
                    }
                    this.playerView.playerView.loadVideo((String) playlistListener.items.get(this.currentIndex), 0L);
                } else {
                    if (!App.repeatEnabled) {
                        this.currentIndex = this.currentIndex + 1;
                    }
                    this.playerView.playerView.loadVideo((String) playlistListener.items.get(this.currentIndex), 0L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves back one entry and clamps at 0, so previous on the first video reloads it; audio mode
     * changes the index without loading, and failures are printed and reported with a fixed
     * message.
     */
    public void playPrevious() {
        AppSettings settings = AppSettings.getInstance();
        settings.appendSource(StringDecoder.get(-1256809958346360L));
        try {
            this.currentIndex--;
            if (this.currentIndex < 0) {
                this.currentIndex = 0;
            }
            String str = (String) playlistListener.items.get(this.currentIndex);
            if (!App.audioMode) {
                this.playerController.loadTrack(str, false);
                this.playerView.playerView.loadVideo((String) playlistListener.items.get(this.currentIndex), 0L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CryptoUtil.reportMessage(StringDecoder.get(-1256844318084728L));
        }
    }

    /**
     * Takes the position j and duration j2 in milliseconds and the buffered fraction f in the
     * range 0 to 1, and also stores the position in App.currentPositionMs. For example, j = 30000,
     * j2 = 120000 and f = 0.5 give a played fraction of 0.25, progress 25 and secondary progress
     * 50.
     */
    public final void updateProgress(long j, long j2, float f) {
        App.currentPositionMs = j;
        // Float division does not throw, so a zero duration yields an infinite or NaN fraction
        // instead of an exception.
        float f2 = ((float) j) / ((float) j2);
        this.progressBar.setProgress((int) (f2 * 100.0f));
        this.progressBar.setSecondaryProgress((int) (100.0f * f));
        this.seekBar.setValue(f2);
        this.seekBar.setBufferValue(f);
        String current = TimeFormatter.formatDuration(j / 1000L);
        // Both times are whole seconds by integer division, so 61999 ms formats as 61 s. The
        // current time is coloured -1 (opaque white), and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        Spannable text = new SpannableString(current + StringDecoder.get(-1257857930366584L) + TimeFormatter.formatDuration(j2 / 1000L));
        text.setSpan(new ForegroundColorSpan(-1), 0, current.length(), 33);
        this.timeView.setText(text);
    }

    public final void onItemSelected(MediaItem2 mediaItem2) {
    }

    /**
     * Holds the playlist for the owning view and is registered with the player view by loadVideo;
     * only onProgress does work, forwarding position, duration and buffered fraction to
     * updateProgress.
     */
    public static final class PlaybackProgressListener implements Player2.ProgressListener {
        public final VideoPlayerView2 owner;
        /**
         * The same ArrayList as App.pendingActions; next, previous, auto-advance and the queue
         * actions index into it.
         */
        public ArrayList items;

        public PlaybackProgressListener(VideoPlayerView2 playerView, ArrayList items) {
            this.owner = playerView;
            this.items = items;
        }

        @Override
        public void onPageLoaded() {
        }

        @Override
        public void onTimeUpdate(long currentMs, long percent, boolean isSeeking) {
        }

        @Override
        public void onProgress(long currentMs, long totalMs, float bufferedFraction) {
            this.owner.updateProgress(currentMs, totalMs, bufferedFraction);
        }
    }

    /**
     * Turns PlaylistAdapter2's remove callback into a presenter call that plays the given track
     * item.
     */
    public static final class ItemClickListener implements PlaylistAdapter2.RemoveCallback {
        public final VideoPlayerView2 owner;

        public ItemClickListener(VideoPlayerView2 playerView) {
            this.owner = playerView;
        }

        @Override
        public void onRemove(TrackItem trackItem) {
            this.owner.playerController.playItem(trackItem);
        }
    }

    /**
     * Seeks only when the user releases the bar (isTracking false), using the bar's value at that
     * moment; value changes during a drag do not seek.
     */
    public static final class SeekBarListener implements CustomSeekBar.OnSeekBarListener {
        public final VideoPlayerView2 owner;

        public SeekBarListener(VideoPlayerView2 vp2) {
            this.owner = vp2;
        }

        @Override
        public void onPressedChanged(CustomSeekBar seekBar, boolean isTracking) {
            if (!isTracking) {
                owner.playerController.seek(seekBar.getValue());
            }
        }

        @Override
        public void onValueChanged(CustomSeekBar seekBar, float progress) {
        }
    }

    /**
     * Listener handed to the presenter that turns its colour, title, track and progress callbacks
     * into updates on the owner's views. Most colour methods follow one rule: when force is false
     * the int is a colour resource id, resolved with ContextCompat.getColor and set directly on
     * each view; when force is true it is a colour value passed to MainActivity's tint helpers.
     */
    public static final class ThemeListener implements PlayerViewListener {
        public final VideoPlayerView2 owner;

        public ThemeListener(VideoPlayerView2 playerView) {
            this.owner = playerView;
        }

        /**
         * Resolves the resource only when not forced; the forced colour goes to
         * MainActivity.tintCard for the player card and the artwork card.
         */
        @Override
        public void setCardColor(int cardColor, boolean force) {
            if (!force) {
                cardColor = ContextCompat.getColor(owner.getContext(), cardColor);
            }
            if (force) {
                MainActivity.tintCard(cardColor, owner.cardView, owner.artworkCard);
                return;
            }
            owner.cardView.setCardBackgroundColor(cardColor);
            owner.artworkCard.setCardBackgroundColor(cardColor);
        }

        @Override
        public void animateSubtitleColor(int textColor) {
            MainActivity.tintText(textColor, owner.channelInfoView, owner.statusView);
        }

        /**
         * The progress bar takes f as a percentage, e.g. 0.4 gives 40. The seek bar's buffer value
         * is set to f and then to f2, so f2 is what it keeps.
         */
        @Override
        public void updateProgress(String str, String str2, float f, float f2) {
            str.trim().equals(str2.trim());
            this.owner.seekBar.setBufferValue(f);
            this.owner.progressBar.setProgress((int) (f * 100.0f));
            this.owner.seekBar.setBufferValue(f2);
        }

        @Override
        public void loadArtwork(String str, int i) {
        }

        @Override
        public void setSubtitle(String str) {
            this.owner.statusView.setText(str);
        }

        @Override
        public void setTitleColor(int textColor, boolean force) {
            if (!force) {
                textColor = ContextCompat.getColor(owner.getContext(), textColor);
            }
            if (force) {
                MainActivity.tintText(textColor, owner.primaryLabel, owner.primaryTitle, owner.channelTitleView, owner.channelStatsView);
                return;
            }
            owner.primaryLabel.setTextColor(textColor);
            owner.primaryTitle.setTextColor(textColor);
            owner.channelTitleView.setTextColor(textColor);
            owner.channelStatsView.setTextColor(textColor);
        }

        /**
         * Makes the new item current, refreshes the favourite label using an item keyed by the
         * text after genre's last fixed separator, writes the upper-cased author to both channel
         * views (a fixed fallback when empty), and loads the tag as the avatar while the activity
         * is alive. An exception, such as from a null genre, is printed and the remaining steps
         * are skipped.
         */
        @Override
        public void onTrackChanged(MediaItem2 mediaItem) {
            try {
                VideoPlayerView2 vp2 = this.owner;
                vp2.currentItem = mediaItem;
                String url = vp2.currentItem.genre;
                MediaItem3 gi = new MediaItem3(url.substring(url.lastIndexOf(StringDecoder.get(-1253704696991352L)) + 1), vp2.currentItem.author, vp2.currentItem.tag, Long.valueOf(0L), 0L);
                this.owner.updateFavoriteButton(gi);
                this.owner.channelView.setText(!TextUtils.isEmpty(mediaItem.author) ? mediaItem.author.toUpperCase() : StringDecoder.get(-1253713286925944L));
                this.owner.channelLabel.setText(!TextUtils.isEmpty(mediaItem.author) ? mediaItem.author.toUpperCase() : StringDecoder.get(-1253717581893240L));
                if (VideoPlayerView2.DEFAULT_UTILS.isAlive(this.owner.getContext()) && !TextUtils.isEmpty(mediaItem.tag)) {
                    Glide.with(this.owner.getContext()).load(mediaItem.tag).centerCrop().into(this.owner.avatarView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Forced: the colour tints six text views, and the time, duration and next-title views get
         * labelColor as well. Not forced: the resolved colour goes to those six views and the next
         * title, while time and duration take the fixed tertiary text colour.
         */
        @Override
        public void setTimeColor(int labelColor, boolean force) {
            int color;
            if (force) {
                color = labelColor;
            } else {
                color = ContextCompat.getColor(owner.getContext(), labelColor);
            }
            if (force) {
                MainActivity.tintText(color, owner.channelView, owner.statusView, owner.titleLabel, owner.extraText, owner.channelLabel, owner.primaryLabel);
                // This line only runs in the forced branch, so secondaryColor always equals
                // labelColor here.
                int secondaryColor = !force ? ContextCompat.getColor(owner.getContext(), R.color.dark_text_tertiary) : labelColor;
                MainActivity.tintText(secondaryColor, owner.timeView, owner.durationLabel, owner.nextTitleView);
                return;
            }
            owner.channelView.setTextColor(color);
            owner.statusView.setTextColor(color);
            owner.titleLabel.setTextColor(color);
            owner.extraText.setTextColor(color);
            owner.channelLabel.setTextColor(color);
            owner.primaryLabel.setTextColor(color);
            if (!force) {
                labelColor = ContextCompat.getColor(owner.getContext(), R.color.dark_text_tertiary);
            }
            owner.timeView.setTextColor(labelColor);
            owner.durationLabel.setTextColor(labelColor);
            owner.nextTitleView.setTextColor(color);
        }

        /**
         * The info container's background must be a GradientDrawable, or this cast throws
         * ClassCastException.
         */
        @Override
        public void animateCardBackground(int cardBackground) {
            GradientDrawable gradientDrawable = (GradientDrawable) owner.infoContainer.getBackground();
            MainActivity.tintBackground(cardBackground, owner.cardView, owner.artworkCard, gradientDrawable);
        }

        /**
         * Forced: the gradient is tinted through MainActivity with the raw value. Not forced: the
         * resolved resource colour is set directly. Either way the final colour is also published
         * in MainActivity.sharedColor.
         */
        @Override
        public void setHighlightColor(int backgroundColor, boolean force) {
            int color;
            if (force) {
                color = backgroundColor;
            } else {
                color = ContextCompat.getColor(owner.getContext(), backgroundColor);
            }
            GradientDrawable gradientDrawable = (GradientDrawable) owner.infoContainer.getBackground();
            if (force) {
                MainActivity.tintGradient(gradientDrawable, backgroundColor);
            } else {
                gradientDrawable.setColor(color);
            }
            MainActivity.sharedColor = color;
        }

        @Override
        public void setPauseIcon(int i) {
        }

        /**
         * Writes the title to both title views, then sets the next-title line. It shows the same
         * title when the playlist has one entry or the current entry is last. Otherwise it shows
         * the up-next string, a fixed separator and the next entry's stored title. For example, in
         * [a, b, c] with a current, index 0 gives next index 1 and shows b's title. Failures are
         * only printed.
         */
        @Override
        public void setTitle(String str) {
            this.owner.primaryLabel.setText(str);
            this.owner.primaryTitle.setText(str);
            this.owner.primaryTitle.setSelected(false);
            try {
                App.ComponentHolder holder = App.serviceHolder;
                List items = ((PlayerController3) holder.get().getAudioFocus()).facade.getPlaylists();
                // A one-entry playlist has no next item, so its own title is repeated.
                if (items.size() == 1) {
                    this.owner.nextTitleView.setText(str);
                } else {
                    int index = items.indexOf(((PlayerController3) holder.get().getAudioFocus()).facade.getTitle());
                    if (index == items.size() - 1) {
                        this.owner.nextTitleView.setText(str);
                    } else {
                        // A current title missing from the list gives index -1, so the next index
                        // is 0 and the first entry's title is shown.
                        int nextIndex = index + 1;
                        if (nextIndex <= items.size() - 1) {
                            MediaItem2 gi = App.appComponent.getPlaybackState().findByName((String) items.get(nextIndex));
                            this.owner.nextTitleView.setText(MainActivity.controllerHolder.getString(R.string.up_next) + StringDecoder.get(-1253691812089464L) + gi.getTitle());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same pattern as the other colour setters, applied to the status and channel-info views.
         */
        @Override
        public void setSubtitleColor(int statusColor, boolean z) {
            if (!z) {
                statusColor = ContextCompat.getColor(owner.getContext(), statusColor);
            }
            if (z) {
                MainActivity.tintText(statusColor, owner.channelInfoView, owner.statusView);
                return;
            }
            owner.statusView.setTextColor(statusColor);
            owner.channelInfoView.setTextColor(statusColor);
        }

        /**
         * Plural string lookup with str as the only format argument.
         */
        @Override
        public String getQuantityString(int i, int i2, String str) {
            return this.owner.getContext().getResources().getQuantityString(i, i2, new Object[]{str});
        }

        @Override
        public void hidePlayButton() {
            this.owner.playButton.setVisibility(View.GONE);
        }

        @Override
        public void showTracks(List list, boolean z) {
            new ArrayList().addAll(list);
            List arrayList = new ArrayList();
            for (TrackItem trackItem : (List<TrackItem>) list) {
                arrayList.add(MainActivity.mapTrackName(trackItem.getTarget().getTitle()));
            }
        }

        @Override
        public void setPlayIcon(int resId) {
            this.owner.playButton.setImageResource(resId);
        }

        @Override
        public void showPlayButton() {
            this.owner.playButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void showRewindButton() {
        }

        /**
         * Stores the colour as the owner's accent, then passes it with a long list of the owner's
         * views to MainActivity.applyAllColors.
         */
        @Override
        public void applyThemeColor(int color) {
            VideoPlayerView2 view = this.owner;
            view.accentColor = color;
            MainActivity.applyAllColors(color, view.statusView, view.channelTitleView, view.shuffleButton, view.audioOnlyButton,
                    view.castButton, view.downloadButton, view.playButton, view.closeButton, view.copyLinkButton, view.moreButton,
                    view.badgeIconView, view.fullscreenButton, view.headerIcon, view.favoriteLabel, view.headerIconSecondary,
                    view.primaryLabel, view.primaryTitle, view.channelStatsView, view.badgeIconView, view.channelView,
                    view.titleLabel, view.extraText, view.channelLabel, view.primaryLabel, view.timeView, view.durationLabel,
                    view.nextTitleView);
        }

        @Override
        public void hideRewindButton() {
        }

        /**
         * Forced: the colour becomes the accent and goes to MainActivity.applyAllIcons for the
         * icon views. Not forced: the resolved resource colour filters each icon directly and also
         * becomes the accent.
         */
        @Override
        public void setIconColor(int i, boolean z) {
            if (!z) {
                i = ContextCompat.getColor(this.owner.getContext(), i);
            }
            if (z) {
                VideoPlayerView2 view = this.owner;
                view.accentColor = i;
                MainActivity.applyAllIcons(i, view.shuffleButton, view.audioOnlyButton, view.castButton, view.downloadButton, view.playButton, view.closeButton, view.copyLinkButton, view.moreButton, view.badgeIconView, view.fullscreenButton, view.headerIcon, view.headerIconSecondary, view.badgeIconView);
                return;
            }
            this.owner.shuffleButton.setColorFilter(i);
            this.owner.audioOnlyButton.setColorFilter(i);
            this.owner.castButton.setColorFilter(i);
            this.owner.downloadButton.setColorFilter(i);
            this.owner.playButton.setColorFilter(i);
            this.owner.closeButton.setColorFilter(i);
            this.owner.copyLinkButton.setColorFilter(i);
            this.owner.moreButton.setColorFilter(i);
            VideoPlayerView2 view = this.owner;
            view.accentColor = i;
            view.badgeIconView.setColorFilter(i);
            // The fullscreen icon is filtered with -1 (opaque white) regardless of the theme
            // colour in this branch.
            this.owner.fullscreenButton.setColorFilter(-1);
            this.owner.headerIcon.setColorFilter(i);
            this.owner.headerIconSecondary.setColorFilter(i);
        }

        public void findTrack(String videoId) {
            try {
                MediaItem2 item = App.appComponent.getPlaybackState().findByName(videoId);
                String current = ((PlayerController3) App.serviceHolder.get().getAudioFocus()).facade.getTitle();
                new TrackItem(item, Intrinsics.areEqual(item.getMediaId(), current));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every method is empty; createPlayerController returns this in the layout editor so the view
     * can render without app services.
     */
    public static final class NoOpPlayerController implements PlaybackPresenter {
        @Override
        public void togglePlayPause() {
        }

        @Override
        public void loadTrack(String str, boolean z) {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void seek(float f) {
        }

        @Override
        public void stopPlayback() {
        }

        @Override
        public void goBack() {
        }

        @Override
        public void dispose() {
        }

        @Override
        public void togglePlayback() {
        }

        @Override
        public void skipNext() {
        }

        @Override
        public void skipPrevious() {
        }

        @Override
        public void playItem(TrackItem trackItem) {
        }

        @Override
        public void register() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void loadPlaylist(String str, List list) {
        }

        @Override
        public void onResume() {
        }
    }

    /**
     * Fetches the related list for one URL. In the background it requests theUrl, parses the
     * response metadata, collects its tab items and converts them to local items, recording the
     * result's URL as the next page. Any failure yields an empty list.
     */
    public static class FetchVideosTask extends AsyncTask {
        public String nextUrl;
        public VideoPlayerView2 owner;
        public String theUrl;

        public FetchVideosTask(VideoPlayerView2 view, String url) {
            this.owner = view;
            this.theUrl = url;
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            new HashMap();
            ArrayList arrayList = new ArrayList();
            try {
                PageResult result = Services.client.execute(RequestBuilder.of(theUrl));
                // toLocalItems' result must be an ArrayList for this cast; any exception leaves
                // the list empty.
                arrayList = (ArrayList) PlaylistLoader.toLocalItems(BrowseFeed.collectTabItems(RequestBodies.parse(result.meta.toString())));
                // Set only after a successful parse; on failure it stays null, and onPostExecute
                // then stores null into relatedNextUrl.
                nextUrl = result.url;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return arrayList;
        }

        /**
         * Runs on the main thread: stores the next URL, shows the items, then starts the details
         * load with that URL and no cache.
         */
        @Override
        public void onPostExecute(Object obj) {
            this.owner.relatedNextUrl = nextUrl;
            this.owner.setVideoItems((List) obj);
            this.owner.loadDetails(nextUrl, false);
        }
    }

    /**
     * Checks whether a context can still host image loads.
     */
    public static final class ActivityUtils {
        public ActivityUtils(DefaultConstructorMarker syntheticMarker) {
            this();
        }

        public boolean isAlive(Context context) {
            // Non-activity contexts such as the application context always count as alive; an
            // activity counts as alive only while it is neither finishing nor destroyed.
            if (!(context instanceof Activity)) {
                return true;
            }
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
            return true;
        }

        public ActivityUtils() {
        }
    }

    /**
     * Reads shared static BrowseFeed nodes (continuation, sidebar, header, player info) on a
     * background thread and writes the owner's string fields. Each extraction has its own try
     * block, so one missing node does not stop the others. The returned flag tells whether any
     * sidebar or header read succeeded, and only then does onPostExecute call bindVideoInfo.
     * Player-info reads never set the flag, so they are bound only together with a sidebar or
     * header success.
     */
    public static class LoadDetailsTask extends AsyncTask {
        public String nextUrl;
        public VideoPlayerView2 owner;
        public boolean useCache;

        public LoadDetailsTask(VideoPlayerView2 view, String str, boolean z) {
            this.nextUrl = str;
            this.owner = view;
            this.useCache = z;
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            Cookie2 continuation = BrowseFeed.continuation;
            if (continuation != null) {
                String url = this.nextUrl;
                if (url != null) {
                    this.owner.currentArticle = VideoPlayerView2.buildPlaybackDataFromRoot(continuation, url);
                }
            }
            // With useCache, the current item's media id selects cached nodes, and each non-null
            // part overwrites the shared static (second to sidebar, first to header, third to
            // player info), so later reads in this and other tasks see them. currentItem must be
            // set on this path.
            if (this.useCache) {
                String videoId = this.owner.currentItem.getMediaId();
                BrowseFeed.TabNodes cached = (BrowseFeed.TabNodes) BrowseFeed.responseCache.get(videoId);
                if (cached != null) {
                    if (cached.second != null) {
                        BrowseFeed.sidebar = cached.second;
                    }
                    if (cached.first != null) {
                        BrowseFeed.header = cached.first;
                    }
                    if (cached.third != null) {
                        BrowseFeed.playerInfo = cached.third;
                    }
                }
            }
            // Starts false; each successful sidebar or header read sets it.
            boolean z = false;
            if (BrowseFeed.sidebar != null) {
                try {
                    this.owner.title = BrowseFeed.sidebar.getObject(StringDecoder.get(-1253721876860536L)).getObject(StringDecoder.get(-1253777711435384L))
                            .getArray(StringDecoder.get(-1253833546010232L)).getObject(0).getObject(StringDecoder.get(-1253902265486968L))
                            .getObject(StringDecoder.get(-1254052589342328L)).getObject(StringDecoder.get(-1254099833982584L))
                            .getObject(StringDecoder.get(-1254190028295800L)).getString(StringDecoder.get(-1254241567903352L));
                    z = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    StringBuilder sb = new StringBuilder();
                    // Joins the text of every node whose value is non-empty, with no separator:
                    // nodes "x", "" and "y" give "xy".
                    for (Cookie2 node : (Iterable<Cookie2>) (Iterable) BrowseFeed.sidebar.getObject(StringDecoder.get(-1254288812543608L))
                            .getArray(StringDecoder.get(-1254353237053048L))) {
                        if (!TextUtils.isEmpty(node.getString(StringDecoder.get(-1254374711889528L)))) {
                            sb.append(node.getString(StringDecoder.get(-1254396186726008L)));
                        }
                    }
                    this.owner.badge = sb.toString();
                    z = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    this.owner.statusText = BrowseFeed.sidebar.getObject(StringDecoder.get(-1254417661562488L)).getString(StringDecoder.get(-1254490676006520L));
                    z = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    this.owner.publishDate = BrowseFeed.sidebar.getObject(StringDecoder.get(-1254537920646776L)).getString(StringDecoder.get(-1254576575352440L));
                    z = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (BrowseFeed.header != null) {
                try {
                    this.owner.videoInfoTrack = new TypedText(StringDecoder.get(-1254623819992696L) + this.owner.currentItem.getTitle() + StringDecoder.get(-1254645294829176L)
                            + Helpers.getText(BrowseFeed.header.getObject(StringDecoder.get(-1254714014305912L))), 1);
                    z = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A non-empty channel title is also written into currentItem.author, so the
                    // item keeps the fetched name.
                    this.owner.channelTitle = BrowseFeed.header.getObject(StringDecoder.get(-1254808503586424L)).getObject(StringDecoder.get(-1254834273390200L))
                            .getObject(StringDecoder.get(-1254915877768824L)).getArray(StringDecoder.get(-1254941647572600L)).getObject(0)
                            .getString(StringDecoder.get(-1254963122409080L));
                    z = true;
                    if (!TextUtils.isEmpty(this.owner.channelTitle)) {
                        VideoPlayerView2 view = this.owner;
                        view.currentItem.author = view.channelTitle;
                    }
                    z = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Takes the last entry of the thumbnail array as the avatar URL, and a
                    // non-empty URL also becomes currentItem.tag.
                    JsonArray thumbnails = BrowseFeed.header.getObject(StringDecoder.get(-1254984597245560L)).getObject(StringDecoder.get(-1255010367049336L))
                            .getObject(StringDecoder.get(-1255091971427960L)).getArray(StringDecoder.get(-1255134921100920L));
                    this.owner.avatarUrl = thumbnails.getObject(thumbnails.size() - 1).getString(StringDecoder.get(-1255182165741176L));
                    z = true;
                    if (!TextUtils.isEmpty(this.owner.avatarUrl)) {
                        VideoPlayerView2 view = this.owner;
                        view.currentItem.tag = view.avatarUrl;
                    }
                    z = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String extractText = Helpers.getText(BrowseFeed.header.getObject(StringDecoder.get(-1255199345610360L)).getObject(StringDecoder.get(-1255225115414136L))
                            .getObject(StringDecoder.get(-1255306719792760L)));
                    // With the fixed marker present, durationText keeps only the text before it.
                    // Otherwise the text goes through DurationParser and formatCount, e.g. a
                    // parsed 15300 is shortened in the thousands band; only this second path sets
                    // the flag.
                    int indexOf = extractText.indexOf(StringDecoder.get(-1255392619138680L));
                    if (indexOf != -1) {
                        this.owner.durationText = extractText.substring(0, indexOf);
                    } else {
                        long count = DurationParser.parseDuration(extractText);
                        this.owner.durationText = VideoPlayerView2.formatCount(count);
                        z = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A non-empty encoded URL also becomes currentItem.genre, whose last segment
                    // the favourite and source actions use as the item id.
                    String url = Cookie2Encoder.encode(BrowseFeed.header.getObject(StringDecoder.get(-1255401209073272L)).getObject(StringDecoder.get(-1255426978877048L))
                            .getObject(StringDecoder.get(-1255508583255672L)));
                    this.owner.videoUrl = url;
                    z = true;
                    if (!TextUtils.isEmpty(url)) {
                        VideoPlayerView2 view = this.owner;
                        view.currentItem.genre = view.videoUrl;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Cookie2 playerInfo = BrowseFeed.playerInfo;
            if (playerInfo != null) {
                // renderer stays null when this first read fails; the reads after it then fail
                // inside their own try blocks and leave their fields unchanged.
                Cookie2 renderer = null;
                try {
                    renderer = playerInfo.getArray(StringDecoder.get(-1255590187634296L)).getObject(0).getObject(StringDecoder.get(-1255628842339960L));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    this.owner.channelName = Helpers.getText(renderer.getObject(StringDecoder.get(-1255770576260728L)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Like its neighbours this read is guarded, so a missing node leaves the field
                // unset.
                try {
                    this.owner.channelInfo = renderer.getObject(StringDecoder.get(-1255817820900984L)).getString(StringDecoder.get(-1255873655475832L));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    this.owner.channelAvatarUrl = renderer.getObject(StringDecoder.get(-1255920900116088L)).getObject(StringDecoder.get(-1255989619592824L))
                            .getObject(StringDecoder.get(-1256131353513592L)).getArray(StringDecoder.get(-1256187188088440L)).getObject(0)
                            .getString(StringDecoder.get(-1256234432728696L));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    this.owner.channelStats = Helpers.getText(renderer.getObject(StringDecoder.get(-1256251612597880L)).getObject(StringDecoder.get(-1256320332074616L))
                            .getObject(StringDecoder.get(-1256462065995384L)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Boolean.valueOf(z);
        }

        @Override
        public void onPostExecute(Object obj) {
            // A null result or false skips binding, so the views keep whatever they showed before.
            if (obj != null && ((Boolean) obj).booleanValue()) {
                this.owner.bindVideoInfo();
            }
        }
    }

    /**
     * For both card and item clicks, asks the main activity to play the clicked item by its media
     * id.
     */
    public static final class VideoSelectListener implements VideoCardView.OnVideoClickListener, VideoItemView.VideoClickListener {
        public final VideoPlayerView2 owner;

        public VideoSelectListener(VideoPlayerView2 vp2) {
            this.owner = vp2;
        }

        @Override
        public void onVideoClick(MediaItem2 item) {
            MainActivity.controllerHolder.playTrack(item, item.getMediaId());
        }
    }

    /**
     * Records its tag, then toggles play and pause through the presenter; failures are reported
     * with a fixed message.
     */
    public static final class PlayClickListener implements View.OnClickListener {
        public final VideoPlayerView2 owner;

        public PlayClickListener(VideoPlayerView2 vp2) {
            this.owner = vp2;
        }

        @Override
        public void onClick(View view) {
            try {
                AppSettings settings = AppSettings.getInstance();
                settings.appendSource(StringDecoder.get(-1253408344247928L));
                this.owner.playerController.togglePlayPause();
            } catch (Exception e) {
                CryptoUtil.reportError(StringDecoder.get(-1253438409019000L), e);
            }
        }
    }

    /**
     * Stops playback through the presenter, then, when a panel exists, clears App.panelOpened and
     * hides the panel; failures are reported with a fixed message.
     */
    public static final class CloseClickListener implements View.OnClickListener {
        public final VideoPlayerView2 owner;

        public CloseClickListener(VideoPlayerView2 vp2) {
            this.owner = vp2;
        }

        @Override
        public void onClick(View view) {
            try {
                AppSettings settings = AppSettings.getInstance();
                settings.appendSource(StringDecoder.get(-1253502833528440L));
                this.owner.playerController.stopPlayback();
                SlidingUpPanelLayout layout = this.owner.slidingPanelLayout;
                if (layout != null) {
                    App.panelOpened = false;
                    layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                }
            } catch (Exception e) {
                CryptoUtil.reportError(StringDecoder.get(-1253532898299512L), e);
            }
        }
    }

    /**
     * Loads the next page of related items. The constructor runs on the main thread: it copies
     * relatedNextUrl and may rebuild the owner's currentArticle. The background step applies the
     * throttle and requests the page, and onPostExecute appends the items or hides the loading
     * bar.
     */
    public static class LoadMoreTask extends AsyncTask {
        public String nextUrl;
        public VideoPlayerView2 owner;
        public String videoId;

        public LoadMoreTask(VideoPlayerView2 view, String videoId) {
            this.owner = view;
            this.videoId = videoId;
            // The URL is captured now, so a relatedNextUrl change after construction does not
            // affect this task.
            this.nextUrl = view.relatedNextUrl;
            Cookie2 continuation = BrowseFeed.continuation;
            if (continuation != null && nextUrl != null) {
                Cookie2 node = continuation.getObject(StringDecoder.get(-1256522195537528L));
                node.getObject(StringDecoder.get(-1256612389850744L)).getString(StringDecoder.get(-1256698289196664L));
                String label = node.getString(StringDecoder.get(-1256724059000440L));
                // The payload is rebuilt when it is absent or when its label is not the same
                // String instance as the node's label.
                if (view.currentArticle == null || view.currentArticle.getLabel() != label) {
                    view.currentArticle = VideoPlayerView2.buildPlaybackDataFromRoot(BrowseFeed.continuation, nextUrl);
                }
            }
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            long currentTimeMillis = System.currentTimeMillis();
            VideoPlayerView2 view = this.owner;
            // Throttles page requests to one per five seconds
            if (currentTimeMillis - view.lastFetchTime < 5000L) {
                return new ArrayList();
            }
            // The timestamp is set before the request, so a trigger at t = 10000 blocks one at
            // 13000 (3000 < 5000), and that task returns an empty list, which only hides the
            // loading bar.
            view.lastFetchTime = currentTimeMillis;
            new HashMap();
            ArrayList list = new ArrayList();
            // Without a payload no request is made and the empty list is returned.
            if (this.owner.currentArticle != null) {
                try {
                    PageResult result = Services.client.request(this.owner.currentArticle, videoId);
                    try {
                        list = (ArrayList) PlaylistLoader.toLocalItems(BrowseFeed.collectSectionItems(RequestBodies.parse(result.meta.toString())));
                    } catch (ResponseException e) {
                        CryptoUtil.reportThrowable(e);
                        e.printStackTrace();
                    }
                    // nextUrl keeps the constructor's value when the request itself fails, since
                    // the catch below also takes Errors.
                    nextUrl = result.url;
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
            return list;
        }

        /**
         * A null next URL from this page keeps the previous relatedNextUrl, so paging can retry
         * from the same point.
         */
        @Override
        public void onPostExecute(Object obj) {
            if (this.nextUrl != null) {
                this.owner.relatedNextUrl = this.nextUrl;
            }
            // doInBackground always returns an ArrayList, so this cast holds.
            if (((ArrayList) obj).size() > 0) {
                this.owner.appendItems((List) obj);
            } else {
                this.owner.relatedLoadingBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs one request for url in the background and returns its PageResult, or null after
     * printing the exception, then passes that result to the callback on the main thread when a
     * callback is set.
     */
    public static class JsonFetchTask extends AsyncTask {
        public ResultCallback callback;
        public String url;

        public JsonFetchTask(String url, ResultCallback callback) {
            this.callback = callback;
            this.url = url;
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            try {
                return Services.client.execute(RequestBuilder.of(this.url));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Object obj) {
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onResult(obj);
            }
        }
    }

    /**
     * Receives a JsonFetchTask result, which is a PageResult or null after a failed request.
     */
    public interface ResultCallback {
        void onResult(Object result);
    }
}
