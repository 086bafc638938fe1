package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Consent SDK's ConsentInformation, because the consent library is not served by
 * the registry here and its consent server can't be reached. With no server the request location
 * is unknown, so isRequestLocationInEeaOrUnknown() is true, and an info update answers with the
 * status stored on this device (UNKNOWN until a choice is made in the ConsentForm). Test hook: while
 * a test sets testFailure, an info update fails with that reason instead.
 */
public class ConsentInformation {
    private static final String PREFS_NAME = "consent_stand_in";
    private static final String KEY_STATUS = "consent_status";

    /** Test hook: null (the default) lets every info update answer with the stored status. */
    public static String testFailure;

    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The status lives in SharedPreferences, so every instance shares it. */
    public static ConsentInformation getInstance(Context context) {
        // Each call builds a new object, whereas the SDK returns one shared instance.
        return new ConsentInformation(context);
    }

    /** Answers on the main looper with the stored status; the publisher ids are not checked. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        final String failure = testFailure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onFailedToUpdateConsentInfo(failure);
                    return;
                }
                listener.onConsentInfoUpdated(getConsentStatus());
            }
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        prefs.edit().putString(KEY_STATUS, consentStatus.name()).apply();
    }
}
