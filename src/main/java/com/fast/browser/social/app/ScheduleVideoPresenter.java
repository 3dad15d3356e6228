package com.fast.browser.social.app;

/**
 * The schedule screen's presenter: start with the screen, stop when it goes.
 */
public interface ScheduleVideoPresenter {
    void start();

    void stop();
}
