/*
 * Shows a junk-cleaning screen whose state comes from the "junk" string in the "app_prefs" shared
 * preferences: "1", or no value, means junk is pending, and any other value means it is cleaned.
 * onCreate reads that flag once to pick red random sizes or blue zeroed sizes, then wires the main
 * button. A tap while the flag is "1" opens JunkActivity with the total. Two seconds later it
 * switches the views to the cleaned state, stores "0" and schedules a one-shot AlaramJunk
 * broadcast ten minutes ahead. The options menu handles rating, sharing and consent changes.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import system.repair.junk.cleaner.corrupt.files.repair.utils.AlaramJunk;

import ads.AdHelper;
import ads.AdsHelper;
import ads.AppUtils;
import ads.ConsentManager;

public class JunkCleanerActivity extends AppCompatActivity {
    public FrameLayout mainContainer;
    public LottieAnimationView animationView;
    public ImageView mainBrush;
    public LinearLayout mainButton;
    public TextView mainText;
    public TextView cacheText;
    public TextView tempText;
    public TextView residueText;
    public TextView systemText;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ConsentManager consentManager;
    /**
     * Sum of the four random sizes set in onCreate; it stays 0 when the flag was already cleared,
     * and it is the value handed to JunkActivity.
     */
    public int totalJunk;
    /**
     * Value of the "junk" preference that means junk is pending; it is also the default, so a
     * fresh install starts in the pending state.
     */
    public String defaultJunkFlag = "1";
    public String zeroSize = "0 MB";
    public String redColor = "#F22736";
    public String sizeUnit = " MB";
    public String blueColor = "#2499e0";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_cleaner);

        // Ad helpers are set up only with a network connection, so mainContainer is assigned only
        // on this path and stays null offline.
        if (AppUtils.isNetworkAvailable(JunkCleanerActivity.this)) {
            AdHelper.showAd(JunkCleanerActivity.this);
            mainContainer = findViewById(R.id.MainContainer);
            ImageView square = findViewById(R.id.img_square);
            new AdsHelper(JunkCleanerActivity.this, mainContainer, square);
        }

        consentManager = new ConsentManager(JunkCleanerActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        animationView = findViewById(R.id.animation_view);
        mainBrush = findViewById(R.id.mainbrush);
        mainButton = findViewById(R.id.mainbutton);
        mainText = findViewById(R.id.maintext);
        cacheText = findViewById(R.id.cachetext);
        tempText = findViewById(R.id.temptext);
        residueText = findViewById(R.id.residuetext);
        systemText = findViewById(R.id.systemtext);

        try {
            prefs = getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
            // A missing key falls back to defaultJunkFlag, so the first launch always takes the
            // pending branch below.
            String junkStatus = prefs.getString("junk", defaultJunkFlag);

            if (junkStatus.equals(defaultJunkFlag)) {
                animationView.setAnimation("junk_cleaner.json");
                mainBrush.setImageResource(R.drawable.ring_red);
                mainButton.setBackgroundResource(R.drawable.red_rounded_bg);

                Random cache = new Random();
                // nextInt(20) + 5 gives 5 to 24 MB; the others give temp 10 to 24, residue 15 to
                // 44 and system 10 to 34, so the total ranges from 40 to 126 MB.
                int cacheInt = cache.nextInt(20) + 5;

                Random temp = new Random();
                int tempInt = temp.nextInt(15) + 10;

                Random residue = new Random();
                int residueInt = residue.nextInt(30) + 15;

                Random system = new Random();
                int systemInt = system.nextInt(25) + 10;

                // Example: cache 12, temp 20, residue 30 and system 18 give totalJunk 80, shown as
                // "80 MB" in mainText.
                totalJunk = cacheInt + tempInt + residueInt + systemInt;

                mainText.setText(totalJunk + sizeUnit);
                mainText.setTextColor(Color.parseColor(redColor));
                cacheText.setText(cacheInt + sizeUnit);
                cacheText.setTextColor(Color.parseColor(redColor));
                tempText.setText(tempInt + sizeUnit);
                tempText.setTextColor(Color.parseColor(redColor));
                residueText.setText(residueInt + sizeUnit);
                residueText.setTextColor(Color.parseColor(redColor));
                systemText.setText(systemInt + sizeUnit);
                systemText.setTextColor(Color.parseColor(redColor));

            } else {
                // Any flag value other than "1" lands here, for example the "0" stored by the
                // click handler, and every size reads zeroSize.
                animationView.setAnimation("done.json");
                animationView.playAnimation();
                mainBrush.setImageResource(R.drawable.ring_blue);
                mainButton.setBackgroundResource(R.drawable.blue_rounded_bg);

                mainText.setText("Files Cleaned");
                mainText.setTextColor(Color.parseColor(blueColor));
                cacheText.setText(zeroSize);
                cacheText.setTextColor(Color.parseColor(blueColor));
                tempText.setText(zeroSize);
                tempText.setTextColor(Color.parseColor(blueColor));
                residueText.setText(zeroSize);
                residueText.setTextColor(Color.parseColor(blueColor));
                systemText.setText(zeroSize);
                systemText.setTextColor(Color.parseColor(blueColor));
            }

            mainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read again at click time instead of reusing the value from
                    // onCreate, so taps after the delayed runnable has stored "0" reach the toast
                    // branch.
                    String junkStatus = prefs.getString("junk", "1");

                    if (junkStatus.equals("1")) {
                        Intent intent = new Intent(JunkCleanerActivity.this, JunkActivity.class);
                        // The total travels as a String extra, for example "80", not as an int.
                        intent.putExtra("junk", "" + totalJunk);
                        startActivity(intent);

                        // The Handler is created on the main thread inside onClick, so the
                        // runnable runs there 2000 ms later and may update the views while
                        // JunkActivity is already in front.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            @SuppressLint("WrongConstant")
                            public void run() {
                                animationView.setAnimation("done.json");
                                animationView.playAnimation();
                                mainBrush.setImageResource(R.drawable.ring_blue);
                                mainButton.setBackgroundResource(R.drawable.blue_rounded_bg);

                                // The cleaned label comes from a string resource here, while the
                                // cleaned branch in onCreate uses the literal "Files Cleaned".
                                mainText.setText(getString(R.string.label_junk_cleaner));
                                mainText.setTextColor(Color.parseColor("#2499e0"));
                                cacheText.setText("0 MB");
                                cacheText.setTextColor(Color.parseColor("#2499e0"));
                                tempText.setText("0 MB");
                                tempText.setTextColor(Color.parseColor("#2499e0"));
                                residueText.setText("0 MB");
                                residueText.setTextColor(Color.parseColor("#2499e0"));
                                systemText.setText("0 MB");
                                systemText.setTextColor(Color.parseColor("#2499e0"));

                                // commit writes synchronously, so the flag is "0" before the alarm
                                // below is scheduled.
                                prefsEditor = prefs.edit();
                                prefsEditor.putString("junk", "0");
                                prefsEditor.commit();

                                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                                // The alarm fires once at now plus 600000 ms (10 * 60 * 1000), and
                                // RTC_WAKEUP wakes the device for it; FLAG_ONE_SHOT lets the
                                // PendingIntent to AlaramJunk be used a single time.
                                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (10 * 60 * 1000), PendingIntent.getBroadcast(JunkCleanerActivity.this, 0, new Intent(JunkCleanerActivity.this, AlaramJunk.class), PendingIntent.FLAG_ONE_SHOT));
                            }
                        }, 2000);
                    } else {
                        // Reached whenever the stored flag is not "1", so no activity is started
                        // and no alarm is set.
                        Toast toast = Toast.makeText(JunkCleanerActivity.this, "No junk Files Need to Clean", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

        } catch (Exception e) {
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, and the rate, share and consent items consume the event by
        // returning true; any other id goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.rate:
                if (AppUtils.isNetworkAvailable(JunkCleanerActivity.this)) {
                    AppUtils.rateApp(JunkCleanerActivity.this);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.share:
                AppUtils.shareApp(JunkCleanerActivity.this);
                return true;
            case R.id.change_consent:
                if (AppUtils.isNetworkAvailable(JunkCleanerActivity.this)) {
                    // The progress dialog stays up until one of the two consent callbacks
                    // dismisses it; every path through both callbacks dismisses it.
                    final ProgressDialog progressDialog = new ProgressDialog(JunkCleanerActivity.this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    ConsentInformation consentInformation = ConsentInformation.getInstance(JunkCleanerActivity.this);
                    String[] publisherIds = {"pub-0000000000000000"};
                    consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                        @Override
                        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
                            // The consent form is requested only when the request location is in
                            // the EEA or unknown; otherwise only a toast is shown.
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
                            // The failure reason string from the consent library is shown to the
                            // user as it is.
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

}
