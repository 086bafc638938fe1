/*
 * Asks for ad consent and stores the answer in the "ads_pers" preference that AdsHelper reads: 0
 * for personalized ads and 1 for any other status. requestConsent builds a form that offers both
 * ad options, starts loading it and keeps it in consentForm. The listener shows the form once it
 * has loaded and writes the preference when it closes.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

import system.repair.junk.cleaner.corrupt.files.repair.R;

public final class ConsentManager {

    public Context context;

    public ConsentForm consentForm;

    /**
     * Created once in the constructor and reused for every answer written later.
     */
    public SharedPreferences.Editor prefsEditor;


    public ConsentManager(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences("AdsPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public final void requestConsent() {
        URL privacyUrl = null;

        // If the privacy_link string is not a valid URL, the error is logged and the form is built
        // with a null URL.
        try {
            privacyUrl = new URL(context.getString(R.string.privacy_link));
        } catch (MalformedURLException e) {
            Log.e("Concent Class", "Error processing privacy policy url", e);
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl);
        builder.withListener(new ConsentFormListener() {
            @Override
            public final void onConsentFormLoaded() {
                // Reads the field, which requestConsent assigns before load() runs.
                consentForm.show();
            }

            @Override
            public final void onConsentFormOpened() {
            }

            @Override
            public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // Any status other than PERSONALIZED, including non-personalized or unknown,
                // stores 1, which makes AdsHelper add the "npa" extra. The userPrefersAdFree
                // argument is not read.
                if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                    prefsEditor.putInt("ads_pers", 0);
                    // commit writes to disk synchronously before returning.
                    prefsEditor.commit();
                } else {
                    prefsEditor.putInt("ads_pers", 1);
                    prefsEditor.commit();
                }

            }

            @Override
            public final void onConsentFormError(String errorDescription) {
                // Consent form error.
                Log.e("Concent Class", "Error loading consent form: " + errorDescription);
            }
        });
        // Both ad choices are offered, and no ad-free option is added.
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();
        // consentForm is assigned before load() runs so the listener methods can reach it.
        consentForm = builder.build();
        consentForm.load();
    }

}
