/*
 * Runs the start screen shown before the main app. It sets up the toolbar and consent manager, and
 * only when a network is available does it start loading interstitials and fill the ad container.
 * The start button opens MainActivity, and other buttons share the app, open the privacy page or
 * open the store. The menu offers consent changes, rating and sharing. Leaving by back or the home
 * arrow opens ThankyouActivity and closes this screen.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import androidx.appcompat.app.AppCompatActivity;

import system.repair.junk.cleaner.corrupt.files.repair.MainActivity;
import system.repair.junk.cleaner.corrupt.files.repair.R;

import ads.AdHelper;
import ads.AdsHelper;
import ads.AppUtils;
import ads.ConsentManager;

public class StartActivity extends AppCompatActivity {
    /**
     * Created in onCreate and used by the change-consent menu item to show the consent form again.
     */
    public ConsentManager consentManager;
    public LinearLayout btnPrivacy;
    public LinearLayout btnShare;
    public LinearLayout btnStart;
    /**
     * Assigned only when a network was available in onCreate; it stays null otherwise.
     */
    public FrameLayout mainContainer;
    public LinearLayout linPlay1, linPlay2, linPlay3;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ads_start_activity);
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(Color.parseColor("#8BDAAC"));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Enabling home-as-up makes the toolbar show the arrow whose clicks reach
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Created before any menu click can arrive, so change_consent always finds it set.
        this.consentManager = new ConsentManager(this);
        this.btnStart = findViewById(R.id.btn_start);
        this.btnShare = findViewById(R.id.share);
        this.btnPrivacy = findViewById(R.id.privacy);
        this.btnStart.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink_anim));
        linPlay1 = findViewById(R.id.lin_play1);
        linPlay2 = findViewById(R.id.lin_play2);
        linPlay3 = findViewById(R.id.lin_play3);
        // Network availability is checked once, at creation; going online later does not start the
        // ad loads until the activity is created again.
        if (AppUtils.isNetworkAvailable(this)) {
            Log.e("ggggg", " RequestAd");
            // The static activity field is set ahead of the two interstitial loads that follow it.
            AdHelper.activity = this;
            Log.e("ggggg", " req flag");
            AdHelper.loadAdmobInterstitial();
            AdHelper.loadAdxInterstitial();
            this.mainContainer = findViewById(R.id.MainContainer);
            // The helper is created only for what its constructor does; no reference to it is
            // kept.
            new AdsHelper(this, this.mainContainer, (ImageView) findViewById(R.id.img_square));
        }
        this.btnStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP an existing MainActivity in the task is
                // brought forward and those above it closed, instead of a new one being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                StartActivity.this.startActivity(intent);
            }
        });
        this.btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AppUtils.shareApp(StartActivity.this);
            }
        });
        this.btnPrivacy.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The privacy page is remote, so offline only a long, centred toast is shown.
                if (AppUtils.isNetworkAvailable(StartActivity.this)) {
                    Intent intent = new Intent(StartActivity.this, WebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    StartActivity.this.startActivity(intent);
                    return;
                }
                Toast toast = Toast.makeText(StartActivity.this.getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        // All three store panels share the same action, opening the store through AppUtils.
        linPlay1.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AppUtils.openPlayStore(StartActivity.this);
            }
        });
        linPlay2.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AppUtils.openPlayStore(StartActivity.this);
            }
        });
        linPlay3.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AppUtils.openPlayStore(StartActivity.this);
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every handled item returns true to mark the selection consumed; any other id goes to the
        // superclass.
        switch (menuItem.getItemId()) {
            // The toolbar's up arrow acts like back: it opens ThankyouActivity and finishes this
            // one, removing it from the back stack.
            case android.R.id.home:
                Intent intent = new Intent(this, ThankyouActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            case R.id.change_consent:
                if (AppUtils.isNetworkAvailable(this)) {
                    // The progress dialog is a local captured by the listener; each outcome,
                    // success inside or outside the EEA or failure, dismisses it.
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    // Consent information is refreshed for the publisher ids in this array before
                    // deciding whether the form is needed.
                    ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"pub-XXXXXXXXXXXXXXXX"}, new ConsentInfoUpdateListener() {

                        @Override
                        public final void onFailedToUpdateConsentInfo(String reason) {
                            progressDialog.dismiss();
                            // The SDK's failure reason is shown to the user as is.
                            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            // Only users whose location is in the EEA or unknown get the consent
                            // form; others are told they are not in an EEA country.
                            if (ConsentInformation.getInstance(StartActivity.this.getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                                progressDialog.dismiss();
                                StartActivity.this.consentManager.requestConsent();
                                return;
                            }
                            progressDialog.dismiss();
                            Toast toast = Toast.makeText(StartActivity.this.getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                } else {
                    // Offline, nothing is requested and a long centred toast explains why.
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.rate:
                // Rating needs the network; sharing below has no such check.
                if (AppUtils.isNetworkAvailable(this)) {
                    AppUtils.rateApp(this);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.share:
                AppUtils.shareApp(this);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Back behaves like the up arrow: ThankyouActivity opens with CLEAR_TOP and this screen
     * finishes.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, ThankyouActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
