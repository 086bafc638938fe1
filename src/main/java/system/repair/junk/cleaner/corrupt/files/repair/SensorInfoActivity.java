/*
 * Shows the static properties of one device sensor and logs its live readings to a text view. The
 * sensor type comes from the selected_sensor_type intent extra and defaults to the light sensor.
 * The activity listens only between onResume and onPause. Each reading appends a line to the log
 * until the clear control empties it. The options menu offers consent, rate and share actions.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdHelper;
import ads.AppUtils;
import ads.AdsHelper;
import ads.ConsentManager;

public class SensorInfoActivity extends AppCompatActivity implements SensorEventListener {

    public ConsentManager consentHelper;
    public TextView sensorNameText, vendorText, versionText, typeText, rangeText, resolutionText, powerText, delayText, dataText, clearButton;
    public FrameLayout mainContainer;
    public SensorManager sensorManager;
    /**
     * Null when the device has no default sensor of the requested type. The view fields then show
     * "Null".
     */
    public Sensor sensor;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_info);

        // The ad container and banner helper are set up only with a network. mainContainer stays
        // null otherwise.
        if (AppUtils.isNetworkAvailable(this)) {
            AdHelper.showAd(this);
            mainContainer = findViewById(R.id.MainContainer);
            ImageView imgContainerCard = findViewById(R.id.img_square);
            new AdsHelper(this, mainContainer, imgContainerCard);
        }

        consentHelper = new ConsentManager(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        sensorNameText = findViewById(R.id.txtSensorName);
        vendorText = findViewById(R.id.txtVendor);
        versionText = findViewById(R.id.txtVersion);
        typeText = findViewById(R.id.txtType);
        rangeText = findViewById(R.id.txtRange);
        resolutionText = findViewById(R.id.txtResolution);
        powerText = findViewById(R.id.txtPower);
        delayText = findViewById(R.id.txtDelay);

        dataText = findViewById(R.id.textData);
        // A TextView used as a button. Its click listener below empties the reading log.
        clearButton = findViewById(R.id.txtClear);


        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Bundle extras = getIntent().getExtras();
        int sensorType;

        //Extract sensor type from extras bundle, falling back to the light sensor
        if (extras != null && extras.containsKey("selected_sensor_type")) {
            sensorType = extras.getInt("selected_sensor_type");
            sensor = sensorManager.getDefaultSensor(sensorType);
        } else {
            sensorType = Sensor.TYPE_LIGHT;
            sensor = sensorManager.getDefaultSensor(sensorType);
        }

        if (sensor != null) {
            sensorNameText.setText(sensor.getName());
            vendorText.setText(sensor.getVendor());

            // Numeric properties are shown as plain numbers with no units or formatting.
            versionText.setText(String.valueOf(sensor.getVersion()));
            typeText.setText(String.valueOf(sensor.getType()));


            rangeText.setText(String.valueOf(sensor.getMaximumRange()));
            resolutionText.setText(String.valueOf(sensor.getResolution()));
            powerText.setText(String.valueOf(sensor.getPower()));
            delayText.setText(String.valueOf(sensor.getMinDelay()));

        } else {
            sensorNameText.setText("Null");
            vendorText.setText("Null");
            versionText.setText("Null");
            typeText.setText("Null");
            rangeText.setText("Null");
            resolutionText.setText("Null");
            powerText.setText("Null");
            delayText.setText("Null");
            // Only in the null case is the log given a starting message. It stays until cleared or
            // until readings append after it.
            dataText.setText("This Sensor Data is Null.");
        }

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dataText.setText("");
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes directly, as the back handler does.
                finish();
                return true;
            case R.id.change_consent:
                // A consent update is only requested with a network. Each callback dismisses the
                // dialog first.
                if (AppUtils.isNetworkAvailable(this)) {
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
                        @Override
                        public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            // The consent form is shown when the location is in the EEA or
                            // unknown. Otherwise a toast tells the user they are outside it.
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
    public final void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume keeps readings flowing only while the
        // screen is in front.
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Uses the sensor chosen in onCreate, which has already run before the first onResume.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Builds one line per event with every value followed by a space, ending in CRLF. Three
        // readings 0.1, 9.8 and 0.0 give "0.1 9.8 0.0 \r\n".
        StringBuilder builder = new StringBuilder();
        for (float value : event.values) {
            builder.append(String.valueOf(value));
            builder.append(" ");
        }

        builder.append("\r\n");
        // The log only grows with each event. The clear control is the only thing that empties it.
        dataText.append(builder);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
