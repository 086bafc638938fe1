/*
 * Hosts one device-information fragment chosen by the title intent extra, which is also shown as
 * the screen title. onCreate adds the matching fragment only on a fresh start. After recreation
 * the fragment manager restores the fragment that was already there. The toolbar menu offers the
 * same consent, rate and share actions as the other screens.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdHelper;
import ads.AppUtils;
import ads.AdsHelper;
import ads.ConsentManager;

import app.sysinfo.AndroidFragment;
import app.sysinfo.BatteryFragment;
import app.sysinfo.DeviceFragment;
import app.sysinfo.SensorsFragment;
import app.sysinfo.SocFragment;

public class ShowInfoActivity extends AppCompatActivity {
    /**
     * Read from the title extra in onCreate. It both labels the screen and picks the fragment.
     */
    public String title;
    public AppCompatTextView titleText;
    /**
     * Assigned only when a network is available, inside the ad block.
     */
    public FrameLayout mainContainer;
    public ConsentManager consentHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ShowInfoActivity.this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_info);
        // Ads and the banner container are set up only with a network.
        if (AppUtils.isNetworkAvailable(this)) {
            AdHelper.showAd(this);
            mainContainer = findViewById(R.id.MainContainer);
            ImageView imgContainerCard = findViewById(R.id.img_square);
            new AdsHelper(this, mainContainer, imgContainerCard);
        }

        consentHelper = new ConsentManager(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // setSupportActionBar has just run, so the action bar is present.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        titleText = findViewById(R.id.txt_title);

        // The caller must pass the title extra. Without it title is null and the equals chain
        // below calls a method on it.
        title = getIntent().getStringExtra("title");
        titleText.setText(title);

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        // Matching is exact and case-sensitive. "Battery Status" gives BatteryFragment, while any
        // other title, such as "battery status" or "Sensors", falls through to SensorsFragment.
        if (title.equals("SOC")) {
            SocFragment socFragment = new SocFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Each branch adds one fragment to R.id.frame with no tag and commits at once. Exactly
            // one fragment is added per fresh start.
            fragmentTransaction.add(R.id.frame, socFragment, null);
            fragmentTransaction.commit();
        } else if (title.equals("Device Info")) {
            DeviceFragment deviceFragment = new DeviceFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame, deviceFragment, null);
            fragmentTransaction.commit();
        } else if (title.equals("System")) {
            AndroidFragment androidFragment = new AndroidFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame, androidFragment, null);
            fragmentTransaction.commit();
        } else if (title.equals("Battery Status")) {
            BatteryFragment batteryFragment = new BatteryFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame, batteryFragment, null);
            fragmentTransaction.commit();
        } else {
            SensorsFragment sensorsFragment = new SensorsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame, sensorsFragment, null);
            fragmentTransaction.commit();
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up finishes directly instead of going through onBackPressed.
            case android.R.id.home:
                finish();
                return true;
            case R.id.change_consent:
                // A consent update is only requested with a network. Each callback dismisses the
                // dialog before it acts.
                if (AppUtils.isNetworkAvailable(this)) {
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
                        @Override
                        public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            // The consent form is shown when the location is in the EEA or
                            // unknown. Otherwise only a toast appears.
                            if (ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                                progressDialog.dismiss();
                                consentHelper.requestConsent();
                            } else {
                                progressDialog.dismiss();
                                Toast toast = Toast.makeText(getApplicationContext(),
                                        "You are not in EEA Country", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }

                        @Override
                        public final void onFailedToUpdateConsentInfo(String reason) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                return true;

            case R.id.rate:
                // Rating requires a network. Sharing below does not check for one.
                if (AppUtils.isNetworkAvailable(this)) {
                    AppUtils.rateApp(this);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                return true;

            case R.id.share:
                AppUtils.shareApp(this);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true shows the inflated menu.
        return true;
    }
}
