package com.tradplus.ads.base.bean;

/**
 * Stand-in for the TradPlus SDK, which is not served here: it loads no ad. Describes a loaded ad;
 * since none loads, none is ever made.
 */
public class TPAdInfo {
    public String adUnitId;
}
