/*
 * Activity that shows installed apps in two tabs, user apps and preloaded apps, each page a
 * SoftwareFragment that gets its tab index through a "position" argument. With a network
 * connection it may show an ad through AdHelper and sets up AdsHelper on the ad container. The
 * toolbar menu offers rating, sharing and a consent change that asks the consent SDK for the
 * user's status before calling ConsentManager.requestConsent.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import adapter.AppListPagerAdapter;
import app.sysinfo.SoftwareFragment;

import ads.AdHelper;
import ads.AppUtils;
import ads.AdsHelper;
import ads.ConsentManager;

public class AppManagerActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Created on every onCreate, including offline, and used by the consent callback through
     * AppManagerActivity.this.
     */
    public ConsentManager consentHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        // Ad setup runs only with a network, so adContainer stays null when offline.
        if (AppUtils.isNetworkAvailable(this)) {
            // adsStatus must be non-null here, since equals is called on it.
            if (AppUtils.adsStatus.equals("on"))
                AdHelper.showAd(this);

            this.adContainer = findViewById(R.id.MainContainer);
            ImageView imageView = findViewById(R.id.img_square);
            new AdsHelper(this, this.adContainer, imageView);

        }
        consentHelper = new ConsentManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        this.viewPager = findViewById(R.id.pagerFragmentTask);
        this.tabLayout = findViewById(R.id.tabs);
        getResources();
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(tabAdapter);
        // The gap between pages is 4dp converted to pixels.
        this.viewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()));
        // Called after setAdapter, so the tabs are built from the adapter's page count and titles.
        this.tabLayout.setupWithViewPager(this.viewPager);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
                return true;
            // Rating needs a network; otherwise a centered long toast asks for one, and the item
            // still counts as handled.
            case R.id.rate:
                if (AppUtils.isNetworkAvailable(this))
                    AppUtils.rateApp(this);
                else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Please Enable Internet Connection.",
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
                return true;
            // The progress dialog stays up until the consent SDK answers, and every callback
            // dismisses it. An EEA or unknown location leads to requestConsent, any other location
            // gets a toast, and a failure shows the SDK's reason.
            case R.id.change_consent:
                if (AppUtils.isNetworkAvailable(this)) {
                    final ProgressDialog dialog;
                    dialog = new ProgressDialog(this);
                    dialog.setMessage("Please wait...");
                    dialog.show();
                    ConsentInformation consentInformation = ConsentInformation.getInstance(this);
                    String[] publisherIds = {"pub-0000000000000000"};
                    consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                        @Override
                        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            // User's consent status successfully updated.

                            if (ConsentInformation.getInstance(AppManagerActivity.this.getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                                dialog.dismiss();
                                AppManagerActivity.this.consentHelper.requestConsent();
                            } else {
                                dialog.dismiss();
                                Toast toast = Toast.makeText(getApplicationContext(),
                                        "You are not in EEA Country", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }

                        }

                        @Override
                        public void onFailedToUpdateConsentInfo(String reason) {
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();
                        }
                    });

                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Please Enable Internet Connection.",
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                return true;

            case R.id.share: {
                AppUtils.shareApp(this);
                return true;
            }
            // Items this switch doesn't handle go to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu_main visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Page count and tab titles both come from titles, so there are two pages and the title order
     * must match the page order that getItem serves.
     */
    public final class TabAdapter extends AppListPagerAdapter  {
        public final String[] titles;

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.titles = new String[]{AppManagerActivity.this.getString(R.string.user_apps), AppManagerActivity.this.getString(R.string.preloaded_apps)};
        }

        /**
         * Page 0 lists user apps and page 1 preloaded apps; SoftwareFragment reads "position".
         */
        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment whose only input is the page index.
            SoftwareFragment fragment = new SoftwareFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
            return titles[position];
        }

    }




}
