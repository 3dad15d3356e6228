/*
 * A custom card that shows one media item and forwards taps and popup-menu choices to a
 * VideoUserAction. The constructor inflates the layout and finds its child views, then builds the
 * action holder, whose presenter writes back into those views through CardViewPresenter. Attaching
 * to and detaching from the window attach and detach the action, and setVideo binds a new item
 * before filling in the text. In edit mode a NoOpUserAction is used instead, so no app singletons
 * are read.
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

import app.feed2.VideoItemView;
import app.strings.StringDecoder;
import app.ui.AppComponent;
import app.ui.AppSettings;
import ui.CardViewContract;
import app.ui.KeyFilter;
import ui.DeviceInfo;
import app.ui.PointerIconHelper;
import ui.VideoUserAction;
import app.ui.VisibilityMapper;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

public final class VideoCardView extends FrameLayout implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, KeyFilter {
    public final TextView badgeView;
    public final CardView cardView;
    public View contentView;
    public OnVideoClickListener onVideoClickListener;
    public View overflowView;
    public final View overlayView;
    public final ProgressBar progressBar;
    public final ImageView playIconView;
    public final TextView durationView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView thumbnailView;
    public MediaItem2 video;
    public final UserActionHolder userActionHolder;

    public final View findChild(int id) {
        // Searches inside the inflated content view, so it works only after the constructor has
        // set contentView.
        return contentView.findViewById(id);
    }

    public final CardViewPresenter createPresenter() {
        return new CardViewPresenter(this);
    }

    public final VideoUserAction createUserAction() {
        if (isInEditMode()) {
            return new NoOpUserAction();
        }
        CardViewPresenter presenter = createPresenter();
        // Pulls the queue and the audio-focus session from the app component and the other
        // dependencies from the service locator; the report service argument is null.
        AppComponent component = App.componentHolder.get();
        AppContainer2.ServiceLocator services = AppContainer2.services;
        return new VideoActionPresenter(presenter, services.getItemSource(), component.getQueue(), services.getHistoryStore(), null, services.getPlaybackHost(), component.getAudioFocus().getSession());
    }

    public final void openUrl(String url) {
        Intent intent = new Intent(StringDecoder.decode(-1434140568063608L));
        intent.setData(Uri.parse(url));
        // The fixed flag value is set only when the context is not an Activity.
        if (!(getContext() instanceof Activity)) {
            intent.setFlags(335544320);
        }
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    public final VideoUserAction getUserAction() {
        return userActionHolder.getUserAction4();
    }

    @Override
    public void onAttachedToWindow() {
        // Attach runs after the superclass and detach runs before it, so the action is registered
        // only while the view is in a window.
        super.onAttachedToWindow();
        getUserAction().attach();
    }

    @Override
    public void onDetachedFromWindow() {
        getUserAction().detach();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Menu choices are routed through the KeyFilter mapping; the result is always false.
        return isKeyAccepted(item.getItemId());
    }

    public final void setOnVideoClickListener(OnVideoClickListener listener) {
        onVideoClickListener = listener;
    }

    public final void setOverflowVisibility(int visibility) {
        overflowView.setVisibility(visibility);
    }

    public final void setVideo(MediaItem2 video) {
        // A null item only shows the overlay; the previous item, text and binding stay as they
        // were.
        if (video == null) {
            overlayView.setVisibility(View.VISIBLE);
            return;
        }
        VideoUserAction action = getUserAction();
        // Binding comes first, so the action resets its indicators and loads the thumbnail before
        // the text is filled in.
        action.bind(video);
        overlayView.setVisibility(View.GONE);
        this.video = video;
        titleView.setText(video.getTitle());
        long durationMs = video.getDurationMs();
        // A negative value shows a fixed decoded text. Otherwise the value, cast to int for plural
        // selection, is shown through the views_count plural with its formatted count.
        if (durationMs < 0L) {
            durationView.setText(StringDecoder.decode(-1434389676166776L));
        } else {
            durationView.setText(getContext().getResources().getQuantityString(R.plurals.views_count, (int) durationMs, MediaItem2.Companion.formatCount(durationMs)));
        }
        // Explicit items get a decoded label with the explicit icon and return early; other items
        // show the cover URL as text with all compound drawables cleared.
        if (video.isExplicit()) {
            badgeView.setText(StringDecoder.decode(-1434393971134072L));
            badgeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_explicit, 0, 0, 0);
            return;
        }
        badgeView.setText(video.getCoverUrl());
        badgeView.setCompoundDrawablesRelative(null, null, null, null);
    }

    @Override
    public boolean isKeyAccepted(int itemId) {
        // Each menu id maps to one action method whose name may differ from the id; for example,
        // video_add_playlist calls playVideo and video_subscribe calls share. Unknown ids do
        // nothing.
        if (itemId == R.id.video_add_playlist) {
            getUserAction().playVideo();
            return false;
        } else if (itemId == R.id.video_add_queue) {
            getUserAction().addToPlaylist();
            return false;
        } else if (itemId == R.id.video_add_watch_later) {
            getUserAction().rename();
            return false;
        } else if (itemId == R.id.video_go_to_channel) {
            getUserAction().openComments();
            return false;
        } else if (R.id.video_open_in_browser == itemId) {
            // Checks TV and secondaryEnabled here as well as in downloadVideo. When allowed, it
            // starts the download, shows the tutorial and hands the controller a decoded prefix
            // plus the media id.
            Context context = getContext();
            if (!DeviceInfo.isTv(context) && AppContainer2.secondaryEnabled) {
                getUserAction().downloadVideo(getContext());
                App.showTutorial();
                MainActivity.controllerHolder.handleAction(StringDecoder.decode(-1434256532180600L) + getUserAction().getVideo().getMediaId());
            } else {
                Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (itemId == R.id.video_save) {
            getUserAction().removeDownload();
            return false;
        } else if (itemId == R.id.video_share) {
            getUserAction().saveOffline();
            return false;
        } else if (itemId == R.id.video_subscribe) {
            getUserAction().share();
            return false;
        } else if (itemId != R.id.video_unsubscribe) {
            return false;
        } else {
            getUserAction().refresh();
            return false;
        }
    }

    // Bits of the mask mark which arguments fall back to their defaults.
    public /* synthetic */ VideoCardView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, Object marker) {
        // For example, mask 6 clears both, giving (context, null, 0), while mask 0 passes every
        // argument through.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public VideoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this card as root attaches the layout's views to it, so findChild
        // searches them.
        contentView = View.inflate(context, R.layout.view_video_card, this);
        cardView = (CardView) findChild(R.id.video_card);
        thumbnailView = (ImageView) findChild(R.id.video_card_thumbnail);
        titleView = (TextView) findChild(R.id.video_card_title);
        durationView = (TextView) findChild(R.id.video_card_duration);
        badgeView = (TextView) findChild(R.id.video_card_badge);
        overlayView = findChild(R.id.video_card_overlay);
        View view = findChild(R.id.video_card_more);
        overflowView = view;
        progressBar = (ProgressBar) findChild(R.id.video_card_progress);
        subtitleView = (TextView) findChild(R.id.video_card_subtitle);
        playIconView = (ImageView) findChild(R.id.video_card_play_icon);
        // Created after the child views are found; creating it calls createUserAction, which reads
        // app singletons unless in edit mode.
        userActionHolder = new UserActionHolder(this);
        setClipChildren(false);
        PointerIconHelper styles = PointerIconHelper.INSTANCE;
        styles.applyPointerIcon(cardView);
        cardView.setOnClickListener(new CardClickListener(this));
        cardView.setPreventCornerOverlap(false);
        styles.applyPointerIcon(view);
        // The overflow view opens the action menu, while the card itself reports clicks to
        // onVideoClickListener.
        view.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Creates the action once, at construction, and returns that same instance on every call.
     */
    public static final class UserActionHolder {
        public final VideoCardView owner;
        public VideoUserAction userAction;

        public UserActionHolder(VideoCardView owner) {
            this.owner = owner;
            this.userAction = owner.createUserAction();
        }

        public final VideoUserAction getUserAction4() {
            return userAction;
        }
    }

    /**
     * Implements the view contract by writing into the owner card's child views.
     */
    public static final class CardViewPresenter implements CardViewContract {
        public final VideoCardView owner;

        public CardViewPresenter(VideoCardView owner) {
            this.owner = owner;
        }

        @Override
        public void setSecondaryTextColorRes(int colorRes) {
            VideoCardView view = owner;
            view.durationView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }

        @Override
        public void setBackgroundColorRes(int colorRes) {
            // One resolved color fills the thumbnail, card and overlay backgrounds.
            int color = ContextCompat.getColor(owner.getContext(), colorRes);
            owner.thumbnailView.setBackgroundColor(color);
            owner.cardView.setCardBackgroundColor(color);
            owner.overlayView.setBackgroundColor(color);
        }

        @Override
        public void setProgressVisible(boolean visibleFlag) {
            owner.progressBar.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visibleFlag));
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void showPlaylistDialog(View anchor, boolean isFavourite, boolean isInPlaylist, boolean canFavouriteA, boolean hasFeedback, boolean blocked) {
            // Only the first two flags reach the menu list builder, followed by two fixed false
            // values; any failure showing the popup is printed and swallowed.
            ArrayList list = AppContainer2.getInstance().getMenuItems(isFavourite, isInPlaylist, false, false);
            try {
                MainActivity.controllerHolder.showPopupMenu(list, owner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void loadThumbnail(String url, int placeImage) {
            // Glide loads the URL center-cropped into the thumbnail and shows the placeholder
            // resource until it arrives.
            Glide.with(owner.getContext()).load(url).centerCrop().placeholder(placeImage).into(owner.thumbnailView);
        }

        @Override
        public void showLoadError() {
            Toast.makeText(owner.getContext(), StringDecoder.decode(-1433719661268600L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showNotFound() {
            Toast.makeText(owner.getContext(), StringDecoder.decode(-1433801265647224L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void addToPlaylist(String startId) {
            // Hands the id to PlaylistsAddActivity's launcher with this card's context.
            PlaylistsAddActivity.launcher.start(owner.getContext(), startId);
        }

        @Override
        public void shareVideo(String playlistId) {
            // Builds the URL from two decoded pieces, the provider value and the id, then opens it
            // through openUrl.
            owner.openUrl(StringDecoder.decode(-1433925819698808L) + AppInfo.getProviderValue() + StringDecoder.decode(-1433981654273656L) + playlistId);
        }

        @Override
        public void showError() {
            Toast.makeText(owner.getContext(), StringDecoder.decode(-1434024603946616L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void setSubtitle(String subtitle) {
            owner.subtitleView.setText(subtitle);
        }

        @Override
        public void setSubtitleVisible(boolean visible) {
            owner.subtitleView.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setOverlayVisible(boolean visible) {
            // Drives the play icon, not overlayView.
            owner.playIconView.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            VideoCardView view = owner;
            view.titleView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    /**
     * Every method does nothing, and getVideo returns null.
     */
    public static final class NoOpUserAction implements VideoUserAction {
        @Override
        public MediaItem2 getVideo() {
            return null;
        }

        @Override
        public void share() {
        }

        @Override
        public void bind(MediaItem2 video) {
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

    public interface OnVideoClickListener extends VideoItemView.VideoClickListener {
        @Override
        void onVideoClick(MediaItem2 video);
    }

    public static final class CardClickListener implements View.OnClickListener {
        public final VideoCardView owner;

        public CardClickListener(VideoCardView owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            // A decoded source tag is recorded on every tap, even when no item or listener is set.
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1433655236759160L));
            VideoCardView view2 = owner;
            MediaItem2 video = view2.video;
            // Clicks are forwarded only when both an item and a listener are present.
            if (video != null) {
                OnVideoClickListener listener = view2.onVideoClickListener;
                if (listener != null) {
                    listener.onVideoClick(video);
                }
            }
        }
    }

    public static final class ActionClickListener implements View.OnClickListener {
        public final VideoCardView owner;

        public ActionClickListener(VideoCardView owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            // Records a decoded source tag, then asks the action to show its menu for the bound
            // item.
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1433689596497528L));
            owner.getUserAction().showMenu(view);
        }
    }
}
