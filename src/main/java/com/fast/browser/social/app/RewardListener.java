package com.fast.browser.social.app;

/**
 * What the reward controller asks of its screen: to close.
 */
public interface RewardListener {
    void onFinish();
}
