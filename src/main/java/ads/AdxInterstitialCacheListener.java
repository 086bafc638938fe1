/*
 * Caches each loaded native ad in the static AdHelper.adxNativeAd field for other code to read,
 * and logs every load that succeeds.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Writes adxNativeAd, not nativeAd, replacing any earlier value.
 */
public final class AdxInterstitialCacheListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdHelper.adxNativeAd = nativeAd;
        Log.e("AllInterOnClick2", "Admob Native Inter Loaded successfully");
    }
}
