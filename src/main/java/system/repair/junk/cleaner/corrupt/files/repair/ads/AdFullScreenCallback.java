/*
 * Routes the end of a full-screen splash ad back to the splash screen. Whether the ad is dismissed
 * or fails to show, the activity's interstitialAd is cleared and continueToApp runs. A successful
 * show is only logged.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {
  public final SplashActivity.SplashAdLoadCallback loadCallback;
  
  @Override
  public final void onAdDismissedFullScreenContent() {
    this.loadCallback.splashActivity.interstitialAd = null;
    this.loadCallback.splashActivity.continueToApp();
    Log.d("TAG", "The ad was dismissed.");
  }
  
  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    // Failure takes the same path as dismissal, so the app moves on even when the ad never
    // appears.
    this.loadCallback.splashActivity.interstitialAd = null;
    this.loadCallback.splashActivity.continueToApp();
    Log.d("TAG", "The ad failed to show.");
  }
  
  @Override
  public final void onAdShowedFullScreenContent() {
    Log.d("TAG", "The ad was shown.");
  }
  
  public AdFullScreenCallback(SplashActivity.SplashAdLoadCallback loadCallback) {
    this.loadCallback = loadCallback;
  }
}
