/*
 * Shows the activity's rewarded ad when the dialog button is clicked, then closes the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import system.repair.junk.cleaner.corrupt.files.repair.MainActivity;

public class RewardDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public RewardDialogClickListener(MainActivity mainActivity, Dialog dialog) {
        activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Only show the rewarded ad while the app is in the foreground
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

            activity.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // adsLoaded is set only from this reward callback, so closing the ad without
                    // earning the reward leaves it unchanged.
                    activity.adsLoaded = true;
                }
            });
        }
        // The dialog is dismissed whether or not the ad was shown.
        dialog.dismiss();

    }
}
