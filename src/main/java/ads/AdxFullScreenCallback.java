/*
 * Recycles the AdX interstitial held in AdHelper: after a dismissal or a failed show,
 * AdHelper.adxInterstitialAd is set to null before AdHelper.loadAdxInterstitial is called.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of AdHelper's AdX interstitial: once it is dismissed or fails to show, the
 * used ad is cleared and the next one is loaded.
 */
public final class AdxFullScreenCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdHelper.adxInterstitialAd = null;
        AdHelper.loadAdxInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A show failure is logged and then handled like a dismissal.
        Log.e("AllInterOnClick", "Adx Inter failed to show " + adError.getMessage());
        AdHelper.adxInterstitialAd = null;
        AdHelper.loadAdxInterstitial();
    }
}
