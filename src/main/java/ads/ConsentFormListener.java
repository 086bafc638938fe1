/*
 * Drives the consent form for SplashActivity: the form is shown once it loads, and when it closes
 * the user's choice is saved through the activity's preferences editor before ads are requested
 * with that choice.
 */
package ads;

import com.google.ads.consent.ConsentStatus;

import system.repair.junk.cleaner.corrupt.files.repair.ads.SplashActivity;

/**
 * The splash screen's consent form listener: shows the form once loaded and, when it closes,
 * stores the choice in "ads_pers" (0 personalized, 1 otherwise) and requests ads.
 */
public final class ConsentFormListener extends com.google.ads.consent.ConsentFormListener {
    public final SplashActivity splashActivity;

    public ConsentFormListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onConsentFormLoaded() {
        // The activity's consentForm must already be set when loading finishes, because it is used
        // here with no null check.
        this.splashActivity.consentForm.show();
    }

    @Override
    public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        boolean personalized = consentStatus == ConsentStatus.PERSONALIZED;
        this.splashActivity.editor.putInt("ads_pers", personalized ? 0 : 1);
        // commit writes synchronously, so the choice is stored before requestAds runs.
        this.splashActivity.editor.commit();
        this.splashActivity.requestAds(personalized);
    }

    @Override
    public final void onConsentFormError(String errorDescription) {
        // On a form error nothing is stored and ads are requested as personalized.
        this.splashActivity.requestAds(true);
    }
}
