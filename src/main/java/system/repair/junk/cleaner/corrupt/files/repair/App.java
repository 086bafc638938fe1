/*
 * Application class that at startup initializes multidex, the mobile ads SDK, an app-open ad
 * manager and OneSignal. Then, only with a network connection, it resolves the default Firebase
 * Realtime Database and attaches an AdConfigListener to its root. The lookup is done inline: it
 * works out the URL, takes the database from the component registered with the Firebase app, and
 * creates its repo on first use. preloadImage is separate and only warms Glide's caches.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoManager;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;
import com.onesignal.OneSignal;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.Objects;

import firebase.FirebaseApp;

import text.StringFormat;

import system.repair.junk.cleaner.corrupt.files.repair.ads.AppOpenManager;

import ads.AppUtils;

import app.ads.AdConfigListener;

public class App extends MultiDexApplication {
    public final void preloadImage(final String string) {
        // DiskCacheStrategy.ALL lets a later load of the same URL come from disk; the target below
        // drops the drawable and only logs, so caching is the only effect.
        final RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(string).diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Log.e("firequreka ", "qureka inter3 bg loaded ");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    @Override
    public final void onCreate() {
        super.onCreate();


        MultiDex.install(this);
        // The completion listener is empty, so nothing in onCreate waits for ads initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {


            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        new AppOpenManager(this);


        OneSignal.initWithContext(this);
        OneSignal.setAppId("00000000-0000-0000-0000-000000000000");

        // Without a network the configuration listener is not registered for this run of the app.
        if (AppUtils.isNetworkAvailable(this)) {
            FirebaseApp firebase = FirebaseApp.getInstance();
            firebase.checkNotDeleted();
            String databaseUrl = firebase.options.databaseUrl;
            // With no URL in the options, the URL is built from the project ID and the default
            // database host suffix; with neither, a DatabaseException is thrown, and since nothing
            // here catches it, it ends onCreate.
            if (databaseUrl == null) {
                firebase.checkNotDeleted();
                if (firebase.options.projectId != null) {
                    // Build the default database URL from the project ID
                    StringBuilder builder = new StringBuilder().append("https://");
                    firebase.checkNotDeleted();
                    databaseUrl = StringFormat.concat(builder, firebase.options.projectId, "-default-rtdb.firebaseio.com");

                } else {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
            }

            FirebaseDatabase database;
            // The lookup holds the FirebaseDatabase class lock. An empty URL, or one that includes
            // a path, throws DatabaseException; otherwise the component returns the database for
            // the parsed root URL.
            synchronized (FirebaseDatabase.class) {
                if (!TextUtils.isEmpty(databaseUrl)) {
                    FirebaseDatabaseComponent component = firebase.get(FirebaseDatabaseComponent.class);
                    Preconditions.checkNotNull(component, "Firebase Database component is not present.");
                    ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
                    if (parsedUrl.path.isEmpty()) {
                        database = component.get(parsedUrl.rootUrl);
                    } else {
                        throw new DatabaseException("Specified Database URL '" + databaseUrl + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.path);
                    }
                } else {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
            }
            // database.repo must be set before the reference below is built from it.
            synchronized (database) {
                // The repo is created once and reused, under the instance lock.
                if (database.repo == null) {
                    Objects.requireNonNull(database.rootUrl);
                    database.repo = RepoManager.createRepo(database.app, database.rootUrl, database);
                }
            }

            // The empty path is the database root, so the listener observes the whole database.
            Validation.validateRootPathString("");
            Path path = new Path("");
            Query reference = new DatabaseReference(database.repo, path);


            // Only failures while registering the listener are caught and printed; earlier
            // failures propagate.
            try {
                reference.addValueEventListener(new AdConfigListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
