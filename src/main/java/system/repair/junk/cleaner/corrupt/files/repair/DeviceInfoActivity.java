/*
 * Activity that lists five device-information sections (SOC, device info, system, battery status
 * and sensors), each as a panel that opens ShowInfoActivity with the section name in the "title"
 * extra. With a network connection it shows an ad through AdHelper and sets up AdsHelper on the ad
 * container. The toolbar menu offers rating, sharing and a consent change handled through the
 * consent SDK and ConsentManager.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import android.app.ProgressDialog;
import android.content.Intent;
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

import ads.AdHelper;
import ads.AdsHelper;
import ads.AppUtils;
import ads.ConsentManager;

public class DeviceInfoActivity extends AppCompatActivity {
    /**
     * The five clickable panels, each looked up in onCreate and given its listener there.
     */
    public LinearLayout socPanel;
    public LinearLayout deviceInfoPanel;
    public LinearLayout systemPanel;
    public LinearLayout batteryStatusPanel;
    public LinearLayout sensorsPanel;
    public FrameLayout adContainer;
    /**
     * Built on every onCreate, with or without a network, and used by the consent update callback.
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
        setContentView(R.layout.activity_device_info);
        // Unlike the adsStatus check in AppManagerActivity, showAd is called here whenever a
        // network is available; adContainer remains null offline.
        if (AppUtils.isNetworkAvailable(this)) {
            AdHelper.showAd(this);
            this.adContainer = findViewById(R.id.MainContainer);

            ImageView imageView = findViewById(R.id.img_square);
            new AdsHelper(this, this.adContainer, imageView);

        }
        consentHelper = new ConsentManager(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Depends on setSupportActionBar above, which makes the toolbar the action bar these calls
        // configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // Each lookup must find its view in activity_device_info, because setOnClickListener is
        // then called on it unconditionally.
        this.socPanel = findViewById(R.id.lin_soc);
        this.deviceInfoPanel = findViewById(R.id.lin_device_info);
        this.systemPanel = findViewById(R.id.lin_system);
        this.batteryStatusPanel = findViewById(R.id.lin_battery_status);
        this.sensorsPanel = findViewById(R.id.lin_sensors);


        // All five listeners build the same intent and differ only in the title string, which is
        // the only data ShowInfoActivity receives from this activity.
        this.socPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviceInfoActivity.this, ShowInfoActivity.class);
                intent.putExtra("title", "SOC");
                // With FLAG_ACTIVITY_CLEAR_TOP, if a ShowInfoActivity already runs in the task,
                // the activities above it are closed and it receives this intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DeviceInfoActivity.this.startActivity(intent);
            }
        });
        this.deviceInfoPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviceInfoActivity.this, ShowInfoActivity.class);
                intent.putExtra("title", "Device Info");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DeviceInfoActivity.this.startActivity(intent);
            }
        });
        this.systemPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviceInfoActivity.this, ShowInfoActivity.class);
                intent.putExtra("title", "System");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DeviceInfoActivity.this.startActivity(intent);
            }
        });
        this.batteryStatusPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviceInfoActivity.this, ShowInfoActivity.class);
                intent.putExtra("title", "Battery Status");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DeviceInfoActivity.this.startActivity(intent);
            }
        });
        this.sensorsPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviceInfoActivity.this, ShowInfoActivity.class);
                intent.putExtra("title", "Sensors");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DeviceInfoActivity.this.startActivity(intent);
            }
        });


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Same menu handling as AppManagerActivity: home finishes, rate and consent need a
        // network, and share is offered without one.
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
                return true;
            case R.id.rate:
                // Without a network a centered long toast is shown, and the item still counts as
                // handled.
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
            case R.id.change_consent:
                // The progress dialog is shown before the asynchronous consent request, and each
                // callback dismisses it before doing anything else.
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

                            if (ConsentInformation.getInstance(DeviceInfoActivity.this.getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                                dialog.dismiss();
                                DeviceInfoActivity.this.consentHelper.requestConsent();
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
                            // On failure the SDK's reason string is shown as a long toast.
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
            default:
                // Items this switch doesn't handle fall back to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu_main visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


}
