/*
 * Row view for one media item: it inflates its layout into itself, wires item clicks, the more
 * button and popup-menu handling, and passes user actions to a DetailContract built once at
 * construction. In normal use that contract is a DetailPresenter fed with services from App and
 * AppContainer2. The presenter updates the row through a MediaItemViewCallback that writes to the
 * child views, shows toasts, loads images with Glide and opens links. In edit mode a
 * NoOpUserAction is used instead, and attaching to or detaching from the window is forwarded to
 * the contract.
 */
package com.easy.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;
import app.ui.ConnectionUtils;
import app.ui.CryptoUtil;
import app.ui.AppComponent;
import app.ui.KeyFilter;
import app.ui.RippleDrawables;
import app.ui.VisibilityMapper;
import androidx.appcompat.widget.PopupMenu;
import common.DetailContract;
import common.DetailView;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;

public final class MediaItemView extends FrameLayout implements PopupMenu.OnMenuItemClickListener, KeyFilter {
    /**
     * View.inflate with a non-null root adds the layout to this view and returns the root, so this
     * field is the view itself and findChildView searches its children.
     */
    public final View contentView;
    public final TextView titleView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView badgeView;
    public final ImageView iconView;
    public final ImageView thumbnailView;
    public final ImageView moreButton;
    public final ProgressBar loadingBar;
    /**
     * Created last in the constructor, after every child view field is set, so callbacks invoked
     * while the presenter is built already see those views.
     */
    public final ActionHolder actionHolder;

    public static final class ItemClickListener implements View.OnClickListener {
        public final MediaItemView view;

        public ItemClickListener(MediaItemView mediaItemView) {
            this.view = mediaItemView;
        }

        /**
         * An exception from the item action is reported through CryptoUtil.reportError and not
         * rethrown, so it does not propagate out of the click dispatch.
         */
        public final void onClick(View view) {
            try {
                this.view.getUserAction().onItemClick();
            } catch (Exception e) {
                CryptoUtil.reportError(StringDecoder.decode(-1441368998022776L), e);
            }
        }
    }

    public static final class ActionClickListener implements View.OnClickListener {
        public final MediaItemView view;

        public ActionClickListener(MediaItemView mediaItemView) {
            this.view = mediaItemView;
        }

        public final void onClick(View view) {
            // The inflated content, not the more button, is passed as the anchor; unlike the item
            // click, exceptions are not caught here.
            this.view.getUserAction().onMoreClick(this.view.contentView);
        }
    }

    public static final class ActionHolder {
        public final DetailContract action;
        public final MediaItemView view;

        public ActionHolder(MediaItemView mediaItemView) {
            this.action = mediaItemView.createUserAction();
            this.view = mediaItemView;
        }

        public final DetailContract getAction() {
            return this.action;
        }
    }

    /**
     * DetailView the presenter calls to change this row; most methods write to one of the
     * enclosing view's fields or show a short toast.
     */
    public static final class MediaItemViewCallback implements DetailView {
        public final MediaItemView view;

        public MediaItemViewCallback(MediaItemView mediaItemView) {
            this.view = mediaItemView;
        }

        /**
         * The argument is a color resource id, resolved against the view's context before it is
         * applied to the subtitle.
         */
        public final void applyAccent(int iconRes) {
            TextView textView = this.view.subtitleView;
            Context context = this.view.getContext();
            textView.setTextColor(ContextCompat.getColor(context, iconRes));
        }

        public final void shareLink(String sourceId) {
            // Builds the link from fixed text, AppInfo's provider value and the id, then opens it
            // through openUrl.
            this.view.openUrl(StringDecoder.decode(-1441605221224056L) + AppInfo.getProviderValue() + StringDecoder.decode(-1441661055798904L) + sourceId);
        }

        public final void setProgressText(String text) {
            this.view.statusView.setText(text);
        }

        public final void onFavoriteAdded() {
            Toast.makeText(this.view.getContext(), StringDecoder.decode(-1441704005471864L), Toast.LENGTH_SHORT).show();
        }

        public final void reset() {
            Toast.makeText(this.view.getContext(), StringDecoder.decode(-1441399062793848L), Toast.LENGTH_SHORT).show();
        }

        public final void setDetailTitle(String text) {
            this.view.titleView.setText(text);
        }

        public final void onFavoriteRemoved() {
            Toast.makeText(this.view.getContext(), StringDecoder.decode(-1441480667172472L), Toast.LENGTH_SHORT).show();
        }

        public final void setHeader(String path, int fallbackResId) {
            // A null path shows the fallback resource directly; otherwise Glide loads the path
            // center-cropped and shows the same resource while loading.
            if (path == null) {
                this.view.iconView.setImageResource(fallbackResId);
            } else
                Glide.with(this.view.getContext())
                        .load(path)
                        .centerCrop()
                        .placeholder(fallbackResId)
                        .into(this.view.iconView);
        }

        public final void refreshAfterDelete() {
            Toast.makeText(this.view.getContext(), StringDecoder.decode(-1441841444425336L), Toast.LENGTH_SHORT).show();
        }

        /**
         * Boolean flags go through VisibilityMapper to a visibility constant; this one controls
         * the status text, the next two the loading bar and the thumbnail.
         */
        public final void setDownloadingVisible(boolean selected) {
            this.view.statusView.setVisibility(VisibilityMapper.INSTANCE.toVisibility(selected));
        }

        public final void setProgressVisible(boolean active) {
            this.view.loadingBar.setVisibility(VisibilityMapper.INSTANCE.toVisibility(active));
        }

        public final void showMenuOptions(View anchor, boolean showPlay, boolean showRename, boolean showRemove, boolean showAddToPlaylist) {
            new PopupMenu(this.view.getContext(), anchor, 8388613);
            // Menu items come from AppContainer2 for the play, rename and remove flags, and
            // MainActivity shows them with this row as target; a failure there is printed, not
            // thrown.
            ArrayList contextMenuList = AppContainer2.getInstance().getMenuItems(showPlay, showRename, showRemove);
            try {
                MainActivity.instance.showPopupMenu(contextMenuList, this.view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void setInfo(MediaItem2 item) {
            // TextUtils.isEmpty treats null like empty, so a missing cover url hides the badge.
            if (TextUtils.isEmpty(item.getCoverUrl())) {
                this.view.badgeView.setVisibility(View.GONE);
            } else {
                this.view.badgeView.setVisibility(View.VISIBLE);
                // Explicit items show a fixed label with the explicit icon at the start; others
                // show the cover url as text with their drawables cleared, which removes the icon
                // when the row is rebound.
                if (item.isExplicit()) {
                    this.view.badgeView.setText(StringDecoder.decode(-1441819969588856L));
                    this.view.badgeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_explicit, 0, 0, 0);
                } else {
                    this.view.badgeView.setText(item.getCoverUrl());
                    this.view.badgeView.setCompoundDrawablesRelative(null, null, null, null);
                }
            }
        }

        public final void setSubtitle(String thumbnailUrl) {
            this.view.subtitleView.setText(thumbnailUrl);
        }

        public final void openDetailsPage(String sourceId) {
            // Opens the details screen through PlaylistsAddActivity's launcher with the given id.
            PlaylistsAddActivity.launcher.start(this.view.getContext(), sourceId);
        }

        public final void setTextPrimaryColorRes(int iconRes) {
            TextView textView = this.view.titleView;
            Context context = this.view.getContext();
            textView.setTextColor(ContextCompat.getColor(context, iconRes));
        }

        public final void setDownloadedVisible(boolean mix) {
            this.view.thumbnailView.setVisibility(VisibilityMapper.INSTANCE.toVisibility(mix));
        }

        public void copyLink(String s) {
            return;
        }
    }

    /**
     * Used only when the view is created in edit mode; every callback does nothing and getItem
     * returns null.
     */
    public static final class NoOpUserAction implements DetailContract {
        public NoOpUserAction() {
        }

        public void onItemClick() {
        }

        public final void onAddToPlaylistSelected() {
        }

        public void onShareSelected() {
        }

        public void onPlaySelected() {
        }

        public void onAttached() {
        }

        public void onPlayNextSelected() {
        }

        public void onEnqueueSelected() {
        }

        public void onRenameSelected() {
        }

        public void onDownloadSelected() {
        }

        public void onDeleteSelected() {
        }

        public void onRemoveSelected() {
        }

        public void onOpenChannelSelected() {
        }

        public MediaItem2 getItem() {
            return null;
        }

        public void onCopyLinkSelected() {
        }

        public void onDetached() {
        }

        public void playFrom(MediaItem2 selectedInfo, List list, String string) {
        }

        public void onMoreClick(View view) {
        }
    }

    /**
     * Maps menu item ids to actions and always returns false. The download id also needs a
     * connection and AppContainer2.secondaryEnabled, otherwise it shows a toast.
     */
    public boolean isKeyAccepted(int keyCode) {
        if (keyCode != R.id.video_add_playlist) {
            if (keyCode != R.id.video_add_queue) {
                if (keyCode != R.id.video_add_watch_later) {
                    if (keyCode != R.id.video_go_to_channel) {
                        if (R.id.video_open_in_browser == keyCode) {
                            Context context = this.getContext();
                            if (!ConnectionUtils.isUnavailable(context) && AppContainer2.secondaryEnabled) {
                                this.getUserAction().onDownloadSelected();
                                App.showTutorial();
                                // getItem must be non-null here; its media id is appended to fixed
                                // text to form the action passed to MainActivity.
                                MainActivity.instance.handleAction(StringDecoder.decode(-1441996063247992L) + this.getUserAction().getItem().getMediaId());
                            } else {
                                Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
                            }
                        } else if (keyCode == R.id.video_remove) {
                            this.getUserAction().onShareSelected();
                        } else if (keyCode == R.id.video_save) {
                            this.getUserAction().onOpenChannelSelected();
                        } else if (keyCode == R.id.video_share) {
                            this.getUserAction().onCopyLinkSelected();
                        } else if (keyCode == R.id.video_show_details) {
                            this.getUserAction().onRemoveSelected();
                        } else if (keyCode == R.id.video_subscribe) {
                            this.getUserAction().onRenameSelected();
                        } else if (keyCode == R.id.video_unsubscribe) {
                            this.getUserAction().onDeleteSelected();
                        }
                    } else {
                        this.getUserAction().onAddToPlaylistSelected();
                    }
                } else {
                    this.getUserAction().onEnqueueSelected();
                }
            } else {
                this.getUserAction().onPlayNextSelected();
            }
        } else {
            this.getUserAction().onPlaySelected();
        }

        // Returning false makes onMenuItemClick report the click as not consumed, whichever branch
        // ran.
        return false;
    }

    public MediaItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.contentView = View.inflate(context, R.layout.item_media, this);
        this.titleView = (TextView) this.findChildView(R.id.media_item_title);
        this.subtitleView = (TextView) this.findChildView(R.id.media_item_subtitle);
        this.loadingBar = (ProgressBar) this.findChildView(R.id.media_item_loading);
        this.statusView = (TextView) this.findChildView(R.id.media_item_status);
        this.thumbnailView = (ImageView) this.findChildView(R.id.media_item_thumbnail);
        this.iconView = (ImageView) this.findChildView(R.id.media_item_icon);
        this.badgeView = (TextView) this.findChildView(R.id.media_item_badge);
        this.moreButton = (ImageView) this.findChildView(R.id.media_item_more);
        this.actionHolder = new ActionHolder(this);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.item_padding);
        // Vertical padding is two thirds of the horizontal, in integer math: an item_padding of 24
        // px gives 24 left and right and 16 top and bottom.
        this.setPadding(padding, padding * 2 / 3, padding, padding * 2 / 3);
        // Opaque grey tint drawn over the icon's own pixels with SRC_ATOP.
        this.moreButton.setColorFilter(0xFF888888, PorterDuff.Mode.SRC_ATOP);
        this.moreButton.setOnClickListener(new ActionClickListener(this));
        this.setOnClickListener(new ItemClickListener(this));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width and wraps its
        // height.
        this.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        this.setForeground(RippleDrawables.create(context));
    }

    // Default-arguments constructor: bit 1 drops the attributes, bit 2 drops the style.
    public MediaItemView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
        // Example: mask 6 passes null attributes and style 0, mask 0 passes both through; the
        // marker is ignored.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final View findChildView(int id) {
        return this.contentView.findViewById(id);
    }

    public final MediaItemViewCallback createCallbacks() {
        return new MediaItemViewCallback(this);
    }

    public final DetailContract createUserAction() {
        // In edit mode the no-op contract keeps construction from touching App and AppContainer2.
        if (this.isInEditMode()) {
            return new NoOpUserAction();
        } else {
            MediaItemViewCallback callbacks = this.createCallbacks();
            AppComponent serviceLocator = App.componentHolder.get();
            AppContainer2.ServiceLocator appContainer = AppContainer2.services;
            // The presenter receives this row's callbacks plus services from both containers; one
            // slot is passed null.
            return new DetailPresenter(this.getContext(), callbacks, appContainer.getItemSource(), serviceLocator.getQueue(), appContainer.getHistoryStore(), serviceLocator.getRepository(), serviceLocator.getAudioFocus(), null,
                    appContainer.getQuantityFormatter(), appContainer.getPlaybackHost(), appContainer.getNetworkState(), serviceLocator.getMediaSession());
        }
    }

    public final void openUrl(String url) {
        // The action text is fixed, and the URL becomes the intent's data.
        Intent intent = new Intent(StringDecoder.decode(-1441880099131000L));
        intent.setData(Uri.parse(url));
        if (!(this.getContext() instanceof Activity)) {
            // 335544320 is 0x14000000, FLAG_ACTIVITY_NEW_TASK together with
            // FLAG_ACTIVITY_CLEAR_TOP; a new task is required when starting an activity from a
            // context that is not an Activity.
            intent.setFlags(335544320);
        }
        try {
            this.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects the media ids of the item and every entry after it, matching by reference, then
     * starts playback from there. Example: list a, b, c with item b gives the ids of b and c; an
     * item not in the list gives an empty id list. Failures are printed and reported, not thrown.
     */
    public final void playFromIndex(MediaItem2 item, List list, String sourceId) {
        try {
            ArrayList list1 = new ArrayList();
            boolean found = false;
            for (int i = 0; i < list.size(); ++i) {
                MediaItem2 track = (MediaItem2) list.get(i);
                if (track == item) {
                    found = true;
                }

                if (found) {
                    list1.add(track.getMediaId());
                }
            }

            this.getUserAction().playFrom(item, list1, sourceId);
        } catch (Exception e) {
            e.printStackTrace();
            CryptoUtil.reportThrowable(e);
        }
    }

    public final DetailContract getUserAction() {
        return this.actionHolder.getAction();
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        return this.isKeyAccepted(item.getItemId());
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The contract is told only after the view is attached.
        this.getUserAction().onAttached();
    }

    public void onDetachedFromWindow() {
        // Called before super so the contract is detached while the view is still in the window.
        this.getUserAction().onDetached();
        super.onDetachedFromWindow();
    }
}
