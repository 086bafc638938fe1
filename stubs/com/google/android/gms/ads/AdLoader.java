// Stand-in for the Google Mobile Ads SDK: the registry's play-services-ads 19.0.1 predates this API and 25.5.0 does not resolve.
// loadAd answers on the main looper: with MobileAds.testFill set, that ad goes to onNativeAdLoaded and then
// AdListener.onAdLoaded runs; otherwise AdListener.onAdFailedToLoad gets a "No fill." error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdLoadedListener = builder.nativeAdLoadedListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Every successful load hands back the same testFill object, where the SDK delivers a
            // new NativeAd for each load.
            NativeAd nativeAd = MobileAds.testFill;
            if (nativeAd == null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
                }
            } else {
                nativeAdLoadedListener.onNativeAdLoaded(nativeAd);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are dropped, where the SDK's builder keeps them for the
         * request.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
