package system.repair.junk.cleaner.corrupt.files.repair.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to AppOpenManager; only ON_START is forwarded, and onAny events are
 * ignored.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.receiver = appOpenManager;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // With a logger, approveCall records bit 1 under "onStart" and lets the method run
                // at most once per dispatch; without a logger it is always called.
                if (hasLogger) {
                    if (!logger.approveCall("onStart", 1)) {
                        return;
                    }
                }
                this.receiver.onStart();
            }
        }
    }
}
