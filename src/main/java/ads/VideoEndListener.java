/*
 * Video lifecycle callback attached to native ads that carry video. Its end handler only defers to
 * the default.
 */
package ads;

import com.google.android.gms.ads.VideoController;

public final class VideoEndListener extends VideoController.VideoLifecycleCallbacks {

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }

}
