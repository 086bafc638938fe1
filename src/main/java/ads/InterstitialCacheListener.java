package ads;

import android.util.Log;

import z4.b_2;

/**
 * Stores the loaded ad in the static InterstitialHolder.nativeAd, replacing any earlier one.
 */
public final class InterstitialCacheListener implements b_2.c_2 {
    @Override
    public final void a(b_2 nativeAd) {
        InterstitialHolder.nativeAd = nativeAd;
        Log.e("AllInterOnClick2", "Admob Native Inter Loaded successfully");
    }
}
