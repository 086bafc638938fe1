package firebase;

import android.content.Context;

/**
 * Part of the Firebase stand-in (see FirebaseApp): the options of the default app, read from the
 * string resources firebase_database_url and project_id as Firebase reads them. The system property
 * firebase.database.url, when set, takes the place of the resource URL, so runs and tests can point
 * the database at this machine.
 */
public final class FirebaseOptions {
    /** Database URL, or null when there is none. */
    public final String databaseUrl;
    /** Project ID, or null when there is none. */
    public final String projectId;

    FirebaseOptions(Context context) {
        databaseUrl = System.getProperty("firebase.database.url", readString(context, "firebase_database_url"));
        projectId = readString(context, "project_id");
    }

    private static String readString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
