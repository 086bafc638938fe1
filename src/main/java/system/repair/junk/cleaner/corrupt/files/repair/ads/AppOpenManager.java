/*
 * Loads an app-open ad and shows it when the whole app comes to the foreground. The constructor
 * registers the instance for activity callbacks, which keep currentActivity pointing at the latest
 * started or resumed activity. It also registers with the process lifecycle, whose start event
 * calls onStart. onStart shows the cached ad when one is fresh and no ad is already showing;
 * otherwise it starts a load so an ad may be ready next time.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

import com.google.android.gms.ads.appopen.AppOpenAd;

import system.repair.junk.cleaner.corrupt.files.repair.App;

import ads.AppOpenAdCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so every instance sees the same value; this class only reads it, in onStart, and
     * never sets it.
     */
    public static boolean isShowingAd = false;
    public final App application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public boolean isLoadingAd = false;
    /**
     * Wall-clock milliseconds at which the cached ad arrived, compared against the four-hour
     * window in isAdAvailable.
     */
    public long loadTime = 0;

    public AppOpenManager(App app) {
        this.application = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing while a load is in flight or a fresh ad is cached, so repeated foreground
     * events cannot stack requests; a stale ad counts as unavailable and gets replaced.
     */
    public final void loadAd() {
        if (!this.isLoadingAd && !isAdAvailable()) {
            this.isLoadingAd = true;
            AppOpenAd.load(this.application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdLoaded(AppOpenAd appOpenAd) {
                    AppOpenManager appOpenManager = AppOpenManager.this;
                    appOpenManager.appOpenAd = appOpenAd;
                    appOpenManager.isLoadingAd = false;
                    appOpenManager.loadTime = new Date().getTime();
                    Log.d("AppOpenManager", "onAdLoaded.");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // No retry here; the next onStart that finds no usable ad starts another load.
                    AppOpenManager.this.isLoadingAd = false;
                    Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                }
            });
        }
    }

    /**
     * 14,400,000 ms is 4 × 60 × 60 × 1000, so for an ad loaded at time T this is true up to T +
     * 14,399,999 ms and false from T + 14,400,000, though the ad object is still held.
     */
    public final boolean isAdAvailable() {
        // A loaded ad is only used within four hours of loading.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (isShowingAd || !isAdAvailable()) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            // The callback is attached before show, so it is in place for every event of this
            // display.
            this.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            this.appOpenAd.show(this.currentActivity);
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Whichever activity is destroyed, the reference is cleared until the next start or resume
        // sets it again.
        this.currentActivity = null;
    }
}
