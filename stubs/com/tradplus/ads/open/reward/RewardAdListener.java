package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * Stand-in for the TradPlus SDK, which is not served here: it loads no ad. The rewarded ad's
 * callbacks; onAdReward is the one that says the user earned the reward.
 */
public interface RewardAdListener {
    void onAdLoaded(TPAdInfo info);

    void onAdFailed(TPAdError error);

    void onAdReward(TPAdInfo info);

    void onAdClosed(TPAdInfo info);
}
