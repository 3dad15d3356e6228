package com.fast.browser.social.app;

import com.easy.app.AppContainer2;
import com.easy.app.MainActivity;
import com.easy.app.SearchPreferences;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import ads.interstitial.HttpClient2;

/**
 * Offers a reward through a rewarded ad. Loading the reward loads the ad (a reward already granted
 * closes the screen instead); the action shows the ad once it has loaded; only the ad's own reward
 * callback grants the reward, and the screen closes when the ad does. Dismiss closes the screen.
 */
public final class RewardControllerImpl implements RewardController {
    private final RewardListener view;
    private final RewardStore rewards;
    private final TPReward ad;
    private String rewardId;

    /**
     * searchProvider is not stored.
     */
    public RewardControllerImpl(RewardListener view, SearchPreferences searchProvider, RewardStore rewards) {
        this.view = view;
        this.rewards = rewards;
        this.ad = new TPReward(AppContainer2.services.getContext(), HttpClient2.rewardedAdUnitId);
        this.ad.setAdListener(new AdListener());
    }

    @Override
    public void load(String rewardId) {
        this.rewardId = rewardId;
        if (rewards.isGranted(rewardId)) {
            view.onFinish();
            return;
        }
        ad.loadAd();
    }

    @Override
    public void onAction() {
        if (ad.isReady()) {
            ad.showAd(MainActivity.controllerHolder, null);
        }
    }

    @Override
    public void onDismiss() {
        view.onFinish();
    }

    final class AdListener implements RewardAdListener {
        @Override
        public void onAdLoaded(TPAdInfo info) {
        }

        @Override
        public void onAdFailed(TPAdError error) {
        }

        @Override
        public void onAdReward(TPAdInfo info) {
            rewards.grant(rewardId);
        }

        @Override
        public void onAdClosed(TPAdInfo info) {
            view.onFinish();
        }
    }
}
