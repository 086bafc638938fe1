// Stand-in for the Google Mobile Ads SDK: the registry's play-services-ads 19.0.1 predates this API and 25.5.0 does not resolve.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    /** Answers a full-screen ad's load on the main looper: the ad while MobileAds.testFill is set, else "No fill.". */
    public static <AdT> void answer(AdLoadCallback<AdT> callback, AdT ad) {
        // answer and show are not in the SDK's AdLoadCallback; the ad classes here send their
        // loads and shows through them.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.testFill == null) {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** Shows a full-screen ad on the main looper: showed, then what happens while it is up, then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable whileShown) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            whileShown.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
