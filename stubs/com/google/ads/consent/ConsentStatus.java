package com.google.ads.consent;

/**
 * Stand-in for the Google Mobile Ads Consent SDK's ConsentStatus, because the consent library
 * (com.google.android.ads.consent) is not served by the registry here.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
