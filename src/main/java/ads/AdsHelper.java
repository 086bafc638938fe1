/*
 * Loads one ad into a caller's FrameLayout on each construction, switching between a native ad and
 * a medium-rectangle banner through a static flag. Both paths read the "ads_pers" preference that
 * ConsentManager writes. A value of 0 sends a plain request, and any other value adds the "npa"
 * network extra. Successful native loads are bound to the layout by populateNativeAd. Failed loads
 * go to listeners that call showQurekaNative, which stacks a fallback image view whose click opens
 * a Chrome custom tab.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import system.repair.junk.cleaner.corrupt.files.repair.R;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdsHelper {

    /**
     * Holds the last "ads_pers" value read. It is reread on every construction, so a consent
     * answer saved by ConsentManager applies from the next load on.
     */
    public static int personalizedAds;


    // Alternates between loading a native ad and a banner on each construction.
    public static boolean loading = false;

    /**
     * The flag is static, so the switching spans every activity and container. For example, the
     * first construction in a process sees false and loads a banner. The second loads a native ad,
     * and the third loads a banner again.
     */
    public AdsHelper(Activity activity, final FrameLayout nativeAdLayout, ImageView adLoading) {
        if (loading) {

            // Flipped before the request is made, so the next construction takes the banner branch
            // whatever this load's outcome.
            loading = false;
            NativeAdView adView = new NativeAdView(activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adView.setLayoutParams(layoutParams);

            SharedPreferences prefs = activity.getSharedPreferences("AdsPref", Context.MODE_PRIVATE);
            personalizedAds = prefs.getInt("ads_pers", 0);
            // The two native branches differ only in the "npa" extra and in the listener pair,
            // which is the Load/FirstFail pair here and the Fallback/SecondFail pair otherwise.
            if (personalizedAds == 0) {
                AdLoader adLoader = new AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID")
                        .forNativeAd(new AdmobNativeLoadListener(activity, nativeAdLayout, adLoading))
                        .withAdListener(new NativeFirstFailListener(adLoading, activity, nativeAdLayout))
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                Bundle extras = new Bundle();
                // An "npa" value of "1" passed through the AdMob adapter asks for non-personalized
                // ads.
                extras.putString("npa", "1");
                AdLoader adLoader = new AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID")
                        .forNativeAd(new AdmobNativeFallbackListener(activity, nativeAdLayout, adLoading))
                        .withAdListener(new NativeSecondFailListener(adLoading, activity, nativeAdLayout))
                        .build();
                adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
            }
        } else {
            loading = true;
            SharedPreferences prefs = activity.getSharedPreferences("AdsPref", Context.MODE_PRIVATE);
            personalizedAds = prefs.getInt("ads_pers", 0);

            AdView adView = new AdView(activity);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            try {
                // The empty banner replaces the container's contents before it loads, so an
                // earlier ad disappears even if this load later fails. An exception here is only
                // printed, and the load still proceeds.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView);
                adLoading.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Repeated outside the try block, so the placeholder is hidden even if adding the
            // banner threw before the first call.
            adLoading.setVisibility(View.GONE);
            // MEDIUM_RECTANGLE is the SDK's fixed 300x250 dp banner size.
            AdSize adSize = AdSize.MEDIUM_RECTANGLE;
            adView.setAdSize(adSize);

            AdRequest adRequest;
            if (personalizedAds == 0) {
                adRequest = new AdRequest.Builder().build();
            } else {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }

            adView.loadAd(adRequest);
            // On failure, BannerAdListener stacks a fallback image view over the empty banner in
            // the same container.
            adView.setAdListener(new BannerAdListener(adLoading, activity, nativeAdLayout));
        }
    }

    /**
     * Binds nativeAd to adView, which must hold views with the ad_* ids and the types cast below
     * (TextView, Button, ImageView, RatingBar, MediaView), as the ads_layout_native layout is
     * used. Each asset view is registered with adView, then filled or hidden depending on whether
     * its asset is null.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Registering each view with adView tells the SDK which child plays which asset role.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Media content is set without a null check.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Missing text assets become INVISIBLE and keep their space, while a missing icon is set
        // to GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The rating arrives as a Double and is narrowed to the float that RatingBar takes.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view has been registered and filled, so the ad is attached
        // to a complete view.
        adView.setNativeAd(nativeAd);
        // A VideoEndListener is attached only when the media holds video, and its one override
        // just calls the default.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoEndListener());
        }
    }

    /**
     * Adds a new child without clearing the container, so in a FrameLayout it is drawn over
     * earlier children. imageUrl is used only as the image source.
     */
    public static void showQurekaNative(final Activity activity, final FrameLayout nativeAdLayout, String imageUrl) {
        // Inflating against the container with attachToRoot false applies the root's layout
        // params. The explicit addView then attaches the view.
        final RelativeLayout qurekaAdView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.ads_qureka_native, nativeAdLayout, false);
        // Repeated failures into the same container therefore pile up several fallback views.
        nativeAdLayout.addView(qurekaAdView);
        final RelativeLayout rlContainer = qurekaAdView.findViewById(R.id.rlContainer);
        final ImageView imgNative = qurekaAdView.findViewById(R.id.imgNative);

        // Shows the bundled ads_qureka_native_bnr1 drawable while the URL loads and also if it
        // fails. DiskCacheStrategy.ALL caches both the source and the transformed bitmap.
        Glide.with(activity).asBitmap().load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ads_qureka_native_bnr1)
                        .error(R.drawable.ads_qureka_native_bnr1))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgNative);

        // A click opens AppUtils.qurekaClickUrl, read at click time, rather than the image URL
        // that was passed in.
        rlContainer.setOnClickListener(v -> {
            String url = AppUtils.qurekaClickUrl;
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // The toolbar takes the app's colorPrimary.
            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            // Pins the custom tab to the Chrome package instead of letting the system pick a
            // browser.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        });
    }

}
