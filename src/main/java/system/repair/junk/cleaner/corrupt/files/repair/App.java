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
import com.onesignal.OneSignal;

import d8.k_2;
import d8.v_2;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import g8.e_2;
import g8.i_2;

import java.util.Objects;

import p7.d_2;

import text.StringFormat;

import system.repair.junk.cleaner.corrupt.files.repair.ads.AppOpenManager;

import ads.AppUtils;

import app.ads.AdConfigListener;

import y7.g_2;
import y7.h_2;

/**
 * Application start-up. It initializes ads and push, and only when online it loads remote ad
 * configuration from Firebase Realtime Database.
 */
public class App extends MultiDexApplication {
    public final void preloadImage(final String string) {
        final RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(this).load(string).diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The drawable is only logged on load and not kept here.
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
        // The completion callback is empty, so nothing waits for ads initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {


            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Constructed for its side effects. The reference is not kept.
        AppOpenManager appOpenManager = new AppOpenManager(this);


        OneSignal.initWithContext(this);
        OneSignal.setAppId("00000000-0000-0000-0000-000000000000");

        // Offline, the database is never touched and AdConfigListener is never attached.
        if (AppUtils.isNetworkAvailable(this)) {
            d_2 firebase;
            firebase = d_2.d();
            firebase.b();
            String databaseUrl = firebase.c.c;
            // With no configured URL, the URL is built from the project ID. With neither, start-up
            // throws.
            if (databaseUrl == null) {
                firebase.b();
                if (firebase.c.g != null) {
                    // Build the default database URL from the project ID
                    StringBuilder builder = new StringBuilder().append("https://");
                    firebase.b();
                    databaseUrl = StringFormat.concat(builder, firebase.c.g, "-default-rtdb.firebaseio.com");

                } else {
                    throw new y7.d_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
            }

            g_2 database;
            synchronized (g_2.class) {
                // The URL must be non-empty and point at the database root. A path part throws.
                if (!TextUtils.isEmpty(databaseUrl)) {
                    h_2 component = firebase.c(h_2.class);
                    m5.h_2.j(component, "Firebase Database component is not present.");
                    e_2 parsedUrl = i_2.d(databaseUrl);
                    if (parsedUrl.b.isEmpty()) {
                        database = component.a(parsedUrl.a);
                    } else {
                        throw new y7.d_2("Specified Database URL '" + databaseUrl + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.b.toString());
                    }
                } else {
                    throw new y7.d_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
            }
            synchronized (database) {
                // The value in c is created once and reused, under the instance lock.
                if (database.c == null) {
                    Objects.requireNonNull(database.a);
                    database.c = v_2.a(database.b, database.a, database);
                }
            }

            g8.j_2.b("");
            k_2 path = new k_2("");
            y7.i_2 reference = new y7.e_2(database.c, path);


            // Failures attaching the listener are printed and swallowed so start-up continues.
            try {
                reference.a(new AdConfigListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
