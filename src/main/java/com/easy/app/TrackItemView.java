/*
 * Renders one track row, with title, subtitle, cover, duration and an overflow button, driven by
 * an ItemPresenter that receives the bound TrackInfo and writes back to the row through
 * ItemCallback. Row clicks and overflow clicks first record a decoded source tag in AppSettings
 * and then reach the presenter. ItemCallback.showMenu opens a popup menu whose choices go back to
 * the presenter. Window attach and detach forward to the presenter's onPause and onStop, and in
 * the layout editor a presenter that does nothing keeps services out of previews.
 */
package com.easy.app;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.AppComponent;
import app.ui.AppSettings;
import common.ItemPresenter;
import common.ItemUi;
import app.strings.StringDecoder;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class TrackItemView extends LinearLayout {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView coverView;
    public final TextView durationView;
    public final ImageView moreButton;
    public final ItemPresenter presenter;
    public View contentView;

    // applies the default arguments selected by the bit mask
    public TrackItemView(Context context, AttributeSet attributeSet, int i, int i2, Object marker) {
        // Bit 2 of i2 replaces attributeSet with null, and bit 4 replaces i with 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final View findChildView(int i) {
        return this.contentView.findViewById(i);
    }

    public final ItemCallback createCallback() {
        return new ItemCallback(this);
    }

    /**
     * Edit mode gets a presenter that ignores every call; otherwise the presenter is wired to the
     * app component's audio focus and sleep timer and to the service locator's playback host.
     */
    public final ItemPresenter createPresenter() {
        if (isInEditMode()) {
            return new NoOpItemPresenter();
        }
        ItemCallback callback = createCallback();
        AppComponent appComponent = App.componentHolder.get();
        return new VideoItemPresenter(callback, appComponent.getAudioFocus(), appComponent.getSleepTimer(), AppContainer2.services.getPlaybackHost());
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach maps to onPause and detach to onStop; the presenter is final and set in the
        // constructor, so both calls have one to reach.
        this.presenter.onPause();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        this.presenter.onStop();
        super.onDetachedFromWindow();
    }

    /**
     * Binds the item to the presenter, then sets the subtitle directly from sourceTitle, which
     * replaces any subtitle written through ItemCallback during bind.
     */
    public final void setYoutubePlaylist(TrackInfo item) {
        this.presenter.bind(item);
        Glide.with(getContext());
        this.subtitleView.setText(item.sourceTitle);
        TextUtils.isEmpty(item.sourceAlbum);
    }

    public TrackItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View inflate = LinearLayout.inflate(context, R.layout.item_track, this);
        this.contentView = inflate;
        View findViewById = inflate.findViewById(R.id.track_item_title);
        this.titleView = (TextView) findViewById;
        View findViewById2 = this.contentView.findViewById(R.id.track_item_subtitle);
        this.subtitleView = (TextView) findViewById2;
        View findViewById3 = this.contentView.findViewById(R.id.track_item_cover);
        this.coverView = (ImageView) findViewById3;
        View findViewById4 = this.contentView.findViewById(R.id.track_item_duration);
        this.durationView = (TextView) findViewById4;
        View findViewById5 = this.contentView.findViewById(R.id.track_item_more);
        this.moreButton = (ImageView) findViewById5;
        this.presenter = createPresenter();
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.item_padding);
        // Vertical padding is two thirds of the horizontal item padding with integer division: 24
        // px gives 16 px top and bottom, and 25 px also gives 16.
        int i2 = (dimensionPixelSize * 2) / 3;
        setPadding(dimensionPixelSize, i2, dimensionPixelSize, i2);
        ((ImageView) findViewById5).setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
        ((ImageView) findViewById5).setOnClickListener(new MoreClickListener(this));
        // A click anywhere on the row records a source tag and plays the track through the
        // presenter.
        setOnClickListener(new RowClickListener(this));
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        setOrientation(1);
    }

    public static final class ItemCallback implements ItemUi {

        public final TrackItemView owner;

        public ItemCallback(TrackItemView outerInstance) {
            owner = outerInstance;
        }

        @Override
        public void setTitle(String text) {
            owner.titleView.setText(text);
        }

        @Override
        public void setSubtitle(String text) {
            owner.subtitleView.setText(text);
        }

        @Override
        public void loadCover(String imageUrl, int placeholderRes) {
            // The cover is centre-cropped and shows the placeholder resource until the image
            // loads.
            Glide.with(owner.getContext()).load(imageUrl).centerCrop().placeholder(placeholderRes).into(owner.coverView);
        }

        @Override
        public void setTextPrimaryColorRes(int color) {
            // The colour arguments here are resource ids, resolved against the view's context
            // before use.
            owner.titleView.setTextColor(ContextCompat.getColor(owner.getContext(), color));
        }

        @Override
        public void setSubtitleColor(int color) {
            owner.subtitleView.setTextColor(ContextCompat.getColor(owner.getContext(), color));
        }

        @Override
        public void setDurationText(String duration) {
            owner.durationView.setText(duration);
        }

        @Override
        public void showMenu(View anchor) {
            // The popup is anchored to the given view, and its clicks are handled by
            // MenuItemClickListener.
            androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(owner.getContext(), anchor, 8388613);
            popup.getMenuInflater().inflate(R.menu.menu_track, popup.getMenu());
            popup.setOnMenuItemClickListener(new MenuItemClickListener(this));
            popup.show();
        }

        public final class MenuItemClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

            public final ItemCallback owner;

            public MenuItemClickListener(ItemCallback outerInstance) {
                owner = outerInstance;
            }

            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                // A null item raises a NullPointerException. Play and play-next both call onPlay,
                // any other item calls onDetach, and every path returns false.
                if (item == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (item.getItemId() == R.id.track_menu_play) {
                    owner.owner.presenter.onPlay();
                    return false;
                }
                if (item.getItemId() == R.id.track_menu_play_next) {
                    owner.owner.presenter.onPlay();
                    return false;
                }
                owner.owner.presenter.onDetach();
                return false;
            }
        }
    }

    /**
     * Used only in edit mode; each method ignores its call.
     */
    public static final class NoOpItemPresenter implements ItemPresenter {

        @Override
        public void bind(TrackInfo item) {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onClick2(View v) {
        }

        @Override
        public void onPlay() {
        }
    }

    public static final class MoreClickListener implements View.OnClickListener {

        public final TrackItemView owner;

        public MoreClickListener(TrackItemView outerInstance) {
            owner = outerInstance;
        }

        @Override
        public final void onClick(View v) {
            // The overflow button records its own decoded source tag before passing the click and
            // its view to the presenter.
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1475690081685112L));
            owner.presenter.onClick2(v);
        }
    }

    public static final class RowClickListener implements View.OnClickListener {

        public final TrackItemView owner;

        public RowClickListener(TrackItemView outerInstance) {
            owner = outerInstance;
        }

        @Override
        public final void onClick(View v) {
            // Row clicks record a different decoded source tag from the overflow button's, then
            // play.
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1475720146456184L));
            owner.presenter.onPlay();
        }
    }
}
