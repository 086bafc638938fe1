package p7;

import android.content.Context;

/**
 * Part of the Firebase stand-in (see d_2): the options of the default app, read from the string
 * resources firebase_database_url and project_id as Firebase reads them. The system property
 * firebase.database.url, when set, takes the place of the resource URL, so runs and tests can point
 * the database at this machine.
 */
public final class FirebaseOptions {
    /** Database URL, or null when there is none. */
    public final String c;
    /** Project ID, or null when there is none. */
    public final String g;

    FirebaseOptions(Context context) {
        c = System.getProperty("firebase.database.url", readString(context, "firebase_database_url"));
        g = readString(context, "project_id");
    }

    private static String readString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
