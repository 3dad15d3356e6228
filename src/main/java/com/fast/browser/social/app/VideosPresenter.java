package com.fast.browser.social.app;

/**
 * The videos screen's presenter: started and stopped with the screen, told of the header click and
 * of the player panel's state.
 */
public interface VideosPresenter {
    void start();

    void stop();

    void onHeaderClick();

    void onPanelExpanded();

    void onPanelCollapsed();

    void onPanelHidden();
}
