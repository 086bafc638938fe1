/*
 * Runs the closing screen. On creation it sets up the toolbar, places an ad when online, and shows
 * a rate dialog carrying its own ad and yes/no buttons. The thank-you button, the up arrow and
 * back all send the user to the home screen and finish this activity. The menu repeats the start
 * screen's consent, rate and share actions, and the rate panel checks connectivity with this
 * class's own isNetworkAvailable.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import androidx.appcompat.app.AppCompatActivity;

import system.repair.junk.cleaner.corrupt.files.repair.R;

import ads.AdsHelper;
import ads.AppUtils;
import ads.ConsentManager;
import ads.RateClickListener;

import app.ads.DismissClickListener;

public class ThankyouActivity extends AppCompatActivity {
    /**
     * Created in onCreate for the change-consent menu item.
     */
    public ConsentManager consentManager;
    public LinearLayout btnThankyou;
    public LinearLayout linRate, linShare;
    public FrameLayout mainContainer;
    /**
     * Holds the dialog shown in onCreate so onDestroy can dismiss it.
     */
    public Dialog rateDialog;

    /**
     * Only defers to the superclass; nothing is released here.
     */
    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public final void onDestroy() {
        // Dismissing before super keeps the dialog's window from outliving the activity it is
        // attached to; rateDialog is set during onCreate, before this can run.
        rateDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ads_thankyou_activity);
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(Color.parseColor("#8BDAAC"));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.consentManager = new ConsentManager(this);
        this.btnThankyou = findViewById(R.id.btn_thankyou);
        this.linRate = findViewById(R.id.lin_rate);
        this.linShare = findViewById(R.id.lin_share);
        // Connectivity is read here for the page ad and read again below for the dialog ad, so the
        // two results can differ.
        if (AppUtils.isNetworkAvailable(this)) {
            this.mainContainer = findViewById(R.id.MainContainer);
            new AdsHelper(this, this.mainContainer, (ImageView) findViewById(R.id.img_square));
        }
        // The rate dialog is built and shown on every onCreate, including when the activity is
        // recreated; onDestroy dismisses the old one.
        final Dialog dialog = new Dialog(this, R.style.PopupDialog);
        dialog.setContentView(R.layout.ads_rate_dialog);
        // Colour 0 is fully transparent ARGB, so the window shows only what the dialog layout
        // draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // These views are looked up in the dialog's own layout, not the activity's, so the same
        // ids can exist in both.
        FrameLayout frameLayout = dialog.findViewById(R.id.MainContainer);
        ImageView imageView = dialog.findViewById(R.id.img_square);
        if (AppUtils.isNetworkAvailable(this)) {
            new AdsHelper(this, frameLayout, imageView);
        } else {
            // Offline, the dialog still appears without its ad, and a toast asks for a connection.
            Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        ((LinearLayout) dialog.findViewById(R.id.lin_rate_yes)).setOnClickListener(new RateClickListener(this, dialog));
        ((LinearLayout) dialog.findViewById(R.id.lin_rate_no)).setOnClickListener(new DismissClickListener(dialog));
        // Both rate-dialog buttons received the dialog through their listeners' constructors
        // before it is shown.
        dialog.show();
        this.rateDialog = dialog;
        // Sends a launcher home intent and finishes, so the user lands on the home screen rather
        // than on whatever activity sits below this one.
        this.btnThankyou.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                ThankyouActivity.this.startActivity(intent);
                ThankyouActivity.this.finish();
            }
        });
        this.linShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AppUtils.shareApp(ThankyouActivity.this);
            }
        });
        this.linRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Uses this class's own check rather than AppUtils; see isNetworkAvailable below.
                if (ThankyouActivity.this.isNetworkAvailable()) {
                    AppUtils.rateApp(ThankyouActivity.this);
                    return;
                }
                Toast toast = Toast.makeText(ThankyouActivity.this.getApplicationContext(), "Please Enable Internet Connection", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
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
        // Home, back and the thank-you button all leave the same way: a home intent, then finish.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                finish();
                return true;
            // Same consent refresh as on the start screen: a progress dialog dismissed on every
            // outcome, then the consent form for EEA or unknown locations and a toast otherwise.
            case R.id.change_consent:
                if (AppUtils.isNetworkAvailable(this)) {
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"pub-XXXXXXXXXXXXXXXX"}, new ConsentInfoUpdateListener() {

                        @Override
                        public final void onFailedToUpdateConsentInfo(String reason) {
                            progressDialog.dismiss();
                            // The reason text from the consent SDK is shown unchanged.
                            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            if (ConsentInformation.getInstance(ThankyouActivity.this.getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                                progressDialog.dismiss();
                                ThankyouActivity.this.consentManager.requestConsent();
                                return;
                            }
                            progressDialog.dismiss();
                            Toast toast = Toast.makeText(ThankyouActivity.this.getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                } else {
                    // Without a network nothing is requested.
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            // Rating here is guarded by AppUtils, unlike the rate panel, which uses the local
            // check.
            case R.id.rate:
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
     * getActiveNetworkInfo returns null when there is no default network, giving false; a network
     * that is still connecting already counts as available.
     */
    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        finish();
    }
}
