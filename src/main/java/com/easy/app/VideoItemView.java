/*
 * Shows one video as a card with a thumbnail, a title, a count or source line, status text, a
 * progress bar and an icon. The constructor inflates the layout, finds the child views and creates
 * one VideoUserAction through UserActionHolder. In edit mode that action is a no-op; otherwise it
 * is a VideoActionPresenter that writes back to this view through a VideoItemPresenter. setVideo
 * binds an item to the action and fills the texts. Window attach and detach call the action's
 * attach and detach, popup menu ids are dispatched to action methods, and card clicks pass the
 * bound item to the optional OnVideoClickListener.
 */
package com.easy.app;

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

import java.util.ArrayList;

import app.strings.StringDecoder;
import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.KeyFilter;
import app.ui.PointerIconHelper;
import app.ui.VisibilityMapper;
import ui.CardViewContract;
import ui.DeviceInfo;
import ui.VideoUserAction;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;

/** View of a video item in a video card. */
public final class VideoItemView extends FrameLayout implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, KeyFilter {

    // outer ui
    public final CardView cardView;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView durationView;
    public final View placeholderView;
    public final ProgressBar progressBar;
    public final TextView statusView;
    public final ImageView iconView;
    /**
     * Created after every child view is found, because its constructor already builds the user
     * action and the presenter that refers to those views.
     */
    public final UserActionHolder userActionHolder;

    // user actions
    public VideoCardView.OnVideoClickListener onVideoClickListener;

    // data
    public MediaItem2 video;
    public View rootView;

    /** Applies the default arguments selected by the bits of defaultsMask. */
    public VideoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, Object marker) {
        // Example: defaultsMask 4 keeps attrs but calls with defStyleAttr 0, and mask 6 calls
        // this(context, null, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public VideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // findView searches rootView, so the layout must be inflated first.
        rootView = View.inflate(context, R.layout.video_card_item, this);
        cardView = (CardView) findView(R.id.card_thumb);
        thumbnailView = (ImageView) findView(R.id.video_thumb);
        titleView = (TextView) findView(R.id.video_title);
        durationView = (TextView) findView(R.id.text_view_duration);
        placeholderView = findView(R.id.placeholder);
        progressBar = (ProgressBar) findView(R.id.rotating_background);
        statusView = (TextView) findView(R.id.status);
        iconView = (ImageView) findView(R.id.icon);
        userActionHolder = new UserActionHolder(this);
        // Lets child views draw outside this layout's bounds.
        this.setClipChildren(false);
        PointerIconHelper.INSTANCE.applyPointerIcon(cardView);
        cardView.setOnClickListener(new ThumbnailClickListener(this));
        cardView.setPreventCornerOverlap(false);
    }

    private final View findView(int id) {
        return this.rootView.findViewById(id);
    }

    public final VideoItemPresenter createPresenter() {
        return new VideoItemPresenter(this);
    }

    public final VideoUserAction createUserAction() {
        // In edit mode no app services are read, and the no-op EmptyUserAction is used instead.
        if (this.isInEditMode()) {
            return new EmptyUserAction();
        } else {
            VideoItemPresenter presenter = this.createPresenter();
            AppComponent appComponent = App.componentHolder.get();
            AppContainer2.ServiceLocator locator = AppContainer2.services;
            // Called once per view, from the UserActionHolder constructor; every later
            // getUserAction call returns this same action.
            return new VideoActionPresenter(presenter, locator.getItemSource(), appComponent.getQueue(), locator.getHistoryStore(), null, locator.getPlaybackHost(), appComponent.getAudioFocus().getSession());
        }
    }

    public final void openUrl(String url) {
        Intent intent = new Intent(StringDecoder.decode(-1435042511195768L));
        intent.setData(Uri.parse(url));
        // Extra flags are set only for a context that is not an Activity; an Activity context
        // starts the intent without them.
        if (!(this.getContext() instanceof Activity)) {
            intent.setFlags(335544320);
        }
        try {
            this.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    public final VideoUserAction getUserAction() {
        return this.userActionHolder.getAction();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs before the action's attach, and on detach the action is detached before
        // super, so the action only works while the view is attached.
        this.getUserAction().attach();
    }

    @Override
    public void onDetachedFromWindow() {
        this.getUserAction().detach();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Dispatches through isKeyAccepted, which returns false for every id, so the menu click is
        // reported as not consumed.
        return this.isKeyAccepted(item.getItemId());
    }

    public final void setOnVideoClickListener(VideoCardView.OnVideoClickListener listener) {
        this.onVideoClickListener = listener;
    }

    public final void setOverflowVisibility(int visibility) {
    }

    public final void setTracksCount(String total) {
    }

    public final void setVideo(MediaItem2 video) {
        // A null video only shows the placeholder. The title, the count text and the bound action
        // keep the previous item's values.
        if (video == null) {
            this.placeholderView.setVisibility(View.VISIBLE);
        } else {
            // The action is bound to the item before the placeholder is hidden and the texts are
            // updated.
            this.getUserAction().bind(video);
            this.placeholderView.setVisibility(View.GONE);
            this.video = video;
            this.titleView.setText(video.getTitle());
            long duration = video.getDurationMs();
            // For a negative value the text is a decoded constant. It is replaced by the source
            // URL when the media id ends with a decoded suffix and a source URL exists.
            if (duration < 0L) {
                this.durationView.setText(StringDecoder.decode(-1435291619298936L));
                if (video.getMediaId().endsWith(StringDecoder.decode(-1435295914266232L)) && video.getSourceUrl() != null) {
                    this.durationView.setText(video.getSourceUrl());
                }
            } else {
                // The plural form is picked from the value cast to int, while the shown number
                // comes from formatCount on the full long. For example, a value of 1 picks the
                // singular form. A value above Integer.MAX_VALUE wraps in the cast.
                this.durationView.setText(this.getContext().getResources().getQuantityString(R.plurals.views_count, (int) duration, MediaItem2.Companion.formatCount(duration)));
            }

            video.isExplicit();
        }
    }

    @Override
    public boolean isKeyAccepted(int key) {
        // Each menu id calls one action method as written here. For example, video_add_queue calls
        // addToPlaylist and video_share calls saveOffline. Ids not listed do nothing.
        if (key == R.id.video_add_playlist) {
            this.getUserAction().playVideo();
        } else if (key == R.id.video_add_queue) {
            this.getUserAction().addToPlaylist();
        } else if (key == R.id.video_add_watch_later) {
            this.getUserAction().rename();
        } else if (key == R.id.video_go_to_channel) {
            this.getUserAction().openComments();
        } else if (R.id.video_open_in_browser == key) {
            Context context = this.getContext();
            // Only on a non-TV device with AppContainer2.secondaryEnabled set does this id start a
            // download, show the tutorial and pass a decoded prefix plus the media id to the main
            // controller. In every other case a toast is shown.
            if (!DeviceInfo.isTv(context) && AppContainer2.secondaryEnabled) {
                this.getUserAction().downloadVideo(this.getContext());
                App.showTutorial();
                MainActivity.controllerHolder.handleAction(StringDecoder.decode(-1435158475312760L) + this.getUserAction().getVideo().getMediaId());
            } else {
                Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
        } else if (key == R.id.video_save) {
            this.getUserAction().removeDownload();
        } else if (key == R.id.video_share) {
            this.getUserAction().saveOffline();
        } else if (key == R.id.video_subscribe) {
            this.getUserAction().share();
        } else if (key == R.id.video_unsubscribe) {
            this.getUserAction().refresh();
        }

        return false;
    }

    /** Video item presenter. */
    public static final class VideoItemPresenter implements CardViewContract {

        // user data
        public final VideoItemView view;

        @Override
        public void addToPlaylist(String playlistId) {
            PlaylistsAddActivity.launcher.start(this.view.getContext(), playlistId);
        }

        @Override
        public void loadThumbnail(String url, int placeholderResource) {
            // Glide ties the request to the view's context, crops the image to fill the thumbnail
            // and shows placeholderResource until the image loads.
            Glide.with(this.view.getContext()).load(url).centerCrop().placeholder(placeholderResource).into(this.view.thumbnailView);
        }

        @Override
        public void shareVideo(String linkUrl) {
            String providerValue = AppInfo.getProviderValue();
            // The opened URL joins a decoded prefix, the provider value, a decoded separator and
            // linkUrl, in that order.
            this.view.openUrl(StringDecoder.decode(-1434827762830968L) + providerValue + StringDecoder.decode(-1434883597405816L) + linkUrl);
        }

        @Override
        public void showError() {
            Toast.makeText(this.view.getContext(), StringDecoder.decode(-1434926547078776L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void setSecondaryTextColorRes(int colorResource) {
            TextView textView = this.view.durationView;
            textView.setTextColor(ContextCompat.getColor(this.view.getContext(), colorResource));
        }

        @Override
        public void setOverlayVisible(boolean visible) {
            // VisibilityMapper turns the boolean into the View visibility constant used for the
            // icon.
            this.view.iconView.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setBackgroundColorRes(int colorResource) {
            // One resolved color fills the thumbnail, card and placeholder backgrounds.
            int color = ContextCompat.getColor(this.view.getContext(), colorResource);
            this.view.thumbnailView.setBackgroundColor(color);
            this.view.cardView.setCardBackgroundColor(color);
            this.view.placeholderView.setBackgroundColor(color);
        }

        @Override
        public void setSubtitle(String text) {
            this.view.statusView.setText(text);
        }

        @Override
        public void setSubtitleVisible(boolean visible) {
            this.view.statusView.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setProgressVisible(boolean visible) {
            this.view.progressBar.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void showLoadError() {
            Toast.makeText(this.view.getContext(), StringDecoder.decode(-1434621604400760L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showNotFound() {
            Toast.makeText(this.view.getContext(), StringDecoder.decode(-1434703208779384L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showPlaylistDialog(View anchor, boolean supportsFav, boolean supportsPlaylistRemove, boolean supportsStarred, boolean isNative, boolean supportsRename) {
            ArrayList items = AppContainer2.getInstance().getMenuItems(supportsFav, supportsPlaylistRemove, false, false);

            // Any exception while showing the popup is printed and not rethrown.
            try {
                MainActivity.controllerHolder.showPopupMenu(items, this.view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setTextPrimaryColorRes(int colorResource) {
            this.view.titleView.setTextColor(ContextCompat.getColor(this.view.getContext(), colorResource));
        }

        @Override
        public void showMessage(String message) {
        }

        public VideoItemPresenter(VideoItemView view) {
            this.view = view;
        }
    }

    /** Holds the user action created for a view. */
    public static final class UserActionHolder {

        // data
        public final VideoItemView owner;
        public VideoUserAction userAction;

        public UserActionHolder(VideoItemView owner) {
            this.owner = owner;
            // createUserAction runs while the owner is still in its constructor, so the action
            // exists before attach or setVideo can use it.
            this.userAction = owner.createUserAction();
        }

        public final VideoUserAction getAction() {
            return this.userAction;
        }
    }

    /**
     * No-op action used in edit mode; getVideo returns null and every other method does nothing.
     */
    public static final class EmptyUserAction implements VideoUserAction {

        @Override
        public MediaItem2 getVideo() {
            return null;
        }

        @Override
        public void share() {
        }

        @Override
        public void bind(MediaItem2 item) {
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
        public void showMenu(View view) {
        }

        @Override
        public void rename() {
        }

        @Override
        public void refresh() {
        }
    }

    /**
     * Handles a card click: records an encoded marker, then passes the bound video to the click
     * listener only when both the video and the listener are set.
     */
    public static final class ThumbnailClickListener implements OnClickListener {

        // data
        public final VideoItemView view;

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1434557179891320L));
            MediaItem2 video = this.view.video;
            if (video != null) {
                VideoCardView.OnVideoClickListener listener = this.view.onVideoClickListener;
                if (listener != null) {
                    listener.onVideoClick(video);
                }
            }

        }


        public ThumbnailClickListener(VideoItemView view) {
            super();
            this.view = view;
        }
    }
}
