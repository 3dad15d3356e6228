/*
 * A clickable card that shows a channel's title, subtitle and icon, and passes lifecycle events
 * and clicks to a set of callbacks. The constructor inflates the layout, finds the three views and
 * builds the callbacks once through UserActionHolder. In the layout editor they are no-ops;
 * otherwise they are a ChannelPresenter that draws through ViewBinder and reads the playback host.
 * Attaching binds the callbacks, detaching unbinds them, setChannel passes an item to them, and a
 * click records a setting before asking them to refresh.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AppSettings;
import common.ChannelViewContract;
import app.ui.RippleDrawables;
import app.ui.ServiceCallbacks;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import app.strings.StringDecoder;

public final class ChannelCardView extends FrameLayout {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public View root;
    public final UserActionHolder userActionHolder;

    public final ThemeProvider themeProvider;

    /**
     * Chosen when isInEditMode is true, so a layout preview never builds ChannelPresenter or
     * reaches the playback host.
     */
    public static final class NoOpUserAction implements ServiceCallbacks {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onItemSelected(MediaItem3 mediaItem3) {
        }

        @Override
        public void onBind() {
        }

        @Override
        public void onUnbind() {
        }
    }

    public static final class UserActionHolder {
        public final ChannelCardView owner;
        public final ServiceCallbacks userAction;

        public UserActionHolder(ChannelCardView owner) {
            this.owner = owner;
            // The callbacks are created once here and reused by every lifecycle, click and
            // setChannel call.
            this.userAction = owner.createUserAction();
        }

        public final ServiceCallbacks getUserAction3() {
            return userAction;
        }
    }

    public static final class ViewBinder implements ChannelViewContract {
        public final ChannelCardView owner;

        public ViewBinder(ChannelCardView owner) {
            this.owner = owner;
        }

        @Override
        public void setTextSecondaryColorRes(int colorRes) {
            owner.subtitleView.setTextColor(ContextCompat.getColor(owner.getContext(), colorRes));
        }

        @Override
        public void loadIcon(String url) {
            // The placeholder resource is read from the playback host's current track on every
            // load.
            Glide.with(owner.getContext()).load(url).centerCrop().placeholder(owner.getThemeManager().currentTrack().getPlaceholderRes()).into(owner.iconView);
        }

        @Override
        public void setTitle(String text) {
            owner.titleView.setText(text);
        }

        @Override
        public void openPage(String url) {
            YChsActivity.HELPER.launch(owner.getContext(), url);
        }

        @Override
        public void setSubtitle(String text) {
            owner.subtitleView.setText(text);
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            owner.titleView.setTextColor(ContextCompat.getColor(owner.getContext(), colorRes));
        }
    }

    public static final class ThemeProvider {
        public static final ThemeProvider INSTANCE = new ThemeProvider();

        public final PlaybackHost getThemeManager2() {
            return AppContainer2.services.getPlaybackHost();
        }
    }

    /**
     * Default-argument form: bit 2 of mask replaces attrs with null and bit 4 replaces defStyle
     * with 0, so mask 6 gives (context, null, 0).
     */
    public ChannelCardView(Context context, AttributeSet attrs, int defStyle, int mask, Object p4) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final View findChildView(int viewId) {
        return this.root.findViewById(viewId);
    }

    public final ViewBinder createCallback() {
        return new ViewBinder(this);
    }

    public final ServiceCallbacks createUserAction() {
        return isInEditMode() ? new NoOpUserAction() : new ChannelPresenter(createCallback(), getThemeManager());
    }

    public final PlaybackHost getThemeManager() {
        return themeProvider.getThemeManager2();
    }

    public final ServiceCallbacks getUserAction() {
        return userActionHolder.getUserAction3();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onBind();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbinding comes before super here, mirroring attach, where binding follows super.
        getUserAction().onUnbind();
        super.onDetachedFromWindow();
    }

    public final void setChannel(MediaItem3 channel) {
        getUserAction().onItemSelected(channel);
    }

    public ChannelCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.root = View.inflate(context, R.layout.view_channel_card, this);
        this.titleView = (TextView) findChildView(R.id.channel_card_title);
        this.subtitleView = (TextView) findChildView(R.id.channel_card_subtitle);
        this.iconView = (ImageView) findChildView(R.id.channel_card_icon);
        // Must be set before the holder below, because building ChannelPresenter calls
        // getThemeManager, which reads themeProvider.
        this.themeProvider = ThemeProvider.INSTANCE;
        this.userActionHolder = new UserActionHolder(this);
        int pad = getResources().getDimensionPixelSize(R.dimen.item_padding);
        // Vertical padding is two thirds of the item padding, truncated: pad 12 gives 8 and pad 10
        // gives 6.
        int padH = (int) (((double) (pad * 2)) / ((double) 3));
        setPadding(pad, padH, pad, padH);
        setForeground(RippleDrawables.create(context));
        final ChannelCardView self = this;
        setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Each click appends the decoded value to the app settings, then asks the
                // callbacks to refresh.
                AppSettings.getInstance().appendSource(StringDecoder.decode(-1205639717981816L));
                self.getUserAction().onRefresh();
            }
        });
    }
}
