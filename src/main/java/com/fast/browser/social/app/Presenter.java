package com.fast.browser.social.app;

/**
 * A screen's presenter (LoadPresenter for the load screen): start with the screen, stop when it
 * goes.
 */
public interface Presenter {
    void start();

    void stop();
}
