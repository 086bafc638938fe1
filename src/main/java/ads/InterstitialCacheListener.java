package ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stores the loaded ad in the static AdHelper.nativeAd, replacing any earlier one.
 */
public final class InterstitialCacheListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdHelper.nativeAd = nativeAd;
        Log.e("AllInterOnClick2", "Admob Native Inter Loaded successfully");
    }
}
