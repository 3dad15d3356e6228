/*
 * Marker interface that adds nothing to InterstitialAdManager.ResultCallback.
 */
package app.ui;

import ads.interstitial.InterstitialAdManager;

public interface DownloadSink extends InterstitialAdManager.ResultCallback {
}
