/*
 * Home screen that routes five tiles to their feature activities and sets up ads. With a network
 * connection it starts the ad helpers and loads a rewarded ad asynchronously.
 * RewardedAdLoadListener stores the loaded ad in rewardedAd, and the app manager tile checks it
 * later to choose between a reward dialog and opening AppManagerActivity directly. Offline no load
 * is started, so rewardedAd stays null and that tile always opens directly. The options menu
 * handles rating, sharing and consent changes.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.DismissClickListener;
import app.ads.RewardDialogClickListener;

import ads.AdHelper;
import ads.AppUtils;
import ads.AdsHelper;
import ads.ConsentManager;

public class MainActivity extends AppCompatActivity {
    public LinearLayout lineSystemRepair;
    public LinearLayout lineJunkCleaner;
    public LinearLayout lineAppManager;
    public LinearLayout lineEmptyFolder;
    public LinearLayout lineDeviceInfo;
    public ConsentManager consentManager;
    public FrameLayout mainContainer;
    /**
     * Null until a load succeeds, and set back to null by a failed load; the app manager tile
     * reads it on every tap.
     */
    public RewardedAd rewardedAd;
    public boolean adsLoaded = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Window window = this.getWindow();
        // setStatusBarColor takes effect only while the window draws the system bar backgrounds,
        // hence this flag first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#FDE153"));
        if (AppUtils.isNetworkAvailable(MainActivity.this)) {
            AdHelper.showAd(MainActivity.this);
            mainContainer = findViewById(R.id.MainContainer);

            ImageView square = findViewById(R.id.img_square);
            new AdsHelper(MainActivity.this, mainContainer, square);

            // Any exception from starting the load is printed and swallowed, so the rest of the
            // screen is still built.
            try {
                loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        consentManager = new ConsentManager(MainActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        lineSystemRepair = findViewById(R.id.lin_system_repair);
        lineJunkCleaner = findViewById(R.id.lin_junk_cleaner);
        lineAppManager = findViewById(R.id.lin_app_manager);
        lineEmptyFolder = findViewById(R.id.lin_empty_folder);
        lineDeviceInfo = findViewById(R.id.lin_device_info);

        lineSystemRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, RepairActivity.class);
                // With CLEAR_TOP, if RepairActivity is already in the task, the activities above
                // it are removed instead of stacking another copy; the other tiles use the same
                // flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lineJunkCleaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, JunkCleanerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lineAppManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reward dialog appears only when rewardAdStatus is exactly "on" and an ad has
                // loaded; every other case opens AppManagerActivity directly.
                if (AppUtils.rewardAdStatus.equals("on")) {
                    if (rewardedAd != null) {
                        final Dialog dialog = new Dialog(MainActivity.this);
                        dialog.setContentView(R.layout.ads_reward_ad_dialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // Touches outside the dialog cannot close it, so the user has to choose
                        // the watch or the cancel button.
                        dialog.setCanceledOnTouchOutside(false);

                        LinearLayout lineWatch = dialog.findViewById(R.id.lin_watch);
                        LinearLayout lineCancel = dialog.findViewById(R.id.lin_cancel);

                        // The watch listener receives this activity and the dialog; the cancel
                        // listener receives only the dialog.
                        lineWatch.setOnClickListener(new RewardDialogClickListener(MainActivity.this, dialog));
                        lineCancel.setOnClickListener(new DismissClickListener(dialog));

                        // If the dialog cannot be shown, for example while the activity is
                        // finishing, it is dismissed instead of letting the exception escape.
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            dialog.dismiss();
                        }

                    } else {
                        Intent intent = new Intent(MainActivity.this, AppManagerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(MainActivity.this, AppManagerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        lineEmptyFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, EmptyFolderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        lineDeviceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, DeviceInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same menu handling as the junk cleaner screen: home finishes, and rate, share and
        // consent return true after acting.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.rate:
                if (AppUtils.isNetworkAvailable(MainActivity.this)) {
                    AppUtils.rateApp(MainActivity.this);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.share:
                AppUtils.shareApp(MainActivity.this);
                return true;
            case R.id.change_consent:
                // Consent is checked only online; the dialog is dismissed in both callbacks before
                // the form or a toast is shown.
                if (AppUtils.isNetworkAvailable(MainActivity.this)) {
                    final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
                    String[] publisherIds = {"pub-0000000000000000"};
                    consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                        @Override
                        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
                            // Only locations in the EEA or unknown lead to
                            // consentManager.requestConsent(); others get a toast.
                            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                                progressDialog.dismiss();
                                consentManager.requestConsent();
                            } else {
                                progressDialog.dismiss();
                                Toast toast = Toast.makeText(getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }

                        @Override
                        public void onFailedToUpdateConsentInfo(String reason) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what makes the inflated menu_main items appear.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public void loadAd() {

        AdRequest adRequest;
        // A setting of 0 builds a plain request; any other value adds the "npa" extra of "1" for
        // the AdMob adapter.
        if (AdHelper.personalizedAdsSetting == 0) {
            adRequest = new AdRequest.Builder().build();
        } else {
            // Request non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.
                    Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }

        // The load is asynchronous and its result arrives only through RewardedAdLoadListener, so
        // rewardedAd is still null right after this call.
        RewardedAd.load(MainActivity.this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new RewardedAdLoadListener());

    }

    /**
     * Load callback of the rewarded ad: keeps the loaded ad with its full-screen callback, or
     * clears it when the load fails.
     */
    public class RewardedAdLoadListener extends RewardedAdLoadCallback {
        public final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onAdLoaded(RewardedAd loadedAd) {
            // Assigning the ad here is what lets the app manager tile show the reward dialog on
            // its next tap.
            rewardedAd = loadedAd;

            // The full-screen callback is attached as soon as the ad loads, before it can be
            // shown, and it is built with this listener.
            rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Clearing the ad makes the app manager tile fall back to opening AppManagerActivity
            // directly.
            rewardedAd = null;
        }
    }

}
