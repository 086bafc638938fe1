// Stand-in for the Google Mobile Ads SDK: the registry's play-services-ads 19.0.1 predates this API and 25.5.0 does not resolve.
package com.google.android.gms.ads.rewarded;

/**
 * Empty, unlike the SDK's RewardItem, which gives the reward's amount and type.
 */
public interface RewardItem {
}
