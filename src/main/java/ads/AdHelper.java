/*
 * Loads and shows full-screen ads from two interstitial sources, with native-ad and qureka dialogs
 * as fallbacks. loadAdmobInterstitial and loadAdxInterstitial read the ads_pers preference and
 * request an interstitial. Their callbacks store a loaded ad in a static field, and when loading
 * fails they request a native ad instead. showAd alternates between the two sources using a shared
 * counter. For the chosen source it shows, in order of preference, the loaded interstitial after a
 * short progress dialog, a native ad in a custom dialog filled by populateNativeAd, or one of
 * three qureka dialogs picked by a second counter. All state is static and shared, so the activity
 * field must be set before any load runs.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bumptech.glide.request.RequestOptions;
import androidx.browser.customtabs.CustomTabsIntent;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import system.repair.junk.cleaner.corrupt.files.repair.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Every member is static, so all callers share one set of ads and dialogs; the two counters that
 * showAd steps live in AppUtils.
 */
public final class AdHelper {
    /**
     * Each holds the last interstitial loaded from its source; the load callbacks set it on
     * success and reset it to null on failure, and showAd shows it whenever it is non-null.
     */
    public static InterstitialAd interstitialAd,adxInterstitialAd;
    /**
     * The native-ad dialog most recently built by showAd; the close button wired in
     * populateNativeAd dismisses whatever this field holds at the moment it is tapped.
     */
    public static Dialog dialog;
    /**
     * Context for every preference read, ad request and dialog here; showAd assigns it, so a load
     * method called while it is still null throws on its first line, before either try block.
     */
    public static Activity activity;
    /**
     * The progress dialog from the latest interstitial turn of showAd; each such call replaces it.
     */
    public static ProgressDialog progressDialog;
    /**
     * Native ads shown as custom interstitials when the matching interstitial field is null; both
     * start null, and showAd skips a source's native path while its field stays null.
     */
    public static NativeAd nativeAd = null,adxNativeAd = null;
    /**
     * Created anew on every load call and handed to InterstitialAd.load, so each load replaces the
     * callback object left by the previous one.
     */
    public static InterstitialAdLoadCallback admobInterstitialCallback, adxInterstitialCallback;
    /**
     * Copy of the ads_pers preference, read again at the start of each load: 0, which is also the
     * default when the key is absent, sends a plain request, and any other value sends the npa
     * extra.
     */
    public static int personalizedAdsSetting;

    /**
     * Requests the AdMob interstitial; the result arrives later on the callback, not on return, so
     * a showAd made right after this call still sees the previous interstitialAd.
     */
    public static void loadAdmobInterstitial() {

        // Read outside the try blocks, so a null activity fails here instead of being logged by
        // the catches below.
        SharedPreferences adsPrefs = activity.getSharedPreferences("AdsPref", Context.MODE_PRIVATE);
        personalizedAdsSetting = adsPrefs.getInt("ads_pers",0);

        try {
            // On failure the handler clears the stored ad and starts one native-ad request as the
            // fallback.
            admobInterstitialCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.i("gggg",adError.getMessage());
                    // Cleared so showAd cannot pick up an ad from an earlier load and falls
                    // through to the native or qureka path instead.
                    interstitialAd = null;

                    Log.i("gggg", (String.format(
                            "domain: %s, code: %d, message: %s",
                            adError.getDomain(),
                            adError.getCode(),
                            adError.getMessage())));

                    // Fall back to a native ad shown as a custom interstitial
                    AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/1111111111");
                    // The fallback request follows the same personalization rule as the
                    // interstitial request below.
                    if (personalizedAdsSetting == 0) {
                        AdLoader adLoader = builder.forNativeAd(new InterstitialCacheListener()).withAdListener(new AdFailureLogger()).build();
                        adLoader.loadAd(new AdRequest.Builder().build());
                    } else {
                        // "npa" requests non-personalized ads
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        AdLoader adLoader = builder.forNativeAd(new InterstitialCacheListener()).withAdListener(new AdFailureLogger()).build();
                        adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                    }
                    Log.e("Admob", "Ad failed to load");
                }

                @Override
                public void onAdLoaded(InterstitialAd admobInterstitialAd) {
                    super.onAdLoaded(admobInterstitialAd);
                    // Stored before the full-screen callback is attached; showAd reads this field
                    // on its next AdMob turn.
                    interstitialAd = admobInterstitialAd;
                    interstitialAd.setFullScreenContentCallback(new AdmobFullScreenCallback());
                    Log.e("AllInterOnClick", "Admob Inter Loaded successfully");
                }
            };
        } catch (Exception e) {
            Log.e("ggggg", " err " + e.getMessage());

        }

        try {
            Log.e("ggggg", " Load interstitial");
            // With ads_pers 0 the request carries no extras; a stored 1, for example, takes the
            // else branch and attaches the npa bundle to the request.
            if (personalizedAdsSetting == 0) {
                Log.e("Admob1", "Relavent Ads");
                InterstitialAd.load(activity, "ca-app-pub-0000000000000000/2222222222",
                        new AdRequest.Builder().build(), admobInterstitialCallback);

            } else {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                InterstitialAd.load(activity, "ca-app-pub-0000000000000000/2222222222",
                        new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build(), admobInterstitialCallback);

                Log.e("Admob2", "NonRelavent Ads");
            }
        } catch (NullPointerException e) {
            Log.e("ggggg", " err load " + e.getMessage());
            e.printStackTrace();

        } catch (Exception e) {
            Log.e("ggggg", " err load " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Mirrors loadAdmobInterstitial for the AdX source: its unit id comes from AppUtils, its ad
     * goes to adxInterstitialAd, and its fallback uses its own native listener.
     */
    public static void loadAdxInterstitial() {

        SharedPreferences adsPrefs = activity.getSharedPreferences("AdsPref", Context.MODE_PRIVATE);
        personalizedAdsSetting = adsPrefs.getInt("ads_pers",0);

        try {
            adxInterstitialCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.i("eeeeee",adError.getMessage());
                    // Reset so the AdX turn of showAd falls through to adxNativeAd or the qureka
                    // dialogs.
                    adxInterstitialAd = null;

                    Log.i("eeeeee", (String.format(
                            "domain: %s, code: %d, message: %s",
                            adError.getDomain(),
                            adError.getCode(),
                            adError.getMessage())));

                    // Fall back to a native ad shown as a custom interstitial
                    AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/1111111111");
                    if (personalizedAdsSetting == 0) {
                        // These native listeners differ from the AdMob fallback's, so the two
                        // sources do not share a cached native ad.
                        AdLoader adLoader = builder.forNativeAd(new AdxInterstitialCacheListener()).withAdListener(new AdFailureLogger()).build();
                        adLoader.loadAd(new AdRequest.Builder().build());
                    } else {
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        AdLoader adLoader = builder.forNativeAd(new AdxInterstitialCacheListener()).withAdListener(new AdFailureLogger()).build();
                        adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                    }
                    Log.e("Admob", "Ad failed to load adx");
                }

                @Override
                public void onAdLoaded(InterstitialAd admobInterstitialAd) {
                    super.onAdLoaded(admobInterstitialAd);
                    // Kept apart from interstitialAd, so each turn of showAd sees only the ad
                    // loaded from its own source.
                    adxInterstitialAd = admobInterstitialAd;
                    adxInterstitialAd.setFullScreenContentCallback(new AdxFullScreenCallback());
                    Log.e("AllInterOnClick", "Admob Inter Loaded successfully");
                }
            };
        } catch (Exception e) {
            Log.e("ggggg", " err " + e.getMessage());

        }

        try {
            Log.e("ggggg", " Load interstitial adx");
            if (personalizedAdsSetting == 0) {

                // The unit id is read from AppUtils on every call, so a value changed there takes
                // effect on the next load.
                InterstitialAd.load(activity, AppUtils.adxInterstitialUnitId,
                        new AdRequest.Builder().build(), adxInterstitialCallback);
                Log.e("Admob1", "Relavent Ads adx");

            } else {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                InterstitialAd.load(activity, AppUtils.adxInterstitialUnitId,
                        new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build(), adxInterstitialCallback);

                Log.e("Admob2", "NonRelavent Ads adx");
            }
        } catch (NullPointerException e) {
            Log.e("ggggg", " err load " + e.getMessage());
            e.printStackTrace();

        } catch (Exception e) {
            Log.e("ggggg", " err load " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Shows one full-screen ad and picks the source by the parity of AppUtils.adCounter after
     * incrementing it. For example, a counter at 4 becomes 5 and takes the AdX branch, and the
     * next call makes it 6 and takes the AdMob branch. Within a branch it falls back from
     * interstitial to native ad to qureka dialog. Exceptions in either branch are only printed.
     */
    public static void showAd(Activity act) {

        // Assigned first, because the dialogs below, the reloads started on dismissal and the
        // qureka dialogs all read this static field.
        activity = act;

        AppUtils.adCounter += 1;

        Log.e("ggggg", " ShowAd ");
        // Alternate between the AdMob and the AdX sources
        if (AppUtils.adCounter%2 == 0) {
            Log.e("ggggg", " ShowAd fbcounter");
            try {
                if (interstitialAd != null) {
                            // Not cancelable, so Back cannot close it; it stays up for the full
                            // 1500 ms before the interstitial opens.
                            progressDialog = new ProgressDialog(activity);
                            progressDialog.setCancelable(false);

                            progressDialog.setTitle("Loading Ads");
                            progressDialog.setMessage("Please Wait");
                            progressDialog.show();
                            final ProgressDialog shown = progressDialog;

                            Log.e("ggggg", " ShowAd AMInterstitial");
                            // A Handler built without a looper binds to the calling thread's
                            // looper, so showAd must run on a looper thread, normally the main
                            // thread, for the delayed show to run there.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog this call showed is dismissed, not the static
                                    // field, which a later showAd call may have replaced within
                                    // the 1500 ms.
                                    if (shown.isShowing()) {
                                        shown.dismiss();
                                    }
                                    // Shown on act, the activity passed to this call, which the
                                    // runnable captures.
                                    interstitialAd.show(act);
                                }
                            }, 1500);

                        } else if (nativeAd != null) {
                            Log.e("ggggg", " ShowAd AMInterstitial");
                            // Assigned to the static field before populateNativeAd runs, because
                            // the close button it wires dismisses this field.
                            dialog = new Dialog(activity, R.style.fulldialog);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.ads_custominterstitialdialog);
                            dialog.setCancelable(true);
                            // Dismissal by the close button, by Back or by a touch outside the
                            // dialog requests a fresh AdMob interstitial.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    loadAdmobInterstitial();
                                }
                            });

                            FrameLayout adContainer = dialog.findViewById(R.id.customframelayout);
                            // Inflated without a parent, so the root's layout_ attributes are
                            // ignored and FrameLayout's default params apply once it is added.
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ads_amcustominterstitial, null);
                            populateNativeAd(nativeAd, adView);

                            // Cleared first so the container holds only the ad view just inflated.
                            adContainer.removeAllViews();

                            adContainer.addView(adView);
                            dialog.show();

                        } else {
                            // The counter is shared with the AdX branch and incremented before the
                            // modulo. From 0 it becomes 1 and picks type 1, then 2 picks type 3,
                            // then 3 picks type 2.
                            AppUtils.qurekaCounter += 1;
                            Log.e("ggggg"," qureka inter "+AppUtils.qurekaCounter);
                            if (AppUtils.qurekaCounter%3 == 0) {
                                showQurekaByType(2);
                            }else if (AppUtils.qurekaCounter%3 == 1) {
                                showQurekaByType(1);
                            }else {
                                showQurekaByType(3);
                            }
                        }
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Log.e("ggggg", " ShowAd adx");
            try {
                if (adxInterstitialAd != null) {
                    Log.e("ggggg", " ShowAd adx inter");
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setCancelable(false);

                    progressDialog.setTitle("Loading Ads");
                    progressDialog.setMessage("Please Wait");
                    progressDialog.show();
                    final ProgressDialog shown = progressDialog;

                    Log.e("ggggg", " ShowAd AMInterstitial");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (shown.isShowing()) {
                                shown.dismiss();
                            }
                            adxInterstitialAd.show(act);
                        }
                    }, 1500);

                } else if (adxNativeAd != null) {
                    Log.e("ggggg", " ShowAd adx custm inter");
                    // Same custom dialog as in the AdMob branch, but dismissing it reloads the AdX
                    // interstitial instead.
                    dialog = new Dialog(activity, R.style.fulldialog);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.ads_custominterstitialdialog);
                    dialog.setCancelable(true);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            loadAdxInterstitial();
                        }
                    });

                    FrameLayout adContainer = dialog.findViewById(R.id.customframelayout);
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ads_amcustominterstitial, null);
                    populateNativeAd(adxNativeAd, adView);

                    adContainer.removeAllViews();

                    adContainer.addView(adView);
                    dialog.show();

                }else {
                    Log.e("ggggg"," ShowAd qr");
                    // The mapping differs from the AdMob branch: remainder 0 gives type 1 and
                    // remainder 1 gives type 2. The same counter value can therefore show a
                    // different dialog depending on the branch; from 0 the counter becomes 1 and
                    // picks type 2 here.
                    AppUtils.qurekaCounter += 1;
                    if (AppUtils.qurekaCounter%3 == 0) {
                        showQurekaByType(1);
                    }else if (AppUtils.qurekaCounter%3 == 1) {
                        showQurekaByType(2);
                    }else {
                        showQurekaByType(3);
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds a screen-sized dialog with a background image and three assets, banner, logo and
     * button. Each asset is either a PNG loaded by Glide or a Lottie animation loaded from its
     * URL. A tap anywhere on the content opens AppUtils.qurekaClickUrl in a Custom Tab.
     */
    public static void showQurekaDynamicDialog(String backgroundImg, String lottieBanner, String lottieLogo, String lottieButton) {

        Dialog qurekaInterstitialDialog = new Dialog(activity);
        Log.e("ggggg"," querekA admob");
        qurekaInterstitialDialog.setContentView(R.layout.ads_qureka_intr_dynamic);
        qurekaInterstitialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Multiplying by 1.0 and truncating leaves the pixel counts unchanged, so the window takes
        // the full display width and height.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 1.0);
        int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 1.0);
        qurekaInterstitialDialog.getWindow().setLayout(width, height);

        LinearLayout linAllInter = qurekaInterstitialDialog.findViewById(R.id.lin_all_inter);
        LinearLayout linContainer = qurekaInterstitialDialog.findViewById(R.id.linContainer);
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                .load(backgroundImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ads_qureka_bg)
                .error(R.drawable.ads_qureka_inter);
        // Glide delivers the drawable to this target, which sets it as the container background
        // rather than into an ImageView.
        requestBuilder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                linContainer.setBackground(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });

        ImageView imgClose = qurekaInterstitialDialog.findViewById(R.id.ImgClose);

        ImageView qurekaImgBanner = qurekaInterstitialDialog.findViewById(R.id.imgBanner);
        ImageView qurekaImgLogo = qurekaInterstitialDialog.findViewById(R.id.imgLogo);
        ImageView qurekaImgButton = qurekaInterstitialDialog.findViewById(R.id.imgButton);

        LottieAnimationView qurekaLottieBanner = qurekaInterstitialDialog.findViewById(R.id.lottieBanner);
        LottieAnimationView qurekaLottieLogo = qurekaInterstitialDialog.findViewById(R.id.lottieLogo);
        LottieAnimationView qurekaLottieButton = qurekaInterstitialDialog.findViewById(R.id.lottieButton);

        // A ".png" URL is shown as an image, anything else as a Lottie animation
        if (lottieBanner != null && !lottieBanner.equals("")) {
            // contains matches anywhere in the string and is case-sensitive, so a URL such as
            // x.png?v=2 loads as an image while x.PNG goes to Lottie. A null or empty value skips
            // both branches and leaves both views at their layout visibility.
            if (lottieBanner.contains(".png")) {
                qurekaLottieBanner.setVisibility(View.GONE);
                qurekaImgBanner.setVisibility(View.VISIBLE);

                Glide.with(activity)
                        .load(lottieBanner)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ads_qureka_inter)
                                .error(R.drawable.ads_qureka_inter))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(qurekaImgBanner);
            } else {
                qurekaLottieBanner.setVisibility(View.VISIBLE);
                qurekaImgBanner.setVisibility(View.GONE);

                qurekaLottieBanner.setAnimationFromUrl(lottieBanner);
            }
        }

        // The logo follows the same null, empty and .png rules as the banner above.
        if (lottieLogo != null && !lottieLogo.equals("")) {
            if (lottieLogo.contains(".png")) {
                qurekaLottieLogo.setVisibility(View.GONE);
                qurekaImgLogo.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(lottieLogo)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ads_qureka_inter)
                                .error(R.drawable.ads_qureka_inter))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(qurekaImgLogo);
            } else {
                qurekaLottieLogo.setVisibility(View.VISIBLE);
                qurekaImgLogo.setVisibility(View.GONE);
                qurekaLottieLogo.setAnimationFromUrl(lottieLogo);
            }
        }

        // The button asset follows the same rules as well.
        if (lottieButton != null && !lottieButton.equals("")) {
            if (lottieButton.contains(".png")) {
                qurekaLottieButton.setVisibility(View.GONE);
                qurekaImgButton.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(lottieButton)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ads_qureka_inter)
                                .error(R.drawable.ads_qureka_inter))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(qurekaImgButton);
            } else {
                qurekaLottieButton.setVisibility(View.VISIBLE);
                qurekaImgButton.setVisibility(View.GONE);
                qurekaLottieButton.setAnimationFromUrl(lottieButton);
            }
        }

        // The whole content area is the click target; the Custom Tab intent is tied to the browser
        // package set on it, and the dialog closes after the launch.
        linAllInter.setOnClickListener((v -> {
            String url = AppUtils.qurekaClickUrl;
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, Uri.parse(url));
            qurekaInterstitialDialog.dismiss();
                    })
        );


        // Close only dismisses; unlike the native-ad dialogs, no dismiss listener here starts a
        // new load.
        imgClose.setOnClickListener(v -> {
            qurekaInterstitialDialog.dismiss();
                });

        qurekaInterstitialDialog.show();
    }

    /**
     * Static variant: one background image on the container plus one overlay image, both loaded by
     * Glide with full disk caching; the click and close behavior matches the dynamic dialog.
     */
    public static void showQurekaStaticDialog(String backgroundImg, String imgStatic) {
        Dialog qurekaInterstitialDialog = new Dialog(activity);
        Log.e("ggggg"," querekA admob Static "+backgroundImg+" ovm "+imgStatic);
        qurekaInterstitialDialog.setContentView(R.layout.ads_qureka_intr_static);
        qurekaInterstitialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 1.0);
        int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 1.0);
        qurekaInterstitialDialog.getWindow().setLayout(width, height);

                LinearLayout linAllInter = qurekaInterstitialDialog.findViewById(R.id.lin_all_inter);
                LinearLayout linContainer = qurekaInterstitialDialog.findViewById(R.id.linContainer);

        RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                .load(backgroundImg)
                .placeholder(R.drawable.ads_qureka_intr_bg)
                .error(R.drawable.ads_qureka_intr_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                linContainer.setBackground(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });

                ImageView imgClose = qurekaInterstitialDialog.findViewById(R.id.ImgClose);
                ImageView imgOverlay = qurekaInterstitialDialog.findViewById(R.id.imgOverlay);

        // Loaded as a bitmap straight into the overlay view; the placeholder shows while loading
        // and the error drawable shows on failure.
        Glide.with(activity).asBitmap().load(imgStatic)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ads_qureka_intr_over)
                        .error(R.drawable.ads_qureka_intr_over))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgOverlay);

                linAllInter.setOnClickListener((v -> {
                            String url = AppUtils.qurekaClickUrl;
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                            CustomTabsIntent customTabsIntent = builder.build();
                            customTabsIntent.intent.setPackage("com.android.chrome");
                            customTabsIntent.launchUrl(activity, Uri.parse(url));
                            qurekaInterstitialDialog.dismiss();
                        })

                );


                imgClose.setOnClickListener(v -> {
                            qurekaInterstitialDialog.dismiss();
                        });

        qurekaInterstitialDialog.show();
    }

    /**
     * Picks one of three configured qureka sets by flag 1, 2 or 3, and uses set 1 for any other
     * flag. A type of exactly "static" (case-sensitive) shows the static dialog with that set's
     * background and overlay. Any other type value shows the dynamic dialog with that set's
     * background, banner, logo and button.
     */
    public static void showQurekaByType(int flag) {
        Log.e("ggggg"," loadQurekaInterstitial "+flag);
        switch  (flag){
            case 1:{
                Log.e("ggggg"," loadQurekaInterstitial1 "+AppUtils.qurekaType1);
                if (AppUtils.qurekaType1.equals("static")) {
                    showQurekaStaticDialog(AppUtils.qurekaBackground1,AppUtils.qurekaOverlay1);
                } else {
                    showQurekaDynamicDialog(AppUtils.qurekaBackground1,AppUtils.qurekaBanner1,AppUtils.qurekaLogo1,AppUtils.qurekaButton1);
                }
                break;
            }
            case 2:{
                Log.e("ggggg"," loadQurekaInterstitial2 "+AppUtils.qurekaType2);
                if (AppUtils.qurekaType2.equals("static")) {
                    showQurekaStaticDialog(AppUtils.qurekaBackground2,AppUtils.qurekaOverlay2);
                } else {
                    showQurekaDynamicDialog(AppUtils.qurekaBackground2,AppUtils.qurekaBanner2,AppUtils.qurekaLogo2,AppUtils.qurekaButton2);
                }
                break;
            }
            case 3:{
                Log.e("ggggg"," loadQurekaInterstitial3 "+AppUtils.qurekaType3);
                if (AppUtils.qurekaType3.equals("static")) {
                    showQurekaStaticDialog(AppUtils.qurekaBackground3,AppUtils.qurekaOverlay3);
                } else {
                    showQurekaDynamicDialog(AppUtils.qurekaBackground3,AppUtils.qurekaBanner3,AppUtils.qurekaLogo3,AppUtils.qurekaButton3);
                }
                break;
            }
            // showAd passes only 1, 2 or 3, so this branch serves other callers, which get set 1.
            default:{
                if (AppUtils.qurekaType1.equals("static")) {
                    showQurekaStaticDialog(AppUtils.qurekaBackground1,AppUtils.qurekaOverlay1);
                } else {
                    showQurekaDynamicDialog(AppUtils.qurekaBackground1,AppUtils.qurekaBanner1,AppUtils.qurekaLogo1,AppUtils.qurekaButton1);
                }
                break;
            }
        }
    }

    /**
     * Binds a native ad to an inflated NativeAdView: it registers each asset view, fills in the
     * headline, media and optional assets, and then attaches the ad. The close button dismisses
     * the static dialog field, so the caller must assign that field before calling this.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));


        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The close button sits inside the ad layout and reads the dialog field at tap time, so it
        // closes whichever native dialog was built last.
        ImageView adCloseBtn = adView.findViewById(R.id.closeAd);
        adCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Media content goes to the registered MediaView, which renders an image or a video as the
        // ad provides.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Missing optional assets hide their views.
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
            // The icon collapses with GONE, while the other missing assets use INVISIBLE and keep
            // their space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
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

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the ad is bound to the views
        // set above.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        // Only ads with video content get a lifecycle callback; its onVideoEnd just calls the base
        // implementation.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(
                    new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });
        }

    }

}
