/*
 * Static helpers and mutable static settings for the ad and promo code: a connectivity check,
 * intents that open or share the app's store page, and counters, flags and image settings that
 * other classes read and overwrite at runtime. Every setting is a public static field with no
 * synchronization, so the last write wins.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * App-wide helpers and the ad settings. AdConfigListener overwrites the settings from the remote
 * config; until then the defaults below keep every ad path working.
 */
public final class AppUtils {

    // Counters that rotate the ad sources (AdHelper.showAd, the native fail listeners) and the
    // promo dialogs.
    public static int adCounter = 0;
    public static int qurekaCounter = 0;

    // AppManagerActivity shows an interstitial when this is "on".
    public static String adsStatus = "on";
    // Remote key "isRewardedInter": "on" lets MainActivity offer its rewarded ad.
    public static String rewardAdStatus = "on";

    // Remote key "adx_inter".
    public static String adxInterstitialUnitId = "ca-app-pub-0000000000000000/3333333333";

    // Remote key "qureka": where a tap on any promo (dialog or native) leads.
    public static String qurekaClickUrl = "https://example.com/";

    // Promo dialogs 1 to 3 (remote keys "qureka1".."qureka3"): type "static" shows background and
    // overlay, any other type background, banner, logo and button. Empty images keep the
    // placeholders.
    public static String qurekaType1 = "static", qurekaBackground1 = "", qurekaOverlay1 = "", qurekaLogo1 = "", qurekaBanner1 = "", qurekaButton1 = "";
    public static String qurekaType2 = "static", qurekaBackground2 = "", qurekaOverlay2 = "", qurekaLogo2 = "", qurekaBanner2 = "", qurekaButton2 = "";
    public static String qurekaType3 = "static", qurekaBackground3 = "", qurekaOverlay3 = "", qurekaLogo3 = "", qurekaBanner3 = "", qurekaButton3 = "";

    // Promo native images (remote keys "qureka_native1".."3") and banner images
    // ("qureka_banner1".."3"). Empty keeps the placeholder.
    public static String nativeImageUrl1 = "", nativeImageUrl2 = "", nativeImageUrl3 = "";
    public static String bannerImageUrl1 = "", bannerImageUrl2 = "", bannerImageUrl3 = "";

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the null check turns that
        // into false instead of an exception.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens this app's store page in the Play Store app.
     */
    public static void openPlayStore(Context context) {
        // The market: scheme is handled by the store app; with no activity able to handle it,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /**
     * Rating happens on the store page.
     */
    public static void rateApp(Context context) {
        openPlayStore(context);
    }

    /**
     * Shares the store link as plain text through the system chooser.
     */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The web form of the store link is shared, so receivers that cannot open market: links
        // still get an address they can open.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // createChooser shows the picker even when the user has set a default share target.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
