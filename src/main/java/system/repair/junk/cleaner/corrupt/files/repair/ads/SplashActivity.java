/*
 * The launcher screen: it either goes straight on or shows one interstitial first. onCreate checks
 * the network. Offline, continueToApp starts StartActivity and closes this screen at once. Online,
 * it asks for the consent status, and the listener then calls requestAds. requestAds builds a
 * personalized or non-personalized request and loads the ad. SplashAdLoadCallback stores and shows
 * the loaded ad, or continues on a failed load. AdFullScreenCallback continues after the ad
 * closes. The editor is made in onCreate, before the consent request is sent, so it already exists
 * when the listener needs it.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import system.repair.junk.cleaner.corrupt.files.repair.R;

import ads.AppUtils;

/**
 * The launcher: when online it asks for the consent status (ConsentStatusListener), which leads to
 * requestAds; the splash interstitial is shown and the app continues to StartActivity once it is
 * dismissed or fails. Offline it continues at once.
 */
public class SplashActivity extends AppCompatActivity {
    public SharedPreferences.Editor editor;
    public ConsentForm consentForm;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // "ads_pers" in AdsPref is written through this editor: 0 personalized, 1 non-personalized.
        this.editor = getSharedPreferences("AdsPref", Context.MODE_PRIVATE).edit();
        if (AppUtils.isNetworkAvailable(this)) {
            ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentStatusListener(this));
        } else {
            continueToApp();
        }
    }

    /**
     * personalized true sends a default request; false attaches an extras bundle for AdMobAdapter,
     * which marks the request as non-personalized.
     */
    public final void requestAds(boolean personalized) {
        AdRequest adRequest;
        if (personalized) {
            adRequest = new AdRequest.Builder().build();
        } else {
            // Request non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        // Loading is asynchronous; the result arrives in SplashAdLoadCallback, which holds this
        // activity so it can show the ad or move on.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/2222222222", adRequest, new SplashAdLoadCallback(this));
    }

    public final void continueToApp() {
        // finish removes the splash from the back stack, so pressing Back in StartActivity does
        // not return here.
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    /**
     * Load callback of the splash interstitial: a loaded ad is kept and shown, and a failed load
     * continues to the app.
     */
    public static final class SplashAdLoadCallback extends InterstitialAdLoadCallback {
        public final SplashActivity splashActivity;

        /**
         * The callback keeps the activity so it can store the ad, show it, and call continueToApp.
         */
        public SplashAdLoadCallback(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            this.splashActivity.interstitialAd = interstitialAd;
            // The full-screen callback is set before show, so a dismissal or a show failure
            // reaches it and the app can continue.
            interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
            interstitialAd.show(this.splashActivity);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // On failure the field is cleared and the app moves on at once, so a failed load never
            // leaves the user on the splash.
            this.splashActivity.interstitialAd = null;
            this.splashActivity.continueToApp();
        }
    }
}
