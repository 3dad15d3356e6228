/*
 * Shows a now-playing panel: it inflates a layout with a card for title, subtitle and artwork,
 * transport buttons, a seek bar, a progress bar and a reorderable queue list, and passes user
 * actions either to a PlaybackPresenter or straight to the playback controller held by
 * MainActivity. The constructor builds the presenter around a ViewListener, and the presenter
 * calls that listener back to set text, icons, colours, artwork and progress, so the two talk both
 * ways. The six named click listener classes each record a source tag in AppSettings before
 * calling the presenter. Attaching to and detaching from the window drive the presenter's resume
 * and register calls, while stopPresenter and disposePresenter are left for the owner to call. In
 * the layout editor a NoOpPresenter replaces the real one, so no app services are touched.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.ui.AppComponent;
import app.ui.AppSettings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.HistoryStore;
import app.ui.ItemTouchCallback;
import app.ui.PlaybackPresenter;
import app.ui.PlayerViewListener;
import app.ui.TrackItem;
import com.bumptech.glide.Glide;
import playback.PlaybackController;
import app.strings.StringDecoder;

/**
 * A FrameLayout that owns every view of the panel as a field, so the nested listener classes can
 * reach them through their panel reference.
 */
public final class PlayerSlidingPanel extends FrameLayout {

    /**
     * Single shared instance holding the isAlive check that ViewListener runs before loading
     * artwork.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Built with a PlaylistItemListener and also handed to the ItemTouchHelper callback, so both
     * row removal and touch gestures go through this one adapter.
     */
    public final PlaylistAdapter2 adapter;
    /**
     * Null until ViewListener.onTrackChanged first runs; the queue button does nothing while it is
     * null.
     */
    public String mediaId;
    /**
     * Holds the result of List.indexOf on rowItems, so it is -1 when the media id is not in that
     * list.
     */
    public int currentPosition;
    public final RecyclerView rowsContainer;
    /**
     * The list last passed to showQueue, kept by reference. It starts empty, so any lookup before
     * showQueue gives -1.
     */
    public List rowItems = new ArrayList();
    /**
     * View.inflate with this panel as parent attaches the layout and returns the parent, so
     * findView searches this panel's own hierarchy.
     */
    public View root;
    public final CardView card;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView artwork;
    public final ImageView playBtn;
    public final ImageView rewindBtn;
    public final ImageView forwardBtn;
    public final ImageView pauseBtn;
    public final ImageView skipNextBtn;
    public final ImageView skipPreviousBtn;

    /**
     * Looked up with findViewById rather than findView; both search the same inflated hierarchy
     * because the layout is attached to this panel.
     */
    public ImageView shuffleBtn;

    public ImageView queueBtn;
    public ImageView closeBtn;
    public ImageView settingsBtn;

    public final TextView elapsedText;
    public final TextView durationText;
    public final CustomSeekBar seekBar;
    public final ProgressBar progressBar;
    /**
     * Fixed for the panel's lifetime; it is either a PlayerPresenter or, in edit mode, a
     * NoOpPresenter.
     */
    public final PlaybackPresenter presenter;


    /**
     * Constructor used for XML inflation; mask 4 keeps attrs and resets defStyleAttr to 0.
     */
    public PlayerSlidingPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument bridge: bit 2 resets attrs, bit 4 resets defStyleAttr.
    public PlayerSlidingPanel(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        // Example: mask 4 gives (4 & 2) == 0, so attrs is kept, and (4 & 4) != 0, so defStyleAttr
        // becomes 0. The marker argument is never read.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PlayerSlidingPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run first, because every findView call below reads root.
        root = View.inflate(context, R.layout.view_player_sliding_panel, this);

        card = (CardView) findView(R.id.card);
        titleText = (TextView) findView(R.id.title);
        subtitleText = (TextView) findView(R.id.subtitle);
        playBtn = (ImageView) findView(R.id.play);
        rewindBtn = (ImageView) findView(R.id.rewind);
        forwardBtn = (ImageView) findView(R.id.forward);
        artwork = (ImageView) findView(R.id.artwork);

        // A long press on the artwork dismisses the panel; returning false reports the event as
        // not consumed.
        artwork.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                dismissPanel();
                return false;
            }
        });

        progressBar = (ProgressBar) findView(R.id.progress_bar);

        // A local variable that shadows the final field; the field is only assigned further down,
        // and the same object ends up in both.
        RecyclerView rowsContainer = (RecyclerView) findView(R.id.playlist);

        shuffleBtn = findViewById(R.id.prev);

        queueBtn = findViewById(R.id.queue);

        closeBtn = findViewById(R.id.setting);

        settingsBtn = findViewById(R.id.next);

        // Advances the play mode only once App.isPlayerReady is set; any exception, for example
        // from a controller not yet set up, is printed and swallowed.
        shuffleBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(App.isPlayerReady) {
                        MainActivity.controllerHolder.playbackController.advancePlayMode();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Ignored until a track has set mediaId. After that it shows the tutorial and sends
        // handleAction a string made of a decoded prefix followed by the media id.
        queueBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(mediaId == null){
                        return;
                    }

                    App.showTutorial();
                    MainActivity.controllerHolder.handleAction(StringDecoder.decode(-1350998591147640L) + mediaId);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Goes through the same dismissPanel path as the long press on the artwork.
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPanel();
            }
        });

        // Skips to the next item on the shared controller, but only when the player is ready;
        // failures are printed and dropped.
        settingsBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (App.isPlayerReady) {
                        MainActivity.controllerHolder.playbackController.skipToNext();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.rowsContainer = rowsContainer;
        skipNextBtn = (ImageView) findView(R.id.panel_skip_next);
        pauseBtn = (ImageView) findView(R.id.panel_pause);
        skipPreviousBtn = (ImageView) findView(R.id.panel_skip_previous);
        seekBar = (CustomSeekBar) findView(R.id.seek_bar);
        elapsedText = (TextView) findView(R.id.elapsed);
        durationText = (TextView) findView(R.id.duration);

        // The adapter and presenter are created only after every view field is assigned, so any
        // callback the presenter makes reaches views that are already set.
        adapter = new PlaylistAdapter2(createItemListener());
        presenter = createPresenter();

        Drawable progressDrawable = progressBar.getProgressDrawable();
        // SRC_IN keeps the drawable's shape and alpha and swaps its colour for the accent colour.
        progressDrawable.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);

        playBtn.setOnClickListener(new PlayClickListener(this));
        rewindBtn.setOnClickListener(new BackClickListener(this));
        forwardBtn.setOnClickListener(new StopClickListener(this));

      // Swallows exceptions thrown while laying out rows during data changes.
      class SafeLayoutManager extends LinearLayoutManager {
        SafeLayoutManager(Context ctx) {
          super(ctx);
        }
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
          // Any exception thrown during layout is dropped and that layout pass is skipped, so rows
          // can stay stale until the next pass.
          try { super.onLayoutChildren(recycler, state); } catch (Exception ignored) {}
        }
      }
      this.rowsContainer.setLayoutManager(new SafeLayoutManager(getContext()));
        
        rowsContainer.setAdapter(adapter);
        skipNextBtn.setOnClickListener(new NextClickListener(this));
        pauseBtn.setOnClickListener(new ToggleClickListener(this));
        skipPreviousBtn.setOnClickListener(new PrevClickListener(this));
        seekBar.setOnSeekBarListener(createSeekListener());

        // Attached last, once the list already has its layout manager and adapter.
        new ItemTouchHelper(new ItemTouchCallback(adapter)).attachToRecyclerView(rowsContainer);
    }


    /**
     * Sets App.isFirstPlay, which stops updateUi from reloading the track, and stores 1 under a
     * decoded preference key. It then advances the play mode of the audio focus component cast to
     * PlayerController3 (a failed cast or call is printed) and finally clears now-playing with
     * null.
     */
    public void dismissPanel() {
        App.isFirstPlay = true;
        App.getAppPrefs().edit().putInt(StringDecoder.decode(-1351320713694840L), 1).apply();
        try {
            ((PlayerController3) App.serviceHolder.getComponent().getAudioFocus()).advancePlayMode();
        }catch (Exception e){
            e.printStackTrace();
        }

        MainActivity.controllerHolder.updateNowPlaying(null);
    }

    /**
     * Replaces the adapter's rows; updateItems below passes false as the adapter's second argument
     * instead.
     */
    public void setItems(List rows) {
        adapter.setItems(rows);
    }

    public void updateItems(List rows) {
        adapter.updateItems(rows, false);
    }

    /**
     * The presenter gets the rows first; the same list is then kept for the index lookups in
     * onTrackChanged.
     */
    public final void showQueue(String mediaId, List rows) {
        presenter.loadPlaylist(mediaId, rows);
        rowItems = rows;
    }

    public final void stopPresenter() {
        presenter.onStop();
    }

    public final void disposePresenter() {
        presenter.dispose();
    }

    /**
     * Sets both buttons to the stop icon only when the player is ready; otherwise the icons stay
     * as they are.
     */
    public void refreshIcons() {
        if(App.isPlayerReady){
            pauseBtn.setImageResource(R.drawable.ic_stop_circle);
            playBtn.setImageResource(R.drawable.ic_stop_circle);
        }
    }

    public void updateUi() {
        try{
            if(App.isPlayerReady){
                PlaybackController controller = MainActivity.controllerHolder.playbackController;
                boolean isPlaying = controller != null && controller.isPlaying();
                // A null controller counts as not playing. State 1 shows the pause icon and state
                // 2 the play icon, on both buttons.
                int state = isPlaying ? 1 : 2;
                pauseBtn.setImageResource(state == 1 ? R.drawable.ic_pause_circle : R.drawable.ic_play_circle);
                playBtn.setImageResource(state == 1 ? R.drawable.ic_pause_circle : R.drawable.ic_play_circle);

                // Skipped after dismissPanel has set isFirstPlay.
                if(!App.isFirstPlay) {
                    String currPath = MainActivity.controllerHolder.playbackController.getCurrentItem().getPath();
                    // Keeps the text after the first occurrence of the decoded separator. If the
                    // separator is absent, indexOf returns -1 and -1 + 1 = 0, so the whole path is
                    // used.
                    String currStr = currPath.substring(currPath.indexOf(StringDecoder.decode(-1351312123760248L)) + 1);
                    presenter.loadTrack(currStr, true);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter resumes each time the panel is attached to a window.
        presenter.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        // The presenter is called before the view is detached from the window.
        presenter.register();
        super.onDetachedFromWindow();
    }

    /**
     * Returns null when the id is not in the inflated layout, and the cast at the call site then
     * yields a null field.
     */
    public final View findView(int id) {
        return root.findViewById(id);
    }

    public final PlaylistItemListener createItemListener() {
        return new PlaylistItemListener(this);
    }

    public final SeekListener createSeekListener() {
        return new SeekListener(this);
    }

    /**
     * The playback session the panel's presenter plays through.
     */
    public final PlaylistRepository3 getPlaylistRepository() {
        // The session is looked up through the app component on every call rather than cached.
        return App.serviceHolder.getComponent().getAudioFocus().getSession();
    }

    /**
     * Exposes the queue list as the scrollable child for a host that needs to know which view
     * scrolls.
     */
    public final View getSlidingPanelScrollableView() {
        return rowsContainer;
    }

    public final ViewListener createViewListener() {
        return new ViewListener(this);
    }

    public final PlaybackPresenter createPresenter() {
        // The layout editor has no app services, so a presenter that does nothing stands in for
        // the real one.
        if (isInEditMode()) {
            return new NoOpPresenter();
        }

        PlayerViewListener view = createViewListener();
        AppComponent component = App.serviceHolder.getComponent();
        PlaylistRepository3 repo = component.getAudioFocus().getSession();
        HistoryStore store = component.getPlaybackState();
        // The play and pause icon resources are passed in so the presenter can choose which one to
        // show through the view callbacks.
        return new PlayerPresenter(
                view,
                repo,
                store,
                AppContainer2.services.getPlaylistManager(),
                AppContainer2.services.getPlaybackHost(),
                AppContainer2.services.getNetworkState(),
                R.drawable.ic_play_circle,
                R.drawable.ic_pause_circle
        );
    }

    public static final class Companion {
        /**
         * Marker overload that just calls the no-argument constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Non-Activity contexts, such as the application context, always count as alive; an
         * Activity counts as alive only while it is neither destroyed nor finishing.
         */
        public final boolean isAlive(Context context) {
            if (!(context instanceof Activity)) {
                return true;
            } else {
                Activity activity = (Activity) context;
                return !(activity.isDestroyed() || activity.isFinishing());
            }
        }

        public Companion() {
        }
    }

    /**
     * Bridges the seek bar to the presenter.
     */
    public static final class SeekListener implements CustomSeekBar.OnSeekBarListener  {

        public final PlayerSlidingPanel panel;

        public SeekListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onPressedChanged(CustomSeekBar slider, boolean pressed) {
            // Seeks only when the finger lifts, so dragging sends a single seek with the final
            // value instead of one per step.
            if (!pressed) {
                this.panel.presenter.seek(slider.getValue());
            }
        }

        @Override
        public void onValueChanged(CustomSeekBar slider, float value) {
        }
    }

    /**
     * Receives the adapter's remove callback and passes the row to presenter.playItem.
     */
    public static final class PlaylistItemListener implements PlaylistAdapter2.RemoveCallback  {

        public final PlayerSlidingPanel panel;

        public PlaylistItemListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onRemove(TrackItem row) {
            this.panel.presenter.playItem(row);
        }
    }

    /**
     * The presenter's window into the panel: each callback writes straight into the panel's
     * fields.
     */
    public static final class ViewListener implements PlayerViewListener {

        public final PlayerSlidingPanel panel;

        public ViewListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public void loadArtwork(String url, int placeholderRes) {
            // Skips the load when the hosting Activity is destroyed or finishing. The placeholder
            // shows until Glide delivers the centre-cropped image.
            if (PlayerSlidingPanel.Companion.isAlive(this.panel.getContext())) {
                Glide.with(this.panel.getContext())
                        .load(url)
                        .centerCrop()
                        .placeholder(placeholderRes)
                        .into(this.panel.artwork);
            }
        }

        @Override
        public void showTracks(List rows, boolean animate) {
            List clone = new ArrayList();
            clone.addAll(rows);
            List names = new ArrayList();
            Iterator<TrackItem> iterator = rows.iterator();
            while (iterator.hasNext()) {
                TrackItem row = iterator.next();
                names.add(MainActivity.mapTrackName(row.getTarget().getTitle()));
            }


        }

        @Override
        public void setPlayIcon(int iconRes) {
            this.panel.playBtn.setImageResource(iconRes);
        }

        @Override
        public void setSubtitle(String text) {
            this.panel.subtitleText.setText(text);
        }

        @Override
        public void setIconColor(int color, boolean animate) {
            // The color argument means two things: with animate it is a colour value used as is;
            // without it, it is a colour resource id resolved through ContextCompat. Example:
            // setIconColor(R.color.colorAccent, false) resolves the resource, while
            // setIconColor(0xFFFFFFFF, true) passes the raw colour on.
            int value = color;
            if (!animate) {
                value = ContextCompat.getColor(this.panel.getContext(), color);
            }


            if (animate) {
                // The animated path gives all ten icons to MainActivity.applyAllIcons; the plain
                // path below sets the colour filter on the same ten.
                MainActivity.applyAllIcons(value,
                        this.panel.playBtn,
                        this.panel.rewindBtn,
                        this.panel.forwardBtn,
                        this.panel.skipNextBtn,
                        this.panel.pauseBtn,
                        this.panel.skipPreviousBtn,
                        this.panel.queueBtn,
                        this.panel.settingsBtn,
                        this.panel.shuffleBtn,
                        this.panel.closeBtn
                        );
            } else {
                this.panel.playBtn.setColorFilter(value);
                this.panel.rewindBtn.setColorFilter(value);
                this.panel.forwardBtn.setColorFilter(value);
                this.panel.skipNextBtn.setColorFilter(value);
                this.panel.pauseBtn.setColorFilter(value);
                this.panel.skipPreviousBtn.setColorFilter(value);
                this.panel.queueBtn.setColorFilter(value);
                this.panel.settingsBtn.setColorFilter(value);
                this.panel.shuffleBtn.setColorFilter(value);
                this.panel.closeBtn.setColorFilter(value);
            }

        }


        @Override
        public void setPauseIcon(int iconRes) {
            this.panel.pauseBtn.setImageResource(iconRes);
        }

        @Override
        public void animateSubtitleColor(int color) {
            // Passes only the subtitle to the shared text colour helper.
            MainActivity.applyAllTexts(
                    color,
                    this.panel.subtitleText);

        }

        @Override
        public void applyThemeColor(int color) {
            // Recolours the title, the ten icon buttons and both time labels; the subtitle and
            // card are handled by their own callbacks.
            MainActivity.applyAllViews(
                    color,
                    this.panel.titleText,
                    this.panel.playBtn,
                    this.panel.rewindBtn,
                    this.panel.forwardBtn,
                    this.panel.skipNextBtn,
                    this.panel.pauseBtn,
                    this.panel.skipPreviousBtn,
                    this.panel.queueBtn,
                    this.panel.settingsBtn,
                    this.panel.shuffleBtn,
                    this.panel.closeBtn,
                    this.panel.elapsedText,
                    this.panel.durationText);
        }

        @Override
        public void setHighlightColor(int color, boolean animate) {
        }


        @Override
        public void setTimeColor(int color, boolean animate) {
            // Same rule as setIconColor: a raw colour when animated, otherwise a colour resource
            // id.
            int value = color;
            if (!animate) {
                value = ContextCompat.getColor(this.panel.getContext(), color);
            }

            if (animate) {
                MainActivity.applyAllTexts(value, this.panel.elapsedText, this.panel.durationText);
            } else {
                this.panel.elapsedText.setTextColor(value);
                this.panel.durationText.setTextColor(value);
            }
        }


        @Override
        public void setCardColor(int color, boolean animate) {
            // Same rule: animate takes a colour value, otherwise the argument is resolved as a
            // colour resource.
            int value = color;
            if (!animate) {
                value = ContextCompat.getColor(this.panel.getContext(), color);
            }


            if (animate) {
                MainActivity.applyAllTint(value, this.panel.card);
            } else {
                this.panel.card.setCardBackgroundColor(value);
            }


        }


        @Override
        public void animateCardBackground(int color) {
            // Unlike setCardColor, the colour is always handed to the helper and never resolved as
            // a resource.
            MainActivity.applyAllBackgrounds(color, this.panel.card);
        }

        @Override
        public void hideRewindButton() {
            // GONE also removes the button from layout, so its neighbours take up the space.
            this.panel.rewindBtn.setVisibility(GONE);
        }

        @Override
        public void setTitle(String text) {
            this.panel.titleText.setText(text);
            // If the title uses marquee ellipsizing, clearing the selected state stops it
            // scrolling.
            this.panel.titleText.setSelected(false);
        }

        @Override
        public void hidePlayButton() {
            this.panel.playBtn.setVisibility(GONE);
        }

        @Override
        public void onTrackChanged(MediaItem2 trackInfo) {
            try {

                // Both fields are written in order, so an exception between them, for example from
                // a null trackInfo, leaves mediaId updated and currentPosition unchanged.
                this.panel.mediaId = trackInfo.getMediaId();
                this.panel.currentPosition = this.panel.rowItems.indexOf(trackInfo.getMediaId());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void setSubtitleColor(int color, boolean animate) {
            // Same rule: resource id when not animated, colour value when animated.
            int value = color;
            if (!animate) {
                value = ContextCompat.getColor(this.panel.getContext(), color);
            }
            this.panel.subtitleText.setTextColor(value);


            if (animate) {
                MainActivity.applyAllTexts(value, this.panel.subtitleText);
            } else {
                this.panel.subtitleText.setTextColor(value);
            }



        }

        @Override
        public void setTitleColor(int color, boolean animate) {


            // When animate is false the argument is resolved as a colour resource; when true it is
            // used directly as a colour.
            int value = animate ? color : ContextCompat.getColor(this.panel.getContext(), color);
            this.panel.titleText.setTextColor(value);

            if (animate) {
                MainActivity.applyAllTexts(color, this.panel.titleText);
            } else {
                this.panel.titleText.setTextColor(
                        animate ? color : ContextCompat.getColor(this.panel.getContext(), color));
            }

        }



        @Override
        public String getQuantityString(int pluralRes, int quantity, String formatArg) {
            // Resources picks the plural form that matches quantity and formats it with formatArg.
            return this.panel.getContext().getResources().getQuantityString(pluralRes, quantity, formatArg);
        }

        @Override
        public void showPlayButton() {
            this.panel.playBtn.setVisibility(VISIBLE);
        }

        @Override
        public void showRewindButton() {
            this.panel.rewindBtn.setVisibility(VISIBLE);
        }

        public void showMessage(String value) {
        }

        /**
         * progress and buffered are fractions; the seek bar takes them as they are, while the
         * progress bar gets progress * 100 cut to an int, so 0.456 becomes 45.
         */
        @Override
        public void updateProgress(String elapsed, String duration, float progress, float buffered) {


            if (!elapsed.trim().equals(duration.trim())) {
            }

            this.panel.elapsedText.setText(elapsed);
            this.panel.durationText.setText(duration);
            this.panel.progressBar.setProgress((int)(progress * 100));
            this.panel.seekBar.setValue(progress);
            this.panel.seekBar.setBufferValue(buffered);
        }
    }

    /**
     * Every method is empty; it exists only so the panel can render in the layout editor.
     */
    public static final class NoOpPresenter implements PlaybackPresenter {

        @Override
        public void togglePlayPause() {
        }

        @Override
        public void loadTrack(String mediaId, boolean forceReload) {
        }

        @Override
        public void register() {
        }

        @Override
        public void seek(float value) {
        }

        @Override
        public void stopPlayback() {
        }

        @Override
        public void dispose() {
        }

        @Override
        public void skipPrevious() {
        }

        @Override
        public void goBack() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void skipNext() {
        }

        @Override
        public void playItem(TrackItem row) {
        }

        @Override
        public void togglePlayback() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void loadPlaylist(String mediaId, List rows) {
        }

        @Override
        public void onStop() {
        }
    }

    /**
     * Bound to playBtn; records a decoded source tag and then toggles play and pause through the
     * presenter.
     */
    public static final class PlayClickListener implements OnClickListener {

        public final PlayerSlidingPanel panel;

        public PlayClickListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1351131735133816L));
            this.panel.presenter.togglePlayPause();
        }
    }

    /**
     * Bound to rewindBtn; records its own source tag and then calls presenter.goBack.
     */
    public static final class BackClickListener implements OnClickListener {

        public final PlayerSlidingPanel panel;

        public BackClickListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1351161799904888L));
            this.panel.presenter.goBack();
        }
    }

    /**
     * Bound to forwardBtn; records its own source tag and then calls presenter.stopPlayback.
     */
    public static final class StopClickListener implements OnClickListener {

        public final PlayerSlidingPanel panel;

        public StopClickListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1351191864675960L));
            this.panel.presenter.stopPlayback();
        }
    }

    /**
     * Bound to skipNextBtn; records its source tag and then asks the presenter to skip to the next
     * item.
     */
    public static final class NextClickListener implements OnClickListener {

        public final PlayerSlidingPanel panel;

        public NextClickListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1351221929447032L));
            this.panel.presenter.skipNext();
        }
    }

    /**
     * Bound to pauseBtn; this one calls togglePlayback, a different presenter method from
     * togglePlayPause used by the play button.
     */
    public static final class ToggleClickListener implements OnClickListener {

        public final PlayerSlidingPanel panel;

        public ToggleClickListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1351251994218104L));
            this.panel.presenter.togglePlayback();
        }
    }

    /**
     * Bound to skipPreviousBtn; records its source tag and then asks the presenter to skip to the
     * previous item.
     */
    public static final class PrevClickListener implements OnClickListener {

        public final PlayerSlidingPanel panel;

        public PrevClickListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1351282058989176L));
            this.panel.presenter.skipPrevious();
        }
    }
}
