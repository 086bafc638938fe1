/*
 * Handles a failed plain native load, one sent when the preference is 0, by logging the error,
 * hiding the placeholder and stacking a fallback image view into the container through
 * AdsHelper.showQurekaNative.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeFirstFailListener extends AdListener {

    public final ImageView placeholder;
    public final Activity activity;
    public final FrameLayout container;

    public NativeFirstFailListener(ImageView placeholder, Activity activity, FrameLayout container) {
        this.placeholder = placeholder;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onAdClosed() {
        // Only defers to the default handler.
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("AMNATIVE", "onAdFailedToLoad:1 " + adError);
        placeholder.setVisibility(View.GONE);
        // Uses the same static counter as the banner and the second native failure listener, so
        // all failures together rotate the image. For example, a counter of 5 becomes 6, and 6 % 3
        // == 0 picks nativeImageUrl1.
        AppUtils.adCounter++;
        if (AppUtils.adCounter % 3 == 0) {
            AdsHelper.showQurekaNative(activity, container, AppUtils.nativeImageUrl1);
        } else if (AppUtils.adCounter % 3 == 1) {
            AdsHelper.showQurekaNative(activity, container, AppUtils.nativeImageUrl2);
        } else {
            AdsHelper.showQurekaNative(activity, container, AppUtils.nativeImageUrl3);
        }

    }
}
