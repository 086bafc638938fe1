/*
 * Shows a delivered native ad in a given container by inflating the native ad layout, filling it
 * through AdsHelper.populateNativeAd, clearing the container, hiding the placeholder image and
 * adding the filled view. AdsHelper attaches it to native requests that carry the "npa" extra,
 * paired with NativeSecondFailListener for failures.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAdView;

import system.repair.junk.cleaner.corrupt.files.repair.R;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdmobNativeFallbackListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final FrameLayout container;
    public final ImageView placeholder;

    public AdmobNativeFallbackListener(Activity activity, FrameLayout container, ImageView placeholder) {
        this.activity = activity;
        this.container = container;
        this.placeholder = placeholder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Log.e("AMNATIVE", "onUnifiedNativeAdLoaded:2 " + nativeAd);
        // Inflated with no parent, so the view is filled completely before it is attached to the
        // container.
        NativeAdView adView2 = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ads_layout_native, null);
        AdsHelper.populateNativeAd(nativeAd, adView2);
        // Clearing first makes the ad the container's only child, removing any fallback view
        // stacked there earlier.
        container.removeAllViews();
        placeholder.setVisibility(View.GONE);
        container.addView(adView2);
    }

}
