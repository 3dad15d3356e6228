package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;

/**
 * Stand-in for the TradPlus SDK, which is not served here: it loads no ad. Every load reports
 * onAdFailed on the main thread, as a failed load would; the ad is never ready, so showAd shows
 * nothing and no reward is ever earned.
 */
public class TPReward {
    public static final int NO_FILL = 3;

    public Context context;
    public String adUnitId;
    public RewardAdListener listener;

    public TPReward(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(new TPAdError(NO_FILL, "no ad: TradPlus SDK not present"));
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity, String sceneId) {
    }
}
