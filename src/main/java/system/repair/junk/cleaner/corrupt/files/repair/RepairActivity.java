/*
 * Shows a repair screen on which three progress bars advance at random until all are full, then
 * the activity finishes itself. onCreate wires up the views and starts a PackageScanThread bound
 * to this activity. A main-thread Handler turns each message into a new row at the top of the
 * result list. advanceProgress either steps one bar once or, when given -1, starts a background
 * loop that posts view updates to the UI thread. The volatile stopRequested flag ends that loop
 * when the screen is left. The options menu offers consent, rate and share actions.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.PackageScanThread;

import ads.AppUtils;
import ads.ConsentManager;
import ads.AdHelper;

public class RepairActivity extends AppCompatActivity {
    public TextView statusText; // Header Text
    public TextView scannerInfoText; // scanning software name
    public LinearLayout resultLayout;
    public ProgressBar progressBar1, progressBar2, progressBar3;
    public ImageView doneImage1, doneImage2, doneImage3;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity, which is the main thread. It can therefore touch views directly.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            // The bundle key is the text of the name_software string resource, so senders must put
            // the name under that same text. A missing key gives null, which shows as "null".
            String softwareName = bundle.getString(getString(R.string.name_software));
            TextView rowText = new TextView(RepairActivity.this);
            scannerInfoText
                    .setText(getString(R.string.repair_ing) + " : " + softwareName);
            rowText.setText(getString(R.string.repair_ing) + " : " + softwareName);
            // Index 0 puts the newest row first, so the list reads newest to oldest.
            resultLayout.addView(rowText, 0);
        }
    };
    public PackageManager packageManager;
    /**
     * Gets this activity in its constructor and is started at the end of onCreate.
     */
    public PackageScanThread scanThread;
    public ConsentManager consentHelper;
    /**
     * Volatile because the main thread writes it in onBackPressed and onDestroy while the
     * background loop in advanceProgress reads it.
     */
    public volatile boolean stopRequested = false;

    @Override
    public final void onBackPressed() {
        // The flag is set after finish, which is fine because the loop polls it on its next pass.
        super.onBackPressed();
        this.finish();
        stopRequested = true;

    }

    @Override
    public final void onDestroy() {
        // Ends the scan thread and the progress loop when the activity goes away by any path.
        stopRequested = true;
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);

        // Without a network no ad is requested. The rest of the setup still runs.
        if (AppUtils.isNetworkAvailable(this)) {
            AdHelper.showAd(this);
        }
        consentHelper = new ConsentManager(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        statusText = findViewById(R.id.text_statuandroid);
        statusText.setText(getString(R.string.pleasewait));

        scannerInfoText = findViewById(R.id.tv_showScannerInfo);

        progressBar1 = findViewById(R.id.pg1);
        progressBar2 = findViewById(R.id.pg2);
        progressBar3 = findViewById(R.id.pg3);

        resultLayout = findViewById(R.id.scanner_result);

        doneImage1 = findViewById(R.id.img_done1);
        doneImage2 = findViewById(R.id.img_done2);
        doneImage3 = findViewById(R.id.img_done3);
        // The tick images stay hidden until their bar is full or the whole run ends.
        doneImage1.setVisibility(View.GONE);
        doneImage2.setVisibility(View.GONE);
        doneImage3.setVisibility(View.GONE);

        Toast toast = Toast.makeText(this, "Repairing System start", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        packageManager = getPackageManager();

        // Started last, once every view field above is assigned.
        scanThread = new PackageScanThread(this);
        scanThread.start();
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
                // Routing Up through onBackPressed also sets stopRequested, so the progress loop
                // stops.
                onBackPressed();
                return true;
            case R.id.change_consent:
                // A consent update is only requested with a network. In every callback the dialog
                // is dismissed before the next step.
                if (AppUtils.isNetworkAvailable(this)) {
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
                        @Override
                        public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            // The consent form is shown when the location is in the EEA or
                            // unknown. Otherwise the user only gets a toast.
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
                }else {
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

    /**
     * rand is floor(10·r/4) for r in [0,1), so it is 0 when r < 0.4, 1 when r < 0.8, and 2
     * otherwise. For example, r = 0.85 gives 8.5/4 = 2.125, which is bar 3. Bar 3 is therefore
     * picked about half as often as each of the others.
     */
    public final void advanceProgress(int addIndex) {
        int rand = (int) ((10 * Math.random()) / 4);
        Log.d("RepairPhoneActivity", "rand value: " + rand);
        Log.d("RepairPhoneActivity", "progress: " + progressBar1.getProgress());

        // -1 starts the self-running loop. Any other value performs the single step in the else
        // branch on the calling thread.
        if (addIndex == -1) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // The loop ends only when stopRequested is set or all bars are full. Each pass
                    // picks one bar to step.
                    while (!stopRequested) {

                        int rand = (int) ((10 * Math.random()) / 4);
                        switch (rand) {
                            case 0:
                                // A full bar is not stepped again. Each later pick of it just
                                // posts its tick image again.
                                if (progressBar1.getProgress() != progressBar1.getMax()) {
                                    // The next value is read on this thread but applied later on
                                    // the UI thread. Two quick picks of the same bar can therefore
                                    // post the same value.
                                    final int nextProgress = progressBar1.getProgress() + 1;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            progressBar1.setProgress(nextProgress);
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @SuppressLint("WrongConstant")
                                        @Override
                                        public final void run() {
                                            doneImage1.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                                break;
                            case 1:
                                if (progressBar2.getProgress() != progressBar2.getMax()) {
                                    final int nextProgress = progressBar2.getProgress() + 1;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            progressBar2.setProgress(nextProgress);
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @SuppressLint("WrongConstant")
                                        @Override
                                        public final void run() {
                                            doneImage2.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                                break;
                            case 2:
                                if (progressBar3.getProgress() != progressBar3.getMax()) {
                                    final int nextProgress = progressBar3.getProgress() + 1;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            progressBar3.setProgress(nextProgress);
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @SuppressLint("WrongConstant")
                                        @Override
                                        public final void run() {
                                            doneImage3.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                                break;
                            default:
                                break;
                        }

                        // Done means the sum equals three times the first bar's max. With a max of
                        // 100 on each bar, that is 300, reached only when all three are full.
                        int total = progressBar1.getProgress()
                                + progressBar2.getProgress()
                                + progressBar3.getProgress();
                        if (total == progressBar1.getMax() * 3) {
                            Log.d("RepairPhoneActivity", "END REACHED");
                            // scanning done
                            runOnUiThread(new Runnable() {
                                @SuppressLint("WrongConstant")
                                @Override
                                public final void run() {
                                    statusText.setText(getString(R.string.textstatutandroid));
                                    doneImage1.setVisibility(View.VISIBLE);
                                    doneImage2.setVisibility(View.VISIBLE);
                                    doneImage3.setVisibility(View.VISIBLE);
                                }
                            });
                            // finish is called from the background thread and break ends the loop,
                            // so the run finishes exactly once.
                            finish();
                            break;
                        } else {
                            // Sleep before incrementing the progress bar
                            try {
                                // A 100 ms pause between steps sets the pace. An interrupt is only
                                // logged and the loop goes on.
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                Log.d("RepairPhoneActivity", "THREAD INTERRUPT");
                            }
                        }
                    }
                }

            });

        } else {
            // A single step with no max check, using the rand drawn at the top. It runs on the
            // caller's thread.
            if (rand == 0) {
                progressBar1.setProgress(progressBar1.getProgress() + 1);
            } else if (rand == 1) {
                progressBar2.setProgress(progressBar2.getProgress() + 1);
            } else if (rand == 2) {
                progressBar3.setProgress(progressBar3.getProgress() + 1);
            }
        }
    }
}
