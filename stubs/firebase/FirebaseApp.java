package firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.database.FirebaseDatabaseComponent;

/**
 * Stand-in for FirebaseApp, because the Firebase Realtime Database SDK
 * (com.google.firebase:firebase-database) is not served by the registry here. It is not in
 * com.google.firebase: firebase-common, which firebase-messaging brings for OneSignal, holds the real
 * FirebaseApp there, and App.onCreate reads members that class keeps private. The default app is
 * made on first use from the running application's string resources (see FirebaseOptions);
 * Firebase does this from a manifest ContentProvider, which Robolectric does not start with the
 * application. Its only component is the database (FirebaseDatabaseComponent), read over REST.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final FirebaseOptions options;

    private final FirebaseDatabaseComponent databaseComponent;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
        options = new FirebaseOptions(context);
        databaseComponent = new FirebaseDatabaseComponent(this);
    }

    /** The default app of the running application (one per application). */
    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        // A new application replaces the app and its databases; Firebase keeps one default app for
        // the process until it is deleted.
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    /** An app here is never deleted. */
    public void checkNotDeleted() {
    }

    /** The component of the given type, or null. */
    public <T> T get(Class<T> type) {
        return type == FirebaseDatabaseComponent.class ? type.cast(databaseComponent) : null;
    }
}
