/*
 * A list row view for one MediaItem2 that inflates its layout, wires two click listeners and
 * leaves display logic to a TrackPresenter, which talks back through ItemViewCallbacks. The
 * constructor builds the presenter, using an EmptyPresenter in the layout editor. bind switches
 * between the mix and regular layouts before handing the item to the presenter, and attaching or
 * detaching the window registers or unregisters the presenter's playback callback. Popup menu
 * choices arrive in onMenuItemClick and are routed by id in isKeyAccepted: they add or remove the
 * media id in the app queue or history store, start other screens or URIs, or call back into the
 * presenter.
 */
package com.easy.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import androidx.appcompat.widget.PopupMenu;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import app.strings.StringDecoder;
import app.ui.AppComponent;
import app.ui.AppSettings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ui.ItemView;
import app.ui.KeyFilter;
import app.ui.ConnectionUtils;
import ui.TrackPresenter;
import app.ui.PointerIconHelper;

public final class TrackRowView2 extends LinearLayout implements PopupMenu.OnMenuItemClickListener, KeyFilter {
    /**
     * Shared helper that setHighlightColor uses to scale alpha.
     */
    public static final ColorHelper companion = new ColorHelper(null);
    /**
     * Set both by bind and by ItemViewCallbacks.bind; it is null until the first bind, which is
     * why most menu actions check it.
     */
    public MediaItem2 item;
    public final TextView titleView;
    public ImageView thumbnailView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView durationView;
    public final View playButtonView;
    public final View highlightView;
    public final TrackPresenter presenter;
    public FrameLayout mixView;
    public View rootView;
    /**
     * Set when a MIX item is bound; PlayClickListener reads it to decide whether to collapse the
     * expanded player panel.
     */
    public boolean isMix;

    // Default-argument constructor: bit 2 drops the attributes, bit 4 drops the style.
    public TrackRowView2(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        // Bits not listed pass their argument through; for example, mask 6 gives this(context,
        // null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final View findChildView(int id) {
        // rootView is this row itself, since View.inflate with a parent returns that parent, so
        // lookups search the inflated layout.
        return this.rootView.findViewById(id);
    }

    public final ItemViewCallbacks createViewCallbacks() {
        return new ItemViewCallbacks(this);
    }

    public final TrackPresenter createPresenter() {
        // The layout editor gets a no-op presenter, so previews never touch the app's services.
        if (this.isInEditMode()) {
            return new EmptyPresenter();
        }
        ItemViewCallbacks callbacks = this.createViewCallbacks();
        AppComponent component = App.serviceHolder.get();
        PlaybackHost host = AppContainer2.services.getPlaybackHost();
        PlayerState2 playerState = component.getAudioFocus();
        // The presenter receives the callbacks wrapper as its view, the playback host, the player
        // state's session as its navigator and the player state itself as its queue sink.
        return new TrackInfoPresenter(callbacks, host, playerState.getSession(), playerState);
    }

    public final void openUri(String url) {
        Intent intent = new Intent(StringDecoder.decode(-1433298754473592L));
        intent.setData(Uri.parse(url));
        // A context that is not an Activity gets a fixed flag set on the intent before it is
        // started.
        if (!(this.getContext() instanceof Activity)) {
            intent.setFlags(335544320);
        }

        try {
            this.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the intent, a short no_connection toast is shown
            // instead.
            Toast.makeText(this.getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    public final void bind(MediaItem2 newItem, List items) {
        // Visibility is switched before the presenter binds: MIX items hide the duration and play
        // button and show the mix frame, and other items do the reverse.
        if (newItem.type == app.stream.StreamType.MIX.ordinal()) {
            this.isMix = true;
            this.durationView.setVisibility(View.GONE);
            this.mixView.setVisibility(View.VISIBLE);
            this.playButtonView.setVisibility(View.GONE);
        } else {
            this.durationView.setVisibility(View.VISIBLE);
            this.mixView.setVisibility(View.GONE);
            this.playButtonView.setVisibility(View.VISIBLE);
        }

        this.item = newItem;
        this.presenter.bindItem(newItem, items);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first on attach; on detach the presenter unregisters before super, so its
        // callback lives only while the row is in a window.
        this.presenter.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        this.presenter.onDetach();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Every branch of isKeyAccepted returns false, so menu clicks are always reported as not
        // handled.
        return this.isKeyAccepted(item.getItemId());
    }

    /**
     * Dispatches by menu id; any id that matches no branch falls through to presenter.openItemUrl.
     */
    @Override
    public boolean isKeyAccepted(int keyEvent) {
        if (keyEvent == R.id.video_add_playlist) {
            MediaItem2 current = this.item;
            if (current != null) {
                String mediaId = current.getMediaId();
                if (mediaId != null) {
                    // Adds the id to the app queue and confirms it with a decoded toast message.
                    App.getAppComponent().getQueue().add(mediaId);
                    Toast.makeText(this.getContext(), StringDecoder.decode(-1432744703692408L), Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }
        if (keyEvent == R.id.video_add_queue) {
            MediaItem2 current = this.item;
            if (current != null) {
                String mediaId = current.getMediaId();
                if (mediaId != null) {
                    // Starts PlaylistsAddActivity for this media id.
                    PlaylistsAddActivity.launcher.start(this.getContext(), mediaId);
                }
            }
            return false;
        }
        if (keyEvent == R.id.video_add_watch_later) {
            MediaItem2 current = this.item;
            if (current != null) {
                String id = current.getMediaId();
                if (id != null) {
                    ((PlayerController3) App.serviceHolder.get().getAudioFocus()).facade.remove(id);
                }
            }
            return false;
        }
        if (keyEvent == R.id.video_go_to_channel) {
            MediaItem2 current = this.item;
            if (current != null) {
                current.getMediaId();
            }
            return false;
        }
        if (R.id.video_open_in_browser == keyEvent) {
            Context context = this.getContext();
            // The action runs only while ConnectionUtils reports the connection available and the
            // secondary feature is enabled; otherwise the no_connection toast is shown.
            if (!ConnectionUtils.isUnavailable(context) && AppContainer2.secondaryEnabled) {
                App.showTutorial();
                MainActivity.controllerHolder.handleAction(StringDecoder.decode(-1432826308071032L) + this.item.getMediaId());
            } else {
                Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (keyEvent == R.id.video_save) {
            MediaItem2 current = this.item;
            if (current != null) {
                String mediaId = current.getMediaId();
                if (mediaId != null) {
                    // Removes the id from the app queue and confirms it with a toast.
                    App.getAppComponent().getQueue().remove(mediaId);
                    Toast.makeText(this.getContext(), StringDecoder.decode(-1432959452057208L), Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }
        if (keyEvent == R.id.video_share) {
            MediaItem2 current = this.item;
            if (current != null) {
                String mediaId = current.getMediaId();
                if (mediaId != null) {
                    // Adds the id to the history store and confirms it with a toast.
                    AppContainer2.getInstance().getHistoryStore().add(mediaId);
                    Toast.makeText(this.getContext(), StringDecoder.decode(-1433084006108792L), Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }
        if (keyEvent == R.id.video_subscribe) {
            // The URI is built from a decoded prefix, the provider value, a decoded separator and
            // the media id, then opened through openUri.
            this.openUri(StringDecoder.decode(-1433199970225784L) + AppInfo.getProviderValue() + StringDecoder.decode(-1433255804800632L) + this.item.getMediaId());
            return false;
        }
        if (keyEvent == R.id.video_unsubscribe) {
            // Listed here only so this id does not fall through to openItemUrl.
            return false;
        }
        if (keyEvent == R.id.video_remove) {
            // Pushes the media ids stored at the last bind to the player state.
            this.presenter.refreshQueue();
            return false;
        }
        this.presenter.openItemUrl();
        return false;
    }

    public TrackRowView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come first, because every lookup below searches the layout it attaches to
        // this row.
        this.rootView = View.inflate(context, R.layout.item_track_row, this);
        this.mixView = (FrameLayout) this.findViewById(R.id.track_row_mix);
        this.titleView = (TextView) this.findChildView(R.id.track_row_title);
        this.thumbnailView = (ImageView) this.findViewById(R.id.track_row_thumbnail);
        this.subtitleView = (TextView) this.findChildView(R.id.track_row_subtitle);
        this.iconView = (ImageView) this.findChildView(R.id.track_row_icon);
        this.durationView = (TextView) this.findChildView(R.id.track_row_duration);
        this.playButtonView = this.findChildView(R.id.track_row_play);
        this.highlightView = this.findChildView(R.id.track_row_highlight);
        this.presenter = this.createPresenter();
        // 1 is LinearLayout.VERTICAL.
        this.setOrientation(1);
        // Tapping the row plays the item; the play button goes through ActionClickListener to
        // presenter.onTap, which opens the overflow menu.
        this.setOnClickListener(new PlayClickListener(this));
        PointerIconHelper registry = PointerIconHelper.INSTANCE;
        registry.applyPointerIcon(this);
        this.playButtonView.setOnClickListener(new ActionClickListener(this));
        registry.applyPointerIcon(this.playButtonView);
    }

    public static final class ActionClickListener implements OnClickListener {
        public final TrackRowView2 row;

        public ActionClickListener(TrackRowView2 row) {
            this.row = row;
        }

        @Override
        public final void onClick(View view) {
            // Records a decoded source tag in AppSettings before delegating the tap.
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1432590084869752L));
            this.row.presenter.onTap();
        }
    }

    public static final class PlayClickListener implements OnClickListener {
        public final TrackRowView2 row;

        public PlayClickListener(TrackRowView2 row) {
            this.row = row;
        }

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1432564315065976L));
            this.row.presenter.playItem();

            try {
                // After playing, a mix row collapses the sliding player if it is expanded; any
                // error from the controller holder is printed and ignored.
                if (this.row.isMix && MainActivity.controllerHolder.getSlidingPanel().getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    MainActivity.controllerHolder.collapsePlayer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No-op presenter used in edit mode, so every row callback is safe to call without app
     * services.
     */
    public static final class EmptyPresenter implements TrackPresenter {
        @Override
        public void bindItem(MediaItem2 item, List items) {
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void playItem() {
        }

        @Override
        public void openItemUrl() {
        }

        @Override
        public void onTap() {
        }

        @Override
        public void refreshQueue() {
        }
    }

    /**
     * Adapter through which the presenter drives this row's views without holding the view class.
     */
    public static final class ItemViewCallbacks implements ItemView {
        public final TrackRowView2 row;

        public ItemViewCallbacks(TrackRowView2 row) {
            this.row = row;
        }

        @Override
        public void setSubtitleColor(int colorRes) {
            this.row.subtitleView.setTextColor(ContextCompat.getColor(this.row.getContext(), colorRes));
        }

        @Override
        public void setTitle(String title) {
            this.row.titleView.setText(title);
        }

        @Override
        public void showOverflowMenu() {
            new PopupMenu(this.row.getContext(), this.row.playButtonView, 8388613);
            // Without an item, the id falls back to a decoded constant and both the favorite and
            // uploaded flags stay false.
            String str = this.row.item != null ? this.row.item.getMediaId() : StringDecoder.decode(-1432740408725112L);
            boolean favorite = this.row.item != null && App.getAppComponent().getQueue().contains(str);
            boolean uploaded = this.row.item != null && AppContainer2.getInstance().getHistoryStore().contains(str);
            if (this.row.item != null) {
                AppContainer2.getInstance().getItemSource().isReady();
            }
            if (this.row.item != null) {
                this.row.item.isExplicit();
            }
            // The two lookups decide the menu entries; a failure to show the popup is printed, not
            // thrown.
            ArrayList flags = AppContainer2.getInstance().getMenuItems(favorite, uploaded, true, true);
            try {
                MainActivity.controllerHolder.showPopupMenu(flags, this.row);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getQuantityText(int pluralsRes, int quantity, String formatArg) {
            // Resources.getQuantityString picks the plural form by quantity and formats it with
            // formatArg.
            return this.row.getContext().getResources().getQuantityString(pluralsRes, quantity, formatArg);
        }

        @Override
        public void setHighlightColor(int colorRes) {
            // The highlight uses 30% of the color's own alpha; for example, an opaque color gives
            // 255 × 0.3 = 76.5, which rounds to 77.
            this.row.highlightView.setBackgroundColor(TrackRowView2.companion.withAlpha(ContextCompat.getColor(this.row.getContext(), colorRes), 0.3F));
        }

        @Override
        public void bind(MediaItem2 item) {
            this.row.item = item;
            // The thumbnail loads only while the main activity is alive and a URL exists;
            // otherwise it is hidden, and it is made visible again on a later bind that loads it.
            if (App.isActivityAlive(MainActivity.controllerHolder) && !TextUtils.isEmpty(item.subtitle)) {
                this.row.thumbnailView.setVisibility(View.VISIBLE);
                Glide.with(this.row.getContext()).load(item.subtitle).centerCrop().into(this.row.thumbnailView);
            } else {
                this.row.thumbnailView.setVisibility(View.GONE);
            }

            // Explicit items show a decoded label with the explicit icon at the start; others show
            // the item's label with the drawables cleared.
            if (item.isExplicit()) {
                this.row.durationView.setText(StringDecoder.decode(-1432718933888632L));
                this.row.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_explicit, 0, 0, 0);
            } else {
                this.row.durationView.setText(item.getLabel());
                this.row.durationView.setCompoundDrawablesRelative(null, null, null, null);
            }
        }

        @Override
        public void setSubtitle(String subtitle) {
            this.row.subtitleView.setText(subtitle);
        }

        @Override
        public void loadThumbnail(String url, int placeholderRes) {
            // Loads into iconView, not thumbnailView, showing the placeholder until the image
            // arrives.
            Glide.with(this.row.getContext()).load(url).centerCrop().placeholder(placeholderRes).into(this.row.iconView);
        }

        @Override
        public void setTitleColor(int colorRes) {
            this.row.titleView.setTextColor(ContextCompat.getColor(this.row.getContext(), colorRes));
        }
    }

    public static final class ColorHelper {
        public ColorHelper(DefaultConstructorMarker marker) {
            this();
        }

        public static int roundAlpha(float value) {
            // NaN throws IllegalArgumentException; any other value goes through Math.round, so
            // 76.5 becomes 77.
            if (Float.isNaN(value)) {
                throw new IllegalArgumentException(StringDecoder.decode(-1432615854673528L));
            } else {
                return Math.round(value);
            }
        }

        public final int withAlpha(int color, float factor) {
            // Only alpha is scaled, and red, green and blue are copied unchanged.
            return Color.argb(roundAlpha(factor * (float) Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
        }

        public ColorHelper() {
        }
    }
}
