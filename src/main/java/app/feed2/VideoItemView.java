/*
 * Feed card for one MediaItem2 that hands its behaviour to a VideoUserAction. The constructor
 * inflates the layout, finds the child views and creates the action through UserActionHolder. The
 * action is attached and detached with the window and is bound by setVideo. Card clicks go to an
 * outside VideoClickListener, while menu item ids are routed by isKeyAccepted to action calls. The
 * action reports back through ViewListener, which updates thumbnail, subtitle, badge and progress
 * and shows toasts.
 */
package app.feed2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.easy.app.AppContainer2;
import com.easy.app.App;
import com.easy.app.AppInfo;
import com.easy.app.MainActivity;
import com.easy.app.MediaItem2;
import com.easy.app.PlaylistsAddActivity;
import com.easy.app.R;
import com.easy.app.VideoActionPresenter;

import app.strings.StringDecoder;


import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.PointerIconHelper;
import app.ui.KeyFilter;
import app.ui.VisibilityMapper;
import ui.CardViewContract;
import ui.DeviceInfo;
import ui.VideoUserAction;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Card for one video: thumbnail, title, duration, channel and an overflow menu that sends actions
 * to a VideoUserAction.
 */
public final class VideoItemView extends FrameLayout implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, KeyFilter {

    /**
     * Optional; while it is null, card clicks are not forwarded.
     */
    public VideoClickListener videoClickListener;

    /**
     * Set only by a non-null setVideo call; otherwise it keeps the last bound item.
     */
    public MediaItem2 video;

    /**
     * View.inflate with this view as parent returns this view itself, so findView searches this
     * card's own subtree.
     */
    public View root;

    /**
     * Built in the constructor; the action it holds serves every later attach, detach, bind and
     * menu call.
     */
    public final UserActionHolder userActionHolder;

    public final CardView card;

    public final ImageView thumbnail;

    public final TextView title;

    public final TextView duration;

    public final View placeholder;

    public View overflowButton;

    public final ProgressBar progress;

    public final TextView channelName;

    public final ImageView badge;

    /**
     * Bit 2 of mask discards attrs and bit 4 resets defStyleAttr to 0 before delegating; the last
     * argument is ignored.
     */
    public VideoItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object unusedobj) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final View findView(int id) {
        return this.root.findViewById(id);
    }


    public VideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as parent adds the layout's children to this frame before the
        // lookups below.
        this.root = View.inflate(context, R.layout.view_feed_video_item, this);
        this.card = (CardView) findView(R.id.card);
        this.thumbnail = (ImageView) findView(R.id.thumbnail);
        this.title = (TextView) findView(R.id.title);
        this.duration = (TextView) findView(R.id.duration);

        this.placeholder = findView(R.id.placeholder);

        this.overflowButton = findView(R.id.overflow_button);
        this.progress = (ProgressBar) findView(R.id.progress);

        this.channelName = (TextView) findView(R.id.channel_name);
        this.badge = (ImageView) findView(R.id.badge);

        // Creating the holder calls createUserAction here, so the action exists before the first
        // attach or setVideo.
        userActionHolder = new UserActionHolder(this);

        setClipChildren(false);
        PointerIconHelper.INSTANCE.applyPointerIcon(card);
        card.setOnClickListener(new CardClickListener(this));
        card.setPreventCornerOverlap(false);
        PointerIconHelper.INSTANCE.applyPointerIcon(overflowButton);
        overflowButton.setOnClickListener(new OverflowClickListener(this));
    }

    public final VideoUserAction createUserAction() {
        // In the layout editor, a NoopUserAction keeps the view from reaching the app's service
        // holders.
        if (isInEditMode()) {
            return new NoopUserAction();
        } else {
            ViewListener callbacks = createViewListener();

            AppComponent appComponent = App.serviceHolder.get();

            AppContainer2.ServiceLocator services = AppContainer2.services;

            // The presenter gets a ViewListener over this view, plus the item source, queue,
            // history store, playback host and audio focus session from the two service holders.
            return new VideoActionPresenter(callbacks, services.getItemSource(), appComponent.getQueue(), services.getHistoryStore(), null, services.getPlaybackHost(), appComponent.getAudioFocus().getSession());

        }
    }

    public final void openUrl(String str) {
        Intent intent = new Intent(StringDecoder.decode(-3005733526179448L));
        intent.setData(Uri.parse(str));
        // Outside an Activity context, a fixed flag set replaces the intent's flags before it is
        // started.
        if (!(getContext() instanceof Activity)) {
            intent.setFlags(335544320);
        }
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().attach();
    }

    @Override
    public void onDetachedFromWindow() {
        // detach runs before the superclass call, so the action is released while the view is
        // still attached.
        getUserAction().detach();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean isKeyAccepted(int keyCode) {
        // Each menu item id maps to one VideoUserAction call; unknown ids do nothing, and every
        // path returns false.
        if (keyCode == R.id.video_add_playlist) {
            getUserAction().playVideo();
        } else if (keyCode == R.id.video_add_queue) {
            getUserAction().addToPlaylist();
        } else if (keyCode == R.id.video_add_watch_later) {
            getUserAction().rename();
        } else if (keyCode == R.id.video_go_to_channel) {
            getUserAction().openComments();
        } else if (R.id.video_open_in_browser == keyCode) {
            Context context = getContext();
            // This path runs only off TV devices with the secondary feature enabled. It starts a
            // download, shows the tutorial and sends the main controller a command built from a
            // StringDecoder prefix and the media id.
            if (!DeviceInfo.isTv(context) && AppContainer2.secondaryEnabled) {
                getUserAction().downloadVideo(getContext());
                App.showTutorial();
                MainActivity.controllerHolder.handleAction(StringDecoder.decode(-3005849490296440L) + getUserAction().getVideo().getMediaId());
            } else {
                Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
        } else if (R.id.video_save == keyCode) {
            getUserAction().removeDownload();
        } else if (R.id.video_share == keyCode) {
            getUserAction().saveOffline();
        } else if (R.id.video_subscribe == keyCode) {
            getUserAction().share();
        } else if (R.id.video_unsubscribe == keyCode) {
            getUserAction().refresh();
        }
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns isKeyAccepted's result, which is always false.
        return isKeyAccepted(menuItem.getItemId());
    }

    public final VideoUserAction getUserAction() {
        return userActionHolder.get();
    }

    public final ViewListener createViewListener() {
        return new ViewListener(this);
    }

    public static final class ViewListener implements CardViewContract {
        public final VideoItemView view;

        public ViewListener(VideoItemView view) {
            this.view = view;
        }

        @Override
        public void setBackgroundColorRes(final int color) {
            final Context context = view.getContext();
            // The argument is a color resource id. It is resolved to a color once and applied to
            // thumbnail, card and placeholder, so all three match.
            final int backgroundColor = ContextCompat.getColor(context, color);
            view.thumbnail.setBackgroundColor(backgroundColor);
            view.card.setCardBackgroundColor(backgroundColor);
            view.placeholder.setBackgroundColor(backgroundColor);
        }

        @Override
        public void setSecondaryTextColorRes(final int color) {
        }

        @Override
        public void setTextPrimaryColorRes(final int color) {
        }

        @Override
        public void setSubtitle(final String channelName) {
            view.channelName.setText(channelName);
        }

        @Override
        public void setSubtitleVisible(final boolean visible) {
            view.channelName.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setOverlayVisible(final boolean visible) {
            view.badge.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void loadThumbnail(final String url, final int color) {
            // Glide loads the image center-cropped into the thumbnail and shows the color argument
            // as its placeholder resource while loading.
            Glide.with(view.getContext()).load(url).centerCrop().placeholder(color).into(view.thumbnail);
        }

        @Override
        public void setProgressVisible(final boolean loading) {
            view.progress.setVisibility(VisibilityMapper.INSTANCE.toVisibility(loading));
        }

        @Override
        public void showLoadError() {
            Toast.makeText(view.getContext(), StringDecoder.decode(-3005312619384440L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showNotFound() {
            Toast.makeText(view.getContext(), StringDecoder.decode(-3005394223763064L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showError() {
            Toast.makeText(view.getContext(), StringDecoder.decode(-3005617562062456L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showPlaylistDialog(final View anchor, boolean playable, boolean shuffle, boolean queue, boolean removeFromPlaylist, boolean exclusiveMode) {
            // Only playable and shuffle are passed on. The menu items come from AppContainer2 and
            // are shown by the main controller against this card; any exception while showing is
            // printed and dropped.
            ArrayList mode = AppContainer2.getInstance().getMenuItems(playable, shuffle, false, false);
            try {
                MainActivity.controllerHolder.showPopupMenu(mode, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void addToPlaylist(final String playlistId) {
            PlaylistsAddActivity.launcher.start(view.getContext(), playlistId);
        }

        @Override
        public void shareVideo(final String channelId) {
            final StringBuilder stringBuilder = new StringBuilder();
            // The URL is built from two StringDecoder fragments, the provider value and the
            // channel id, then opened through openUrl.
            stringBuilder.append(StringDecoder.decode(-3005518777814648L));
            stringBuilder.append(AppInfo.getProviderValue());
            stringBuilder.append(StringDecoder.decode(-3005574612389496L));
            stringBuilder.append(channelId);
            view.openUrl(stringBuilder.toString());
        }

        @Override
        public void showMessage(final String description) {
        }
    }

    public static final class UserActionHolder {
        public final VideoItemView view;
        public VideoUserAction userAction;


        public UserActionHolder(VideoItemView view) {
            this.view = view;
            // This runs during VideoItemView's constructor, after the child view fields are
            // assigned.
            userAction = view.createUserAction();
        }

        public final VideoUserAction get() {
            return userAction;
        }
    }

    public interface VideoClickListener {
        void onVideoClick(MediaItem2 video);
    }

    public static final class CardClickListener implements OnClickListener {
        public final VideoItemView view;

        public CardClickListener(VideoItemView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View v) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-3005248194875000L));
            VideoItemView videoItemView = view;
            MediaItem2 mediaItem2 = videoItemView.video;
            // The listener is called only when a video has been bound and a listener is set; the
            // source tag is recorded in either case.
            if (mediaItem2 != null) {
                VideoClickListener listener = videoItemView.videoClickListener;
                if (listener != null) {
                    listener.onVideoClick(mediaItem2);
                }
            }
        }
    }


    public static final class OverflowClickListener implements OnClickListener {
        public final VideoItemView view;

        public OverflowClickListener(VideoItemView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View v) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-3005282554613368L));
            // The clicked overflow button is passed as the anchor for the menu.
            view.getUserAction().showMenu(v);
        }
    }

    /**
     * Used in the layout editor: every method does nothing, and getVideo returns null.
     */
    public static final class NoopUserAction implements VideoUserAction {
        @Override
        public MediaItem2 getVideo() {
            return null;
        }

        @Override
        public void share() {
        }

        @Override
        public void bind(MediaItem2 mediaItem) {
        }

        @Override
        public void detach() {
        }

        @Override
        public void saveOffline() {
        }

        @Override
        public void attach() {
        }

        @Override
        public void removeDownload() {
        }

        @Override
        public void playVideo() {
        }

        @Override
        public void openComments() {
        }

        @Override
        public void addToPlaylist() {
        }

        @Override
        public void downloadVideo(Context context) {
        }

        @Override
        public void showMenu(View anchor) {
        }

        @Override
        public void rename() {
        }

        @Override
        public void refresh() {
        }
    }

    public final void setVideo(MediaItem2 mediaItem2) {
        // A null item only shows the placeholder; the previous video, title and duration text stay
        // as they were.
        if (mediaItem2 == null) {
            placeholder.setVisibility(View.VISIBLE);
            return;
        }
        getUserAction().bind(mediaItem2);
        placeholder.setVisibility(View.GONE);
        this.video = mediaItem2;
        title.setText(mediaItem2.getTitle());
        long duration = mediaItem2.getDurationMs();
        // A negative value shows a fixed StringDecoder string. Otherwise the value, cast to int to
        // pick the plural form, is formatted by MediaItem2.Companion.formatCount.
        if (duration < 0) {
            this.duration.setText(StringDecoder.decode(-3005982634282616L));
        } else {
            this.duration.setText(getContext().getResources().getQuantityString(R.plurals.views_count, (int) duration, MediaItem2.Companion.formatCount(duration)));
        }
        mediaItem2.isExplicit();
    }

    public final void setOverflowVisibility(int visibility) {
        this.overflowButton.setVisibility(visibility);
    }

    /**
     * Passing null stops card clicks from being forwarded.
     */
    public final void setOnVideoClickListener(VideoClickListener listener) {
        this.videoClickListener = listener;
    }
}
