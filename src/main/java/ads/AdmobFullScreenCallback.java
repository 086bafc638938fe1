/*
 * Recycles the AdMob interstitial held in AdHelper: both callbacks null the static
 * AdHelper.interstitialAd field and only then call AdHelper.loadAdmobInterstitial, so the field is
 * already empty when that call runs.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of AdHelper's AdMob interstitial: once it is dismissed or fails to show, the
 * used ad is cleared and the next one is loaded.
 */
public final class AdmobFullScreenCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdHelper.interstitialAd = null;
        AdHelper.loadAdmobInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The error is only logged; the reset and reload below are the same as after a dismissal.
        Log.e("AllInterOnClick", "Admob Inter failed to show " + adError.getMessage());
        AdHelper.interstitialAd = null;
        AdHelper.loadAdmobInterstitial();
    }
}
