package system.repair.junk.cleaner.corrupt.files.repair.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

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
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                boolean alreadyCalled = true;
                // With a logger, bit 1 recorded under "onStart" lets the method run at most once
                // per dispatch; without a logger it is always called.
                if (hasLogger) {
                    Map map = (Map) logger.mCalledMethods;
                    Integer num = (Integer) map.get("onStart");
                    int intValue = num != null ? num.intValue() : 0;
                    if ((intValue & 1) == 0) {
                        alreadyCalled = false;
                    }
                    map.put("onStart", Integer.valueOf(intValue | 1));
                    if (alreadyCalled) {
                        return;
                    }
                }
                this.receiver.onStart();
            }
        }
    }
}
