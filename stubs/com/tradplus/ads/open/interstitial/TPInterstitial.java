package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;

/**
 * Stand-in for the TradPlus SDK, which is not served here: it loads no ad. Every load reports
 * onAdFailed on the main thread, as a failed load would; the ad is never ready, so showAd shows
 * nothing.
 */
public class TPInterstitial {
    public static final int NO_FILL = 3;

    public Context context;
    public String adUnitId;
    public InterstitialAdListener listener;

    public TPInterstitial(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(InterstitialAdListener listener) {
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
