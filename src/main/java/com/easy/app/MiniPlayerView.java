/*
 * A compact player view that inflates its own layout, caches its child views, and hands taps and
 * window lifecycle to a presenter. In the layout editor the presenter does nothing. Otherwise it
 * is a MiniPlayerPresenter built from services taken from App and AppContainer2. It gets a
 * ThemeListener, which lets it push subtitle text, divider visibility and colours back into the
 * cached views. The presenter is attached and detached in step with the window, and the play/pause
 * button forwards each click to it.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;
import core.Presenter;
import core.ThemeCallbacks;

public final class MiniPlayerView extends LinearLayout {

    public final CardView coverCard;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final Presenter presenter;

    /**
     * Holds what View.inflate returns; because this layout is passed as the parent, that is this
     * view itself, so findView searches this view's own children.
     */
    public View rootView;

    /**
     * Default-argument bridge: flag value 2 drops attrs to null and flag value 4 forces
     * defStyleAttr to 0, while params is ignored; for example flags 6 calls the main constructor
     * with (context, null, 0).
     */
    public MiniPlayerView(Context context, AttributeSet attrs, int defStyleAttr,
                          int flags, Object params) {
        this(context,
                (flags & 2) != 0 ? null : attrs,
                (flags & 4) != 0 ? 0 : defStyleAttr);
    }

    public final View findView(int id) {
        return rootView.findViewById(id);
    }

    public final TextView findTextView(int id) {
        return (TextView) findView(id);
    }

    public final ThemeListener createListener() {
        return new ThemeListener(this);
    }

    /**
     * Called from the constructor, so the child fields must already be assigned. isInEditMode
     * short-circuits, so layout previews never touch App.componentHolder or AppContainer2.
     */
    public final Presenter createPresenter() {
        if (isInEditMode()) {
            return new NoOpPresenter();
        } else {
            ThemeListener listener = createListener();
            PlayerState2 playerState = App.componentHolder.get()
                    .getAudioFocus();
            AppContainer2.ServiceLocator services = AppContainer2.services;
            return new MiniPlayerPresenter(
                    listener, playerState,
                    services.getServices(),
                    services.getAnalytics(),
                    services.getPlaybackHost(),
                    new PresenterCallback(this));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter attaches only after the superclass has attached, and in
        // onDetachedFromWindow it detaches before the superclass does, so it only acts while the
        // view is on a window.
        presenter.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        presenter.onDetach();
        super.onDetachedFromWindow();
    }

    /**
     * Order matters: the layout is inflated before the child lookups, and the child fields are set
     * before createPresenter, because the presenter's ThemeListener writes into them.
     */
    public MiniPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = View.inflate(context, R.layout.view_mini_player, this);
        coverCard = (CardView) findView(R.id.cover_card);
        titleText = findTextView(R.id.title);
        subtitleText = findTextView(R.id.subtitle);
        divider = findView(R.id.divider);
        presenter = createPresenter();
        setOrientation(LinearLayout.VERTICAL);
        findViewById(R.id.play_pause)
                .setOnClickListener(new ClickListener(this));
    }

    /**
     * Used in edit mode, so attach, detach and click calls have no effect.
     */
    public static final class NoOpPresenter implements Presenter {
        @Override
        public void onAction() {
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }
    }

    /**
     * Gives the presenter a reference back to this view; it adds no behaviour of its own.
     */
    public static final class PresenterCallback implements MiniPlayerPresenter.Listener {
        public final MiniPlayerView view;

        public PresenterCallback(MiniPlayerView view) {
            this.view = view;
        }
    }

    /**
     * Maps theme callbacks onto the cached children: divider visibility, subtitle text, subtitle
     * colour, card colour and primary text colour are applied, and the remaining callbacks have
     * empty bodies.
     */
    public static final class ThemeListener implements ThemeCallbacks {
        public final MiniPlayerView view;

        public ThemeListener(MiniPlayerView view) {
            this.view = view;
        }

        @Override
        public void setDividerVisibility(int visibility) {
            view.divider.setVisibility(visibility);
        }

        @Override
        public void setSubtitle(String subtitle) {
            view.subtitleText.setText(subtitle);
        }

        @Override
        public void setDividerColorRes(int colorRes) {
        }

        @Override
        public void setSurfaceColorRes(int colorRes) {
        }

        @Override
        public void setStatusBarColorRes(int colorRes) {
        }

        @Override
        public void setNavigationBarColorRes(int colorRes) {
        }

        /**
         * colorRes is a colour resource id, turned into a colour int through
         * ContextCompat.getColor against the view's context before it is set.
         */
        @Override
        public void setSubtitleColor(int colorRes) {
            int color = ContextCompat.getColor(view.getContext(), colorRes);
            view.subtitleText.setTextColor(color);
        }

        @Override
        public void setProgressColorRes(int colorRes) {
        }

        @Override
        public void setLightNavigationBar(boolean enabled) {
        }

        @Override
        public void setCardColor(int colorRes) {
            int color = ContextCompat.getColor(view.getContext(), colorRes);
            view.coverCard.setCardBackgroundColor(color);
        }

        @Override
        public void setButtonColorRes(int colorRes) {
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            int color = ContextCompat.getColor(view.getContext(), colorRes);
            view.titleText.setTextColor(color);
        }

        @Override
        public void setLightStatusBar(boolean enabled) {
        }

        @Override
        public void setSecondaryIconColorRes(int colorRes) {
        }

        @Override
        public void setIconColorRes(int colorRes) {
        }

        @Override
        public void setAccentColorRes(int colorRes) {
        }

        @Override
        public void setBackgroundColorRes(int colorRes) {
        }

        @Override
        public void setHintColorRes(int colorRes) {
        }
    }

    /**
     * Forwards each play/pause click to the presenter's onAction.
     */
    public static final class ClickListener implements View.OnClickListener {
        public final MiniPlayerView view;

        public ClickListener(MiniPlayerView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View v) {
            view.presenter.onAction();
        }
    }
}
