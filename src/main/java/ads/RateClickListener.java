/*
 * Click handler for a rate prompt: it sends the user to the app's store page through
 * AppUtils.rateApp, then dismisses the dialog it was built with.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The rate dialog's "yes": opens the store page to rate the app and closes the dialog.
 */
public final class RateClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public RateClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.rateApp(activity);
        dialog.dismiss();
    }
}
