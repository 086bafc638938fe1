// Stand-in for the Google Mobile Ads SDK: the registry's play-services-ads 19.0.1 predates this API and 25.5.0 does not resolve.
// Only its class is used, as the key of an AdRequest's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
