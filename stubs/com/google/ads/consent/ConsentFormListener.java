package com.google.ads.consent;

/**
 * Stand-in for the Consent SDK's ConsentFormListener, because the consent library is not served
 * by the registry here. As in the SDK, every callback does nothing unless overridden.
 */
public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
