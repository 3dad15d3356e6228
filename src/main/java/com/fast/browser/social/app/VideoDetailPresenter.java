package com.fast.browser.social.app;

/**
 * The video details screen's presenter: load a video by id, show it again, copy its title, let go.
 */
public interface VideoDetailPresenter {
    void load(String videoId);

    void reload();

    void copy();

    void release();
}
