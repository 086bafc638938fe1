// Stand-in for the Google Mobile Ads SDK: the registry's play-services-ads 19.0.1 predates this API and 25.5.0 does not resolve.
// Nothing is fetched: every load answers on the main looper with a "No fill." LoadAdError, so the app's own
// fallbacks run. Test hook: a test may set MobileAds.testFill to a NativeAd (built with its public constructor
// from the assets the test hands in); while it is set, every load succeeds and native loads hand back that ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class MobileAds {

    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /** Test hook: null (the default) makes every load fail with no fill. */
    public static NativeAd testFill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The context is not read and nothing starts, but the listener still hears completion once
        // the main looper runs.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
