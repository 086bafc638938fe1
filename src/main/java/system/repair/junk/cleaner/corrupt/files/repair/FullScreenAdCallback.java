package system.repair.junk.cleaner.corrupt.files.repair;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for MainActivity's rewarded ad. After each show ends or fails, it drops
 * that ad and loads another, so a used ad is never shown again.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final MainActivity.MainAdListener outer;

    @Override
    public final void onAdDismissedFullScreenContent() {
        outer.mainActivity.rewardedAd = null;
        outer.mainActivity.loadAd();
        // Opens AppManagerActivity only if adsLoaded was set, then resets it so the next dismissal
        // needs it set again.
        if (outer.mainActivity.adsLoaded) {
            outer.mainActivity.adsLoaded = false;
            Intent intent = new Intent(outer.mainActivity, AppManagerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            outer.mainActivity.startActivity(intent);
        } else {
            android.widget.Toast toast = android.widget.Toast.makeText(outer.mainActivity.getApplicationContext(), "Please Watch Full Video to use", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    /**
     * A failed show only reloads the ad; it neither navigates nor shows a toast.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        outer.mainActivity.rewardedAd = null;
        outer.mainActivity.loadAd();
    }

    public FullScreenAdCallback(MainActivity.MainAdListener adListener) {
        super();
        outer = adListener;
    }
}
