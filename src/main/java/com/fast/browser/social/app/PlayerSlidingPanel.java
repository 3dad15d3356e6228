/*
 * A FrameLayout that inflates the player panel layout, finds its card, labels, buttons, seek bar
 * and queue list, and passes every user action to a PanelPresenter. The presenter drives the views
 * back through PanelViewBinder, which sets text, resource colors, icons, button visibility,
 * progress and queue contents. Each transport button first logs an analytics event and then calls
 * the matching presenter method. Releasing the seek bar seeks, and tapping a queue row forwards
 * that item. Attach and detach are reported to the presenter, and in layout-editor preview a no-op
 * EmptyPanelListener replaces it, so the app component is never touched there.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.evmevel.android.R;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecryptor;

public final class PlayerSlidingPanel extends FrameLayout 
{
    /**
     * Child views are looked up once in the constructor after inflation and never reassigned. The
     * binder and listeners reach them through these fields.
     */
    public final CardView cardView;
    public final CustomSeekBar seekBar;
    public final ImageView pauseButton;
    public final ImageView playButton;
    public final ProgressBar progressBar;
    public final ImageView stopButton;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView currentTimeView;
    public final TextView durationView;
    /**
     * Root of the inflated layout. findChild searches under it, so it must be assigned before any
     * lookup in the constructor.
     */
    private View rootView;
    /**
     * Queue list, wired in the constructor with SafeLayoutManager, the queue adapter and an
     * ItemTouchHelper built from QueueTouchCallback.
     */
    private final RecyclerView playlistView;
    public final QueueAdapter queueAdapter;
    public final ImageView repeatButton;
    public final ImageView shuffleButton;
    public final ImageView previousButton;
    /**
     * Chosen by createPresenter. Every click, seek and queue listener ends up calling a method on
     * it.
     */
    public final PanelPresenter presenter;
    /**
     * Shared instance with no state, checked before each thumbnail load.
     */
    public static final ActivityCheck activityCheck = new ActivityCheck();


    public static final class ActivityCheck 
	{
        /**
         * Any non-Activity context, such as an application context, counts as active. An Activity
         * counts only while it is neither destroyed nor finishing, so no image load is started for
         * a screen that is going away.
         */
        public final boolean isActive(Context context) {
            if (!(context instanceof Activity)) return true;
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }

        private ActivityCheck() {
        }

    }
    /**
     * The cast is unchecked, so if a layout id points at a different widget type, the
     * ClassCastException appears at the assignment in the constructor rather than here.
     */
    private final <T extends View> T findChild(int res) 
	{
        return (T) rootView.findViewById(res);
    }


    private final QueueItemListener createQueueListener() 
	{
        return new QueueItemListener(this);
    }


    /**
     * Reads panel.presenter at click time rather than capturing it. That is why it can be built
     * for queueAdapter before presenter is assigned in the constructor.
     */
    public static final class QueueItemListener implements QueueAdapter.OnItemClickListener 
	{
        final PlayerSlidingPanel panel;
        QueueItemListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onItemClick(QueueItem item) {
            panel.presenter.onQueueItemClicked(item);
        }

    }

    /**
     * Ignores value changes while the thumb is dragged, so only one seek is sent, when the user
     * lets go.
     */
    public static final class SeekBarListener implements CustomSeekBar.OnSeekBarListener 
	{
        final PlayerSlidingPanel panel;
        SeekBarListener(PlayerSlidingPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onValueChanged(CustomSeekBar seekBar, float value) {
            
        }

        @Override
        public void onPressStateChanged(CustomSeekBar seekBar, boolean pressed) {
            // pressed ^ true is the same as !pressed, so this runs only on release. For example,
            // press does nothing; releasing at 0.4 calls seekTo(0.4f).
            if ((pressed ^ true)) {
                panel.presenter.seekTo(seekBar.getValue());
            }
        }

    }

    private final SeekBarListener createSeekBarListener() {
        return new SeekBarListener(this);
    }
    
    /**
     * The PanelView the presenter drives. Every color method takes a color resource id and
     * resolves it with ContextCompat.getColor, so a raw ARGB value passed here would fail the
     * resource lookup.
     */
    public static final class PanelViewBinder implements PanelView 
	{
            final PlayerSlidingPanel panel;
            PanelViewBinder(PlayerSlidingPanel panel) {
                this.panel = panel;
            }

            @Override
            public void setTitle(String title) {
                panel.titleView.setText(title);
                panel.titleView.setSelected(false);
            }

            @Override
            public void setSubtitle(String subtitle) {
                panel.subtitleView.setText(subtitle);
            }

            @Override
            public void setCardColor(int color) 
			{
                panel.cardView.setCardBackgroundColor(ContextCompat.getColor(panel.getContext(), color));
            }

            @Override
            public void setTitleColor(int color) {
                panel.titleView.setTextColor(ContextCompat.getColor(panel.getContext(), color));
            }

            @Override
            public void setSubtitleColor(int color) {
                panel.subtitleView.setTextColor(ContextCompat.getColor(panel.getContext(), color));
            }

            @Override
            public void setTimeColor(int color) {
                // Resolved once and applied to both time labels so they always match.
                int col = ContextCompat.getColor(panel.getContext(), color);
                panel.currentTimeView.setTextColor(col);
                panel.durationView.setTextColor(col);
            }

            @Override
            public void setButtonTint(int color) {
                // One tint covers all six transport buttons; the thumbnail and the labels are not
                // tinted.
                int col = ContextCompat.getColor(panel.getContext(), color);
                panel.playButton.setColorFilter(col);
                panel.pauseButton.setColorFilter(col);
                panel.stopButton.setColorFilter(col);
                panel.previousButton.setColorFilter(col);
                panel.repeatButton.setColorFilter(col);
                panel.shuffleButton.setColorFilter(col);
            }

            @Override
            public void loadThumbnail(String imageUrl, int imageResId) {
                // When the Activity is going away, no load is started and the thumbnail keeps
                // whatever image it already shows.
                if (activityCheck.isActive(panel.getContext())) {
                    Glide.with(panel.getContext())
                            .load(imageUrl)
                            .centerCrop()
                            .placeholder(imageResId)
                            .into(panel.thumbnailView);
                }
            }

            @Override
            public void updateProgress(String elapsedTime, String totalTime, float elapsedTimePercent, float elapsedTimePercentBuffer) {
                if (!elapsedTime.trim().equals(totalTime.trim())) {
                    
                }
                panel.currentTimeView.setText(elapsedTime);
                panel.durationView.setText(totalTime);
                // The progress bar gets a whole percent and the seek bar gets the raw fraction.
                // For example, 0.375 becomes 37 because the int cast truncates.
                panel.progressBar.setProgress((int) (elapsedTimePercent * 100));
                panel.seekBar.setValue(elapsedTimePercent);
                panel.seekBar.setBufferValue(elapsedTimePercentBuffer);
            }

            @Override
            public void showQueue(List<QueueItem> upNext, boolean isFull) 
			{
                // Builds a new raw list so appending the footer does not change the caller's list.
                // Rows are QueueItem entries, followed by one QueueFooterItem only when isFull is
                // true; for example, 3 items plus isFull gives 4 rows.
                ArrayList list = new ArrayList();
                list.addAll(upNext);
                if (isFull) {
                    list.add(new QueueFooterItem());
                }
                panel.queueAdapter.setItems(list);
            }

            /**
             * Play and pause visibility are set separately, so the presenter has to hide one and
             * show the other itself to avoid showing both or neither.
             */
            @Override
            public void hidePlayButton() {
                panel.playButton.setVisibility(View.GONE);
            }

            @Override
            public void showPlayButton() {
                panel.playButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void showPauseButton() {
                panel.pauseButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void hidePauseButton() {
                panel.pauseButton.setVisibility(View.GONE);
            }

            @Override
            public void setPlayIcon(int icon) {
                panel.playButton.setImageResource(icon);
            }

            @Override
            public void setRepeatIcon(int icon) {
                panel.repeatButton.setImageResource(icon);
            }

            @Override
            public String getQuantityString(int id, int quantity, String formatArg) {
                // quantity picks the plural form, and formatArg is the only argument substituted
                // into it.
                return panel.getContext().getResources().getQuantityString(id, quantity, new Object[] {formatArg});
            }

    }

    private final PanelViewBinder createViewBinder() 
	{
        return new PanelViewBinder(this);
    }


    /**
     * In edit mode it returns the no-op presenter, so layout preview never reaches YApp's
     * component. Otherwise it gathers the repository, player settings, three values from
     * AppConfig.VALUES and the drawables a00 and z8 for DefaultPanelPresenter.
     */
    private final PanelPresenter createPresenter() 
	{
        if (isInEditMode()) {
            return new EmptyPanelListener();
        }
        PanelViewBinder viewBinder = createViewBinder();
        AppComponent component = YApp.Companion.getComponent();
        VideoRepository repository = component.getDataModule().getVideoRepository();
        PlayerSettings settings = component.getPlayerSettings();
        AppConfig.ConfigValues config = AppConfig.VALUES;
        return new DefaultPanelPresenter(
                viewBinder,
                repository,
                settings,
                config.getPlayerSetting(), 
                config.getQueueSetting(),
                config.getThemeSetting(),
                R.drawable.a00,
                R.drawable.z8
        );
    }


    public final void collapsePanel() 
	{
        presenter.collapse();
    }

    public final void expandPanel() 
	{
        presenter.expand();
    }

    /**
     * Exposes the queue RecyclerView as the panel's scrollable child.
     */
    public final View getSlidingPanelScrollableView() {
        return playlistView;
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On attach, super runs before the presenter is told. On detach, the presenter is told
        // before super, so it always runs while the view is still attached.
        presenter.onAttached();
    }

    @Override protected void onDetachedFromWindow() {
        presenter.onDetached();
        super.onDetachedFromWindow();
    }

    /**
     * PanelPresenter in which every method does nothing. It is used only when isInEditMode is
     * true.
     */
    public static final class EmptyPanelListener implements PanelPresenter 
	{
        EmptyPanelListener() {
        }

        @Override
        public void onStopClicked() {
        }

        @Override
        public void collapse() {
        }

        @Override
        public void onAttached() {
        }

        @Override
        public void onRepeatClicked() {
        }

        @Override
        public void onDetached() {
        }

        @Override
        public void onQueueItemClicked(QueueItem queueItem) {
        }

        @Override
        public void setPlaylist(String upNextTitle, List<String> videoIds) {
        }

        @Override
        public void expand() {
        }

        @Override
        public void onPreviousClicked() {
        }

        @Override
        public void onPauseClicked() {
        }

        @Override
        public void onPlayClicked() {
        }

        @Override
        public void seekTo(float percent) {
        }

        @Override
        public void onShuffleClicked() {
        }
    }

    /**
     * Order matters here: inflation sets rootView for findChild, and every field must be found
     * before listeners use it.
     */
    public PlayerSlidingPanel(Context context, AttributeSet attrs, int defStyle) {
        
        super(context, attrs, defStyle);
        // With this panel as root, the layout's children are attached to the panel, and the
        // returned view is the panel itself.
        rootView = View.inflate(context, R.layout.ps, this);
        cardView = findChild(R.id.at7);
        titleView = findChild(R.id.atf);
        subtitleView = findChild(R.id.atd);
        playButton = findChild(R.id.atb);
        pauseButton = findChild(R.id.ata);
        stopButton = findChild(R.id.at_);
        thumbnailView = findChild(R.id.ate);
        progressBar = findChild(R.id.atc);
        playlistView = findChild(R.id.at8);
        previousButton = findChild(R.id.at3);
        repeatButton = findChild(R.id.at2);
        shuffleButton = findChild(R.id.at1);
        seekBar = findChild(R.id.at5);
        currentTimeView = findChild(R.id.at4);
        durationView = findChild(R.id.at6);
        // Built before the presenter exists; this works because QueueItemListener looks up
        // presenter only when a row is tapped.
        queueAdapter = new QueueAdapter(createQueueListener());
        presenter = createPresenter();
        // SRC_IN keeps the shape of the progress drawable but replaces its color with the resolved
        // dl color.
        progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.dl), android.graphics.PorterDuff.Mode.SRC_IN);
        // Each button handler logs its own analytics event before calling the presenter, so an
        // event is recorded even if the presenter call throws.
        playButton.setOnClickListener(new View.OnClickListener() { @Override public final void onClick(View view) 
		{
                    AnalyticsTracker.getInstance().logEvent(StringDecryptor.decrypt(-278916777530713L));
                    presenter.onPlayClicked();
                }
        });
        pauseButton.setOnClickListener(new View.OnClickListener() { @Override public final void onClick(View
                                                                                                               view) 
		{
                    AnalyticsTracker.getInstance().logEvent(StringDecryptor.decrypt(-278946842301785L));
                    presenter.onPauseClicked();
                }
        });
        stopButton.setOnClickListener(new View.OnClickListener() 
		{ @Override public final void onClick(View view) 
		{
                    AnalyticsTracker.getInstance().logEvent(StringDecryptor.decrypt(-278976907072857L));
                    presenter.onStopClicked();
                }
        });

        // Swallows layout errors caused by queue changes during layout
        class SafeLayoutManager extends LinearLayoutManager {
            SafeLayoutManager(Context context) {
                super(context);
            }

            /**
             * When the adapter's contents change during a layout pass, the superclass can index
             * past the end. The exception is dropped, so that pass ends early instead of crashing
             * the app.
             */
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    
                }
            }
        }

        playlistView.setLayoutManager(new SafeLayoutManager(getContext()));
        playlistView.setAdapter(queueAdapter);
        previousButton.setOnClickListener(new View.OnClickListener() { @Override public final void onClick(View
                                                                                                                   view) 
		{
                    AnalyticsTracker.getInstance().logEvent(StringDecryptor.decrypt(-279006971843929L));
                    presenter.onPreviousClicked();
                }
        });
        repeatButton.setOnClickListener(new View.OnClickListener() { @Override public final void onClick(View
                                                                                                                 view) 
		{
                    AnalyticsTracker.getInstance().logEvent(StringDecryptor.decrypt(-279037036615001L));
                    presenter.onRepeatClicked();
                }
        });
        shuffleButton.setOnClickListener(new View.OnClickListener() { @Override public final void onClick(View
                                                                                                                   view) 
		{
                    AnalyticsTracker.getInstance().logEvent(StringDecryptor.decrypt(-279067101386073L));
                    presenter.onShuffleClicked();
                }
        });
        seekBar.setOnSeekBarListener(createSeekBarListener());
        // Attached last, after the list already has its layout manager and adapter.
        new ItemTouchHelper(new QueueTouchCallback(queueAdapter)).attachToRecyclerView(playlistView);
    }

    /**
     * The XML inflation constructor, which passes a default style of 0.
     */
    public PlayerSlidingPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Forwards to the presenter; in edit mode it has no effect.
     */
    public final void setPlaylist(String playlistTitle, List<String> videoIds) {
        presenter.setPlaylist(playlistTitle, videoIds);
    }
}
