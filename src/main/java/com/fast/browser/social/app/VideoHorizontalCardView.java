/*
 * Shows one video as a tappable card and sends every user interaction to a VideoUserAction, which
 * is created once per view by UserActionHolder. In a real app run that action is a VideoPresenter.
 * It drives the card back through CardViewCallbacksImpl to change colors, visibility, the
 * thumbnail and menus, and to open screens. In edit mode it is a NoOpUserAction. setVideo binds
 * data, and the attach and detach calls are forwarded to the action. Card taps go to an optional
 * OnVideoClickListener, and overflow taps and popup menu choices go to the action.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.evmevel.android.R;
import com.bumptech.glide.Glide;
import strings.StringDecryptor;
import v2.AppPreferences;

/**
 * Displays a video as a horizontal card with a thumbnail and the video details.
 */
public final class VideoHorizontalCardView extends FrameLayout implements PopupMenu.OnMenuItemClickListener {
    /**
     * Built in the constructor and never replaced, so every handler in this view reaches the same
     * action through getUserAction.
     */
    private final UserActionHolder userActionHolder;
    private View rootView;
    public final CardView cardView;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView durationText;
    private final TextView statusText;
    public final View overlay;
    /**
     * Clicks are forwarded to the user action's onOverflowClick, and its visibility is set from
     * outside through setOverflowVisibility.
     */
    private View overflowButton;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final ImageView badgeIcon;
    /**
     * May stay null, in which case card taps only do the analytics step.
     */
    public OnVideoClickListener videoClickListener;
    /**
     * Holds the last non-null video given to setVideo; a null call leaves it unchanged, so card
     * taps still report the earlier video.
     */
    public Video video;

    /**
     * The presenter uses this object to change the card's views. It holds a strong reference to
     * the card, and each method reads the card's child fields directly.
     */
    static final class CardViewCallbacksImpl implements CardViewCallbacks {
        final VideoHorizontalCardView view;
        CardViewCallbacksImpl(VideoHorizontalCardView view) {
            this.view = view;
        }

        @Override
        public void setProgressVisible(boolean z) {
            // VisibilityMapper turns the boolean into a View visibility constant, and the same
            // mapping is used for the subtitle and badge.
            this.view.progressBar.setVisibility(VisibilityMapper.INSTANCE.toVisibility(z));
        }

        @Override
        public void showPopupMenu(View anchor, boolean playlist, boolean removeFromHistory, boolean removeFromPlaylist,
                      boolean watchLater, boolean saveThumbnail) {
            final PopupMenu menu = new PopupMenu(this.view.getContext(), anchor, Gravity.END);
            // Picks one of four menu resources: AppServices.useNewMenus chooses the set, then the
            // playlist flag chooses the resource within that set.
            menu.getMenuInflater().inflate((AppServices.useNewMenus) ? (playlist ? R.menu.a9 : R.menu.e) : (playlist ? R.menu.a4 : R.menu.a5), menu.getMenu());
            menu.getMenu().findItem(R.id.a6j).setVisible(watchLater);
            // Item a6i is the one onMenuItemClick routes to onRemoveFromHistoryClick, so it
            // appears only when removeFromHistory is true.
            menu.getMenu().findItem(R.id.a6i).setVisible(removeFromHistory);
            // Item a6g is hidden whatever flags are passed.
            menu.getMenu().findItem(R.id.a6g).setVisible(false);
            menu.getMenu().findItem(R.id.a6j).setVisible(false);
            // Selections go back to the card's onMenuItemClick, which dispatches on the item id.
            menu.setOnMenuItemClickListener(this.view);
            menu.show();
        }

        @Override
        public void loadThumbnail(String url, int width) {
            // Glide's override with a single int requests a square target, so a width of 320
            // decodes to 320 by 320 before center-cropping into the thumbnail.
            Glide.with(this.view.getContext()).load(url).centerCrop().override(width).into(this.view.thumbnail);
        }

        @Override
        public void openAddToPlaylist(String videoId) {
            PlaylistsAddActivity.Companion.start(this.view.getContext(), videoId);
        }

        @Override
        public void openVideoPage(String url) {
            // The full address is a decrypted prefix, then the current API host, then a decrypted
            // path segment, then the given url, in that order.
            this.view.openUri(StringDecryptor.decrypt(-354529676776793L) + ApiEndpoints.getHost() +
                    StringDecryptor.decrypt(-354585511351641L) + url);
        }

        @Override
        public void showAddedMessage() {
            Toast.makeText(this.view.getContext(),
                    StringDecryptor.decrypt(-354628461024601L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void setSubtitle(String text) {
            this.view.subtitleText.setText(text);
        }

        @Override
        public void setBadgeVisible(boolean visible) {
            this.view.badgeIcon.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void showRemovedMessage() {
            Toast.makeText(this.view.getContext(),
                    StringDecryptor.decrypt(-354327813313881L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showFailedMessage() {
            Toast.makeText(this.view.getContext(),
                    StringDecryptor.decrypt(-354409417692505L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void openVideoDetail(String videoId) {
            VideoDetailActivity.Companion.start(this.view.getContext(), videoId);
        }

        @Override
        public void setSubtitleVisible(boolean visible) {
            this.view.subtitleText.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setCardBackgroundColorRes(int color) {
            // The color resource is resolved once and the same value is applied to the thumbnail,
            // card and overlay, so the empty areas match the card.
            final int c = ContextCompat.getColor(this.view.getContext(), color);
            this.view.thumbnail.setBackgroundColor(c);
            this.view.cardView.setCardBackgroundColor(c);
            this.view.overlay.setBackgroundColor(c);
        }

        @Override
        public void setTextPrimaryColorRes(int color) {
            this.view.titleText.setTextColor(ContextCompat.getColor(this.view.getContext(), color));
        }

        @Override
        public void setTextSecondaryColorRes(int color) {
            this.view.durationText.setTextColor(ContextCompat.getColor(this.view.getContext(), color));
        }
    }

    // NO_OP interface implementation
    public static final class NoOpUserAction implements VideoUserAction {
        NoOpUserAction() {
        }

        @Override
        public void onNotInterestedClick() {
        }

        @Override
        public void onOpenDetailsClick() {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void onRemoveFromHistoryClick() {
        }

        @Override
        public void onAddToWatchLaterClick() {
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onCopyLinkClick() {
        }

        @Override
        public void onOpenInBrowserClick() {
        }

        @Override
        public void onShareClick(Context context) {}

        @Override
        public void bind(Video video) {
        }

        @Override
        public void onOverflowClick(View anchor) {
        }

        @Override
        public void onAddToPlaylistClick() {
        }

        @Override
        public void onReportClick() {
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(Video video);
    }

    /**
     * Logs an analytics event under a preference condition, then reports the bound video to the
     * listener.
     */
    static final class CardClickListener implements View.OnClickListener {
        final VideoHorizontalCardView view;
        CardClickListener(VideoHorizontalCardView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View v) {
            // The event is logged only when the preference lookup returns a string equal to a
            // fixed decrypted value; equals is called on the lookup result.
            if(AppPreferences.getInstance().get(StringDecryptor.decrypt(-354211849196889L), StringDecryptor.decrypt(-354254798869849L)).equals(StringDecryptor.decrypt(-354259093837145L))) {
                AnalyticsTracker.getInstance().logEvent(StringDecryptor.decrypt(-354267683771737L));
            }
            // Both checks are needed: a tap before any non-null setVideo, or with no listener set,
            // reports nothing.
            if(this.view.video != null && this.view.videoClickListener != null) {
                this.view.videoClickListener.onVideoClick(this.view.video);
            }
        }
    }

    static final class OverflowClickListener implements View.OnClickListener {
        final VideoHorizontalCardView view;
        OverflowClickListener(VideoHorizontalCardView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View anchor) {
            // The event is logged on every overflow tap, and the tapped button is passed on as the
            // anchor for whatever the action shows.
            AnalyticsTracker.getInstance().logEvent(StringDecryptor.decrypt(-354297748542809L));
            this.view.getUserAction().onOverflowClick(anchor);
        }
    }

    /**
     * Its constructor calls back into the view's createUserAction, so the action exists as soon as
     * the holder does.
     */
    static final class UserActionHolder {
        VideoUserAction action;
        UserActionHolder(VideoHorizontalCardView view) {
            this.action = view.createUserAction();
        }

        public final VideoUserAction getAction() {
            return this.action;
        }
    }

    public VideoHorizontalCardView(Context context, AttributeSet attributeSet) {
        // The mask 4 goes through the delegating constructor: 4 & 2 is 0, so attributeSet is kept,
        // and 4 & 4 is 4, so defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * The cast is unchecked; a layout view of another type fails with ClassCastException where the
     * result is assigned.
     */
    private final <T extends View> T findChildView(int resId) {
        return (T) this.rootView.findViewById(resId);
    }

    private final CardViewCallbacksImpl createCallbacks() {
        return new CardViewCallbacksImpl(this);
    }

    /**
     * Each call builds a new callbacks object and, outside edit mode, a presenter wired to
     * settings, database, history, playlists, watch later and the API client.
     */
    public final VideoUserAction createUserAction() {
        if(isInEditMode()) {
            return new NoOpUserAction();
        } else {
            final CardViewCallbacksImpl callbacks = createCallbacks();
            final AppComponent appComponent = YApp.Companion.getComponent();
            final AppServices.ConfigValues config = AppServices.config;
            return new VideoPresenter(callbacks, config.getSettings(),
                    appComponent.getDatabase(), config.getHistory(),
                    config.getPlaylists(), config.getWatchLater(),
                    appComponent.getApi().getClient());
        }
    }

    public final void openUri(String url) {
        // The intent's action is a decrypted string, and its data is the parsed url.
        final Intent action = new Intent(StringDecryptor.decrypt(-354748720108889L));
        action.setData(Uri.parse(url));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and
        // CLEAR_TOP is set together with it.
        if (!(getContext() instanceof Activity)) {
            action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        try {
            getContext().startActivity(action);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.a9l, Toast.LENGTH_SHORT).show();
        }
    }

    public final VideoUserAction getUserAction() {
        return this.userActionHolder.getAction();
    }

    @Override
    protected void onAttachedToWindow() {
        // super runs first on attach and last on detach, so the action sees the whole span in
        // which the view is attached.
        super.onAttachedToWindow();
        getUserAction().onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        getUserAction().onDetach();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.a6b) {
            getUserAction().onAddToPlaylistClick();
        } else if (id == R.id.a6c) {
            getUserAction().onOpenDetailsClick();
        } else if (id == R.id.a6d) {
            getUserAction().onOpenInBrowserClick();
        } else if (id == R.id.a6e) {
            getUserAction().onAddToWatchLaterClick();
        } else {
            if(R.id.a6f == id) {
                getUserAction().onShareClick(getContext());
                return false;
            }

            if (id == R.id.a6h) {
                getUserAction().onCopyLinkClick();
            } else if (id == R.id.a6i) {
                getUserAction().onRemoveFromHistoryClick();
            } else if (id == R.id.a6k) {
                getUserAction().onNotInterestedClick();
            } else if (id == R.id.a6l) {
                getUserAction().onReportClick();
            }
        }
        return false;
    }

    public final void setOnVideoClickListener(OnVideoClickListener listener) {
        this.videoClickListener = listener;
    }

    public final void setOverflowVisibility(int visibility) {
        this.overflowButton.setVisibility(visibility);
    }

    public final void setVideo(Video video) {
        // A null video only shows the overlay, and the previous title, duration and status texts
        // stay as they were.
        if (video == null) {
            this.overlay.setVisibility(View.VISIBLE);
            return;
        }

        // The action is bound before the view's own fields, so it sees the new video first.
        getUserAction().bind(video);
        this.overlay.setVisibility(View.GONE);
        this.video = video;

        this.titleText.setText(video.getTitle());
        final long duration = video.getDuration();
        // A negative duration shows a fixed decrypted text. Otherwise the duration is both the
        // plural quantity and the source of the formatted value, so 1 picks the singular form and
        // 90 picks the plural form.
        if (duration < 0) {
            this.durationText.setText(StringDecryptor.decrypt(-354864684225881L));
        } else {
            this.durationText.setText(getContext().getResources().getQuantityString(R.plurals.q,
                    (int) duration, Video.Companion.formatDuration(duration)));
        }

        if (video.isLive()) {
            this.statusText.setText(StringDecryptor.decrypt(-354868979193177L));
            // Relative compound drawables need API 17, so older devices show the live text without
            // its icon.
            if (Build.VERSION.SDK_INT >= 17) {
                this.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.a1b, 0, 0, 0);
            }
        } else {
            this.statusText.setText(video.getAuthor());
            if (Build.VERSION.SDK_INT >= 17) {
                // Clears an icon left by an earlier live binding, because the same card can be
                // bound again to a non-live video.
                this.statusText.setCompoundDrawablesRelative(null, null, null, null);
            }
        }
    }

    /**
     * Bit 2 of defStyleRes drops the attribute set and bit 4 replaces defStyleAttr with 0; the
     * last parameter is ignored.
     */
    public VideoHorizontalCardView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes,
                                   Object defaultConstructorMarker) {
        this(context, (defStyleRes & 2) != 0 ? null: attributeSet, (defStyleRes & 4) != 0 ? 0: defStyleAttr);
    }

    public VideoHorizontalCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With this view passed as root, inflate attaches the layout here and returns this view,
        // so the later lookups search this card's children.
        this.rootView = View.inflate(context, R.layout.pa, this);
        this.cardView = findChildView(R.id.aqp);
        this.thumbnail = findChildView(R.id.aqq);
        this.titleText = findChildView(R.id.aqr);
        this.durationText = findChildView(R.id.awj);
        this.statusText = findChildView(R.id.awn);
        this.overlay = findChildView(R.id.awo);
        this.overflowButton = findChildView(R.id.awp);
        this.progressBar = findChildView(R.id.awl);
        this.subtitleText = findChildView(R.id.awm);
        this.badgeIcon = findChildView(R.id.awk);
        // Created after every child lookup, so the callbacks given to the presenter point at a
        // card whose child fields are already set.
        this.userActionHolder = new UserActionHolder(this);

        // Lets child views draw past this layout's bounds instead of being clipped at its edges.
        setClipChildren(false);

        final CardStyler cardStyler = CardStyler.INSTANCE;
        cardStyler.apply(cardView);
        this.cardView.setOnClickListener(new CardClickListener(this));
        // Turns off the inner padding CardView can add to keep content clear of its rounded
        // corners.
        this.cardView.setPreventCornerOverlap(false);

        cardStyler.apply(this.overflowButton);
        this.overflowButton.setOnClickListener(new OverflowClickListener(this));
    }
}
