package com.fast.browser.social.app;

/**
 * The reward screen's controller: load the reward by its id, and take the action and dismiss
 * buttons.
 */
public interface RewardController {
    void load(String rewardId);

    void onAction();

    void onDismiss();
}
