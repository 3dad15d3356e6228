package com.appbrain;

/**
 * Stand-in for the AppBrain SDK's banner listener (the SDK is not served here).
 */
public interface BannerListener {
    void onClick();

    void onAdRequestDone(boolean success);
}
