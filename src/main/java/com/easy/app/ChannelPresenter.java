package com.easy.app;

import app.ui.ScreenConfig;
import app.ui.ServiceCallbacks;
import common.ChannelViewContract;

/**
 * Drives a channel card: shows the bound channel (its name, subscriber count and picture), keeps
 * the text colours in step with the theme while the card is attached, and opens the channel's
 * page on a click. A channel is a MediaItem3 holding id, name, picture url and subscriber count.
 */
public final class ChannelPresenter implements ServiceCallbacks {
    public final ChannelViewContract view;
    public final PlaybackHost themeManager;
    public final ThemeCallback themeCallback = new ThemeCallback(this);
    public MediaItem3 channel;

    public ChannelPresenter(ChannelViewContract view, PlaybackHost themeManager) {
        this.view = view;
        this.themeManager = themeManager;
    }

    @Override
    public void onBind() {
        themeManager.addCallback(themeCallback);
        applyTheme();
    }

    @Override
    public void onUnbind() {
        themeManager.removeCallback(themeCallback);
    }

    @Override
    public void onItemSelected(MediaItem3 item) {
        channel = item;
        view.setTitle(item.getAuthor());
        Long subscribers = item.getDuration();
        view.setSubtitle(subscribers != null && subscribers > 0 ? String.valueOf(subscribers) : null);
        view.loadIcon(item.getLink());
    }

    /**
     * The card was clicked: opens the bound channel's page; before any channel is bound it does
     * nothing.
     */
    @Override
    public void onRefresh() {
        MediaItem3 item = channel;
        if (item != null) {
            view.openPage(item.getTitle());
        }
    }

    public final void applyTheme() {
        ScreenConfig config = themeManager.currentTrack();
        view.setTextPrimaryColorRes(config.getTextPrimaryColorRes());
        view.setTextSecondaryColorRes(config.getTextSecondaryColorRes());
    }

    public static final class ThemeCallback implements PlaybackHost.Callback2 {
        public final ChannelPresenter owner;

        public ThemeCallback(ChannelPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            owner.applyTheme();
        }
    }
}
