package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailureLoggerB extends AdListener {

    /**
     * Only logs the domain, code and message. Nothing is retried or cleared.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("eeeee", " " + String.format("domain: %s, code: %d, message: %s",
                adError.getDomain(), adError.getCode(), adError.getMessage()));
    }
}
