/*
 * Loads the next rewarded ad in MainActivity after each full-screen ad closes or fails to show,
 * and opens AppManagerActivity only when MainActivity's adsLoaded flag is set. All state it
 * touches lives on the MainActivity reached through the listener it is built with.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Only path to the activity; every callback reads and writes MainActivity fields through it.
     */
    public final MainActivity.RewardedAdLoadListener adListener;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The closed ad is dropped before loadAd so it is not shown twice. The flag is cleared
        // before navigating, so one set flag opens AppManagerActivity once.
        adListener.mainActivity.rewardedAd = null;
        adListener.mainActivity.loadAd();
        if (adListener.mainActivity.adsLoaded) {
            adListener.mainActivity.adsLoaded = false;
            Intent intent = new Intent(adListener.mainActivity, AppManagerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adListener.mainActivity.startActivity(intent);
        } else {
            // Reached when the ad closed while adsLoaded was false; no navigation happens.
            android.widget.Toast toast = android.widget.Toast.makeText(adListener.mainActivity.getApplicationContext(), "Please Watch Full Video to use", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show clears the ad and loads another but never navigates or shows the toast.
        adListener.mainActivity.rewardedAd = null;
        adListener.mainActivity.loadAd();
    }

    public FullScreenAdCallback(MainActivity.RewardedAdLoadListener adListener) {
        super();
        this.adListener = adListener;
    }
}
