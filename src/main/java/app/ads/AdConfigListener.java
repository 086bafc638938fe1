/*
 * Applies an ad configuration snapshot from Firebase Realtime Database to the static fields of
 * AppUtils and starts image preloads through the App instance. onDataChange reads a fixed set of
 * keys from the snapshot. Most keys are only copied when their value is a non-empty string. The
 * three "qurekaN" sub-sections first read their "type" child, and that decides which image fields
 * are filled. The listener holds no state of its own: every result goes into AppUtils, so later
 * readers see whatever the most recent snapshot wrote.
 */
package app.ads;

import android.util.Log;

import java.util.Iterator;

import ads.AppUtils;

import config.ConfigReader;

import system.repair.junk.cleaner.corrupt.files.repair.App;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DataSnapshotChildren;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.NamedNode;

/**
 * Registered as a ValueEventListener, so onDataChange can run again on each later update of the
 * same node and overwrite the AppUtils fields each time.
 */
public class AdConfigListener implements ValueEventListener {
    /**
     * Used only to call preloadImage on the URLs read from the snapshot.
     */
    public final App app;

    public AdConfigListener(App app) {
        this.app = app;
    }


    /**
     * Errors are ignored here, so a cancelled read leaves every AppUtils field as it was before.
     */
    @Override
    public void onCancelled(DatabaseError configError) {
    }

    /**
     * Every key in this method is handled the same way: check the child's value as a string, then
     * copy the value from ConfigReader.readString. An empty string is treated as "not set", so the
     * earlier AppUtils value is kept.
     */
    @Override
    public void onDataChange(DataSnapshot configSection) {

        Log.e("firequreka ", "" +configSection.child("qureka").getValue().toString());
        if (!configSection.child("qureka").getValue().toString().equals("")) {
            AppUtils.qurekaClickUrl=ConfigReader.readString(configSection, "qureka");
        }


        if(!configSection.child("adx_inter").getValue().toString().equals("")) {
            AppUtils.adxInterstitialUnitId= ConfigReader.readString(configSection, "adx_inter");
        }

        // The value is kept as a string in rewardAdStatus; nothing here turns it into a boolean.
        if(!configSection.child("isRewardedInter").getValue().toString().equals("")) {
            AppUtils.rewardAdStatus= ConfigReader.readString(configSection, "isRewardedInter");
        }


        // Logs the children of the "qureka1" section
        DataSnapshot qureka1Section = configSection.child("qureka1");
        // The iterator over qureka1's child nodes is used only to build the log line below; it
        // does not affect any field.
        Iterator<NamedNode> qureka1Children = qureka1Section.childNodes.iterator();
        Log.e("firequreka ", ""+new DataSnapshotChildren(qureka1Section, qureka1Children));
        // The qureka1 section's own children are read through qurekaConfig, not from the top-level
        // snapshot.
        if (!configSection.child("qureka1").getValue().toString().equals("")) {
            DataSnapshot qurekaConfig = configSection.child("qureka1");
            AppUtils.qurekaType1 = ConfigReader.readString(qurekaConfig, "type");
            // The comparison is exact and case-sensitive. Any other type, including an empty one,
            // takes the else branch.
            if (AppUtils.qurekaType1.equals("static")) {

                // A static entry needs a background and an overlay, and both are preloaded.
                AppUtils.qurekaBackground1 = ConfigReader.readString(qurekaConfig, "qureka_bg");
                AppUtils.qurekaOverlay1 = ConfigReader.readString(qurekaConfig, "qureka_over");
                app.preloadImage(AppUtils.qurekaBackground1);
                app.preloadImage(AppUtils.qurekaOverlay1);
                Log.e("firequreka ", "qur  eka1 " + AppUtils.qurekaBackground1+ " ovr "+ AppUtils.qurekaOverlay1+" typ "+AppUtils.qurekaType1);
            }else {
                // A non-static entry also needs a logo, a banner and a button, but only the
                // background is preloaded here.
                AppUtils.qurekaBackground1 = ConfigReader.readString(qurekaConfig, "qureka_bg");
                AppUtils.qurekaLogo1 = ConfigReader.readString(qurekaConfig, "qureka_logo");
                AppUtils.qurekaBanner1 = ConfigReader.readString(qurekaConfig, "qureka_banner");
                AppUtils.qurekaButton1=ConfigReader.readString(qurekaConfig, "qureka_button");
                app.preloadImage(AppUtils.qurekaBackground1);
            }
        }

        // Same handling as qureka1, applied to the second set of fields.
        if(!configSection.child("qureka2").getValue().toString().equals("")) {
            DataSnapshot qurekaConfig = configSection.child("qureka2");
            AppUtils.qurekaType2 = ConfigReader.readString(qurekaConfig, "type");
            if (AppUtils.qurekaType2.equals("static")) {
                AppUtils.qurekaBackground2 = ConfigReader.readString(qurekaConfig, "qureka_bg");
                AppUtils.qurekaOverlay2 = ConfigReader.readString(qurekaConfig, "qureka_over");
                app.preloadImage(AppUtils.qurekaBackground2);
                app.preloadImage(AppUtils.qurekaOverlay2);
                Log.e("firequreka ", "qur  eka2 " + AppUtils.qurekaBackground2+ " ovr "+ AppUtils.qurekaOverlay2+" typ "+AppUtils.qurekaType2);
            } else {
                AppUtils.qurekaBackground2 = ConfigReader.readString(qurekaConfig, "qureka_bg");
                AppUtils.qurekaLogo2 = ConfigReader.readString(qurekaConfig, "qureka_logo");
                AppUtils.qurekaBanner2 = ConfigReader.readString(qurekaConfig, "qureka_banner");
                AppUtils.qurekaButton2=ConfigReader.readString(qurekaConfig, "qureka_button");
                Log.e("firequreka ", "qur  eka2 bg "+AppUtils.qurekaBackground2+" logo "+AppUtils.qurekaLogo2+" banner "+AppUtils.qurekaBanner2+" btn "+AppUtils.qurekaButton2);
                app.preloadImage(AppUtils.qurekaBackground2);
            }
        }

        // Same handling again, for the third set; the only difference from qureka2 is the order of
        // the preload and the log call.
        if(!configSection.child("qureka3").getValue().toString().equals("")) {
            DataSnapshot qurekaConfig = configSection.child("qureka3");
            AppUtils.qurekaType3 = ConfigReader.readString(qurekaConfig, "type");
            if (AppUtils.qurekaType3.equals("static")) {
                AppUtils.qurekaBackground3 = ConfigReader.readString(qurekaConfig, "qureka_bg");
                AppUtils.qurekaOverlay3 = ConfigReader.readString(qurekaConfig, "qureka_over");
                app.preloadImage(AppUtils.qurekaBackground3);
                app.preloadImage(AppUtils.qurekaOverlay3);
                Log.e("firequreka ", "qur  eka3 " + AppUtils.qurekaBackground3+ " ovr "+ AppUtils.qurekaOverlay3+" typ "+AppUtils.qurekaType3);
            } else {
                AppUtils.qurekaBackground3 = ConfigReader.readString(qurekaConfig, "qureka_bg");
                AppUtils.qurekaLogo3 = ConfigReader.readString(qurekaConfig, "qureka_logo");
                AppUtils.qurekaBanner3 = ConfigReader.readString(qurekaConfig, "qureka_banner");
                AppUtils.qurekaButton3=ConfigReader.readString(qurekaConfig, "qureka_button");
                app.preloadImage(AppUtils.qurekaBackground3);
                Log.e("firequreka ", "qur  eka3 bg " + AppUtils.qurekaBackground3 + " logo " + AppUtils.qurekaLogo3 + " banner " + AppUtils.qurekaBanner3 + " btn " + AppUtils.qurekaButton3);
            }
        }

        // The native and banner image URLs are plain top-level strings, unlike the qurekaN
        // sections, which are nested.
        if(!configSection.child("qureka_native1").getValue().toString().equals("")) {
            AppUtils.nativeImageUrl1 = ConfigReader.readString(configSection, "qureka_native1");

        }

        if(!configSection.child("qureka_native2").getValue().toString().equals("")) {
            AppUtils.nativeImageUrl2 = ConfigReader.readString(configSection, "qureka_native2");

        }

        if(!configSection.child("qureka_native3").getValue().toString().equals("")) {
            AppUtils.nativeImageUrl3 = ConfigReader.readString(configSection, "qureka_native3");

        }

        if(!configSection.child("qureka_banner1").getValue().toString().equals("")) {
            AppUtils.bannerImageUrl1 = ConfigReader.readString(configSection, "qureka_banner1");

        }

        if(!configSection.child("qureka_banner2").getValue().toString().equals("")) {
            AppUtils.bannerImageUrl2 = ConfigReader.readString(configSection, "qureka_banner2");

        }

        if(!configSection.child("qureka_banner3").getValue().toString().equals("")) {
            AppUtils.bannerImageUrl3 = ConfigReader.readString(configSection, "qureka_banner3");

        }

        // These six preloads run on every snapshot, even for keys that were empty this time. In
        // that case they use the values AppUtils already held.
        app.preloadImage(AppUtils.nativeImageUrl1);
        app.preloadImage(AppUtils.nativeImageUrl2);
        app.preloadImage(AppUtils.nativeImageUrl3);
        app.preloadImage(AppUtils.bannerImageUrl1);
        app.preloadImage(AppUtils.bannerImageUrl2);
        app.preloadImage(AppUtils.bannerImageUrl3);
    }
}
