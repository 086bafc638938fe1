package ads;

import android.util.Log;

import z4.b_2;

/**
 * Writes adxNativeAd, not nativeAd, replacing any earlier value.
 */
public final class InterstitialCacheListenerB implements b_2.c_2 {
    @Override
    public final void a(b_2 nativeAd) {
        InterstitialHolder.adxNativeAd = nativeAd;
        Log.e("AllInterOnClick2", "Admob Native Inter Loaded successfully");
    }
}
