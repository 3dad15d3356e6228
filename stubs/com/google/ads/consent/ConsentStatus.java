package com.google.ads.consent;

/**
 * Stand-in for Google's consent library (not served here): the consent states it reports.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
