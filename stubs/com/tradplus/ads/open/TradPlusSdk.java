package com.tradplus.ads.open;

import android.content.Context;

/**
 * Stand-in for the TradPlus SDK, which is not served here: it loads no ad. Init only records the
 * app id.
 */
public class TradPlusSdk {
    public static boolean isInit;
    public static String appId;

    public static void initSdk(Context context, String id) {
        appId = id;
        isInit = true;
    }

    public static boolean getIsInit() {
        return isInit;
    }
}
