package ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shares adxNativeAd with InterstitialCacheListenerB, so whichever ad loads last is kept.
 */
public final class InterstitialCacheListenerC implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdHelper.adxNativeAd = nativeAd;
        Log.e("AllInterOnClick2", "Admob Native Inter Loaded successfully");
    }
}
