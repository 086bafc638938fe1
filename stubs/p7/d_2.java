package p7;

import android.app.ActivityThread;
import android.content.Context;

import y7.h_2;

/**
 * Stand-in for FirebaseApp, under the obfuscated name App.onCreate uses, because the Firebase
 * Realtime Database SDK (com.google.firebase:firebase-database) is not served by the registry here.
 * The default app is made on first use from the running application's string resources (see
 * FirebaseOptions); Firebase does this from a manifest ContentProvider, which Robolectric does not
 * start with the application. Its only component is the database (y7.h_2), read over REST.
 */
public class d_2 {
    private static d_2 defaultApp;

    /** The options: c is the database URL, g the project ID. */
    public final FirebaseOptions c;

    private final h_2 databaseComponent;

    private final Context context;

    private d_2(Context context) {
        this.context = context;
        c = new FirebaseOptions(context);
        databaseComponent = new h_2(this);
    }

    /** getInstance(): the default app of the running application (one per application). */
    public static synchronized d_2 d() {
        Context application = ActivityThread.currentApplication();
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new d_2(application);
        }
        return defaultApp;
    }

    /** checkNotDeleted(): an app here is never deleted. */
    public void b() {
    }

    /** get(Class): the component of the given type, or null. */
    public <T> T c(Class<T> type) {
        return type == h_2.class ? type.cast(databaseComponent) : null;
    }
}
