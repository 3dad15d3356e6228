package com.tradplus.ads.base.bean;

/**
 * Stand-in for the TradPlus SDK, which is not served here: it loads no ad. The error that a load
 * reports.
 */
public class TPAdError {
    public int errorCode;
    public String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
