package com.google.ads.consent;

/**
 * Stand-in for the Consent SDK's ConsentInfoUpdateListener, because the consent library is not
 * served by the registry here.
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
