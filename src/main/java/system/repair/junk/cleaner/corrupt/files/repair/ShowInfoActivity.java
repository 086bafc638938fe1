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
import androidx.fragment.app.a_2;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import f.g_2;

import ads.AdHelper;
import ads.AppUtils;
import ads.BannerAdHelper;
import ads.ConsentManager;

import app.sysinfo.AndroidFragment;
import app.sysinfo.BatteryFragment;
import app.sysinfo.DeviceFragment;
import app.sysinfo.SensorsFragment;
import app.sysinfo.SocFragment;

/**
 * Hosts one system-info fragment chosen by the "title" intent extra, shown under that same title.
 */
public class ShowInfoActivity extends g_2 {
    public String title;
    public AppCompatTextView titleText;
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
        // The ad and banner are set up only when online, so mainContainer stays null offline.
        if (AppUtils.isOnline(this)) {
            AdHelper.showAd(this);
            mainContainer = (FrameLayout) findViewById(R.id.MainContainer);
            ImageView imgContainerCard = (ImageView) findViewById(R.id.img_square);
            new BannerAdHelper(this, mainContainer, imgContainerCard);
        }

        consentHelper = new ConsentManager(this);

        u((Toolbar) findViewById(R.id.toolbar));
        s().m(true);
        s().o(true);
        s().n();


        titleText = (AppCompatTextView) findViewById(R.id.txt_title);

        // Callers must pass a "title" extra; when it is absent, getStringExtra returns null and
        // title.equals below throws.
        title = getIntent().getStringExtra("title");
        titleText.setText(title);

        // Matching is exact and case-sensitive against these English strings. A caller passing a
        // differently worded or translated title falls through to the sensors screen.
        if (title.equals("SOC")) {
            SocFragment socFragment = new SocFragment();
            FragmentManager fragmentManager = o();
            a_2 fragmentTransactionManager = new a_2(fragmentManager);
            fragmentTransactionManager.h(R.id.frame, socFragment, null, 1);
            fragmentTransactionManager.d();
        } else if (title.equals("Device Info")) {
            DeviceFragment deviceFragment = new DeviceFragment();
            FragmentManager fragmentManager = o();
            a_2 fragmentTransactionManager = new a_2(fragmentManager);
            fragmentTransactionManager.h(R.id.frame, deviceFragment, null, 1);
            fragmentTransactionManager.d();
        } else if (title.equals("System")) {
            AndroidFragment androidFragment = new AndroidFragment();
            FragmentManager fragmentManager = o();
            a_2 fragmentTransactionManager = new a_2(fragmentManager);
            fragmentTransactionManager.h(R.id.frame, androidFragment, null, 1);
            fragmentTransactionManager.d();
        } else if (title.equals("Battery Status")) {
            BatteryFragment batteryFragment = new BatteryFragment();
            FragmentManager fragmentManager = o();
            a_2 fragmentTransactionManager = new a_2(fragmentManager);
            fragmentTransactionManager.h(R.id.frame, batteryFragment, null, 1);
            fragmentTransactionManager.d();
        } else {
            SensorsFragment sensorsFragment = new SensorsFragment();
            FragmentManager fragmentManager = o();
            a_2 fragmentTransactionManager = new a_2(fragmentManager);
            fragmentTransactionManager.h(R.id.frame, sensorsFragment, null, 1);
            fragmentTransactionManager.d();
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes directly rather than through onBackPressed.
                finish();
                return true;
            case R.id.change_consent:
                // The consent check goes out only when online; offline shows a toast and the menu
                // item is still consumed.
                if (AppUtils.isOnline(this)) {
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    ConsentInformation.d(this).i(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
                        @Override
                        public final void b(ConsentStatus consentStatus) {
                            if (ConsentInformation.d(getApplicationContext()).f()) {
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
                        public final void a() {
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
                if (AppUtils.isOnline(this)) {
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
        return true;
    }
}
