package com.fast.browser.social.app;

/**
 * The boarding screen's step follower: start with the screen, stop when it goes.
 */
public interface BoardingPager {
    void start();

    void stop();
}
