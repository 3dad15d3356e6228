package com.google.ads.consent;

/**
 * Stand-in for Google's consent library (not served here): what a consent form reports.
 */
public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormError(String reason) {
    }
}
