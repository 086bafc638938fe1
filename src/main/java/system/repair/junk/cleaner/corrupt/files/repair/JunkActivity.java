/*
 * Runs a timed scanning screen: a spinning image, six indicators switched on each turn, a text
 * line that steps through installed apps' source paths every 80 ms, and a list that gains four
 * entries from randomly picked installed apps and then loses them one per second. All timing comes
 * from handler callbacks posted in onCreate, plus the rotation listener and a Timer whose ticks
 * hop onto the UI thread. The handler delays, from 1 s to 8 s, are all counted from onCreate. At 8
 * s the spinner is hidden, a message built from the "junk" intent extra is shown, and the Lottie
 * view is made visible; 500 ms after its animation ends, the activity finishes. The options menu
 * offers rating, sharing and a consent update through the Google ads consent library.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.sprite.CircleSprite;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.recycler.anim.HorizontalSlideItemAnimator;
import app.recycler.anim.VerticalFadeItemAnimator;

import ads.AdHelper;
import ads.AppUtils;
import ads.AdsHelper;
import ads.ConsentManager;

import adapter.JunkRecyclerAdapter;

import model.JunkItem;


/**
 * The fields hold views and state shared between onCreate, the rotation listener, the timer task
 * and the delayed handler callbacks, all of which touch views only on the main thread.
 */
public class JunkActivity extends AppCompatActivity {
    /**
     * Made visible in the 8 s callback; the end of its animation is what finishes the activity.
     */
    public LottieAnimationView animationView;
    /**
     * Cancelled either by its own task once every app path has been shown or by the rotation's
     * end, whichever comes first; Timer.cancel may be called again without harm.
     */
    public Timer scanTimer;
    /**
     * Index of the next installed app whose path the ticker shows; read and advanced only inside
     * runOnUiThread, so the timer thread never touches it directly.
     */
    public int scanIndex = 0;
    /**
     * Loaded once in onCreate; both the path ticker and addRandomJunkItem index into it.
     */
    public List<ApplicationInfo> installedApps;
    public PackageManager packageManager;
    public AVLoadingIndicatorView scanIndicator1;
    public AVLoadingIndicatorView scanIndicator2;
    public AVLoadingIndicatorView scanIndicator3;
    public AVLoadingIndicatorView scanIndicator4;
    public AVLoadingIndicatorView scanIndicator5;
    public AVLoadingIndicatorView scanIndicator6;
    public TextView filesText;
    public ImageView frontImage;
    /**
     * Counts onAnimationRepeat calls; with a repeat count of 4 it runs from 1 to 4.
     */
    public int repeatCount = 0;
    public TextView scanningText;
    public ImageView backButton;
    public ArrayList<JunkItem> junkItems;
    public JunkRecyclerAdapter adapter;
    public RecyclerView recyclerView;
    public ConsentManager consentManager;
    public FrameLayout mainContainer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Captured here and read only in the 8 s callback. If the intent has no extras, this is
        // null and that callback throws; if the "junk" key is missing, the text reads "null MB
        // ...".
        final Bundle extras = getIntent().getExtras();
        setContentView(R.layout.activity_junk);

        // Ads are set up only with a network connection, so mainContainer stays null when offline.
        if (AppUtils.isNetworkAvailable(this)) {
            AdHelper.showAd(this);
            mainContainer = findViewById(R.id.MainContainer);

            ImageView imageSquare = findViewById(R.id.img_square);

            new AdsHelper(this, mainContainer, imageSquare);
        }

        consentManager = new ConsentManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        animationView = findViewById(R.id.animation_view);
        scanIndicator1 = findViewById(R.id.scan1);
        scanIndicator2 = findViewById(R.id.scan2);
        scanIndicator3 = findViewById(R.id.scan3);
        scanIndicator4 = findViewById(R.id.scan4);
        scanIndicator5 = findViewById(R.id.scan5);
        scanIndicator6 = findViewById(R.id.scan6);
        filesText = findViewById(R.id.files);
        backButton = findViewById(R.id.back);

        scanningText = findViewById(R.id.scanning);
        junkItems = new ArrayList<>();

        // Pivots relative to the view itself at 0.5F on both axes spin the image about its own
        // centre.
        final Animation rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Each turn takes 1500 ms, and a repeat count of 4 gives five turns, 7.5 s in all, so the
        // end callback runs before the 8 s handler step.
        rotateAnimation.setDuration(1500L);
        rotateAnimation.setRepeatCount(4);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            // Stops the path ticker even if not every app was shown; for example, 200 apps at 80
            // ms each would need 16 s.
            public void onAnimationEnd(Animation animation) {
                scanTimer.cancel();
                scanTimer.purge();
                scanIndicator1.hide();
                scanIndicator2.hide();
                scanIndicator3.hide();
                scanIndicator4.hide();
                scanIndicator5.hide();
                scanIndicator6.hide();
                filesText.setText("");
            }

            // Switches the scan indicators on each rotation
            public void onAnimationRepeat(Animation animation) {

                repeatCount++;
                // The first repeat shows the odd-numbered indicators and the second the even ones.
                // From the third on, all six are visible: the fourth repeat leaves indicator 4 as
                // the third one showed it.
                if (repeatCount == 1) {
                    scanIndicator1.show();
                    scanIndicator3.show();
                    scanIndicator5.show();
                    scanIndicator2.hide();
                    scanIndicator4.hide();
                    scanIndicator6.hide();
                } else if (repeatCount == 2) {
                    scanIndicator2.show();
                    scanIndicator4.show();
                    scanIndicator6.show();
                    scanIndicator1.hide();
                    scanIndicator3.hide();
                    scanIndicator5.hide();
                } else if (repeatCount == 3) {
                    scanIndicator2.show();
                    scanIndicator4.show();
                    scanIndicator6.show();
                    scanIndicator1.show();
                    scanIndicator3.show();
                    scanIndicator5.show();
                } else if (repeatCount == 4) {
                    scanIndicator2.show();
                    scanIndicator3.show();
                    scanIndicator5.show();
                    scanIndicator1.show();
                    scanIndicator2.show();
                    scanIndicator6.show();
                }


            }

            public void onAnimationStart(Animation animation) {
            }

        });
        frontImage = findViewById(R.id.front);


        // The listener reads scanTimer, which is assigned a few lines below. That works because
        // the first listener call comes at least 1500 ms later, after onCreate has returned.
        frontImage.startAnimation(rotateAnimation);
        packageManager = getPackageManager();
        // Flag 0 asks for the plain list with no extra data. An empty list would make
        // addRandomJunkItem throw when it indexes into it.
        installedApps = packageManager.getInstalledApplications(0);
        scanTimer = new Timer();

        // Shows the source paths of installed apps one after another
        scanTimer.scheduleAtFixedRate(new TimerTask() {


            public void run() {


                // TimerTask.run executes on the Timer's own background thread, so the view update
                // is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The first tick comes at 80 ms and index i shows at 80 × (i + 1) ms. With
                        // 120 apps, for example, the last path would appear at 9.6 s, so the
                        // rotation end at 7.5 s usually cancels the timer first.
                        if (scanIndex < installedApps.size()) {
                            filesText.setText(installedApps.get(scanIndex).sourceDir + "");
                            scanIndex++;
                            return;
                        }
                        scanTimer.cancel();
                        scanTimer.purge();
                    }


                });


            }
        }, 80L, 80L);


        this.recyclerView = findViewById(R.id.recycler_view);
        this.recyclerView.setItemAnimator(new HorizontalSlideItemAnimator());
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        // The adapter is built on junkItems while it is still empty; the timed callbacks below
        // fill it and notify the adapter.
        this.adapter = new JunkRecyclerAdapter(this.junkItems);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setItemAnimator(new VerticalFadeItemAnimator(new OvershootInterpolator(1.0F)));
        this.recyclerView.computeHorizontalScrollExtent();
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        // Each delay counts from this point, not from the previous step. Adds at 1 to 4 s pass
        // positions 0 to 3, which match the list size before each add. Removals at 5 to 8 s each
        // take index 0, so the list is empty again after 8 s.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                addRandomJunkItem(0);
            }
        }, 1000L);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                addRandomJunkItem(1);
            }
        }, 2000L);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                addRandomJunkItem(2);
            }
        }, 3000L);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                addRandomJunkItem(3);
            }
        }, 4000L);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                removeFirstJunkItem();
            }
        }, 5000L);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                removeFirstJunkItem();
            }
        }, 6000L);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                removeFirstJunkItem();
            }
        }, 7000L);
        new Handler().postDelayed(new Runnable() {
            @SuppressLint({"ResourceType"})
            public void run() {
                // Final step, after the rotation has ended: it empties the list, hides the spinner
                // and swaps to the result message and animation.
                removeFirstJunkItem();
                ((ProgressBar) findViewById(R.id.spin_kit)).setIndeterminateDrawable(new CircleSprite());
                ((ProgressBar) findViewById(R.id.spin_kit)).setVisibility(View.GONE);
                scanningText.setPadding(20, 0, 0, 0);
                // setTextAppearance(int) exists only from API 23 (M), so older devices use the
                // overload that takes a Context.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    scanningText.setTextAppearance(JunkActivity.this.getApplicationContext(), android.R.style.TextAppearance_Medium);
                    scanningText.setText(extras.getString("junk") + " MB of Junk Files Are Cleared");
                } else {
                    scanningText.setTextAppearance(android.R.style.TextAppearance_Medium);
                    scanningText.setText(extras.getString("junk") + " MB of Junk Files Are Cleared");
                }

                // The listener is attached before the view becomes visible, so the start and end
                // callbacks are not missed if the animation plays once shown.
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    public void onAnimationCancel(Animator animator) {
                    }

                    // Finishing is posted 500 ms after the animation ends, leaving the last frame
                    // on screen briefly.
                    public void onAnimationEnd(Animator animator) {
                        (new Handler()).postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 500L);
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }

                    // Replaces the longer message with a short white one and hides the spinning
                    // image and back button for the animation.
                    public void onAnimationStart(Animator animator) {
                        scanningText.setText("Cleared " + extras.getString("junk") + " MB");
                        scanningText.setTextColor(Color.parseColor("#FFFFFF"));
                        frontImage.setVisibility(View.GONE);
                        backButton.setVisibility(View.GONE);
                    }
                });

                animationView.setVisibility(View.VISIBLE);
                filesText.setText("");
            }
        }, 8000L);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);

            case R.id.rate:
                // Rating needs a connection. When offline, a toast is shown, and the item is still
                // consumed by returning true.
                if (AppUtils.isNetworkAvailable(this)) {
                    AppUtils.rateApp(this);
                    return true;
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    // Gravity.CENTER places the toast in the middle of the screen.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return true;
                }


            case R.id.share:
                AppUtils.shareApp(this);
                return true;

            case R.id.change_consent:
                if (AppUtils.isNetworkAvailable(this)) {
                    // The dialog is shown before the asynchronous request and dismissed in both
                    // the success and failure callbacks.
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    ConsentInformation consentInformation = ConsentInformation.getInstance(this);
                    String[] publisherIds = new String[1];

                    publisherIds[0] = "pub-0000000000000000";

                    // Both outcomes of onConsentInfoUpdated dismiss the dialog. The consent form is requested only
                    // when the check on the refreshed consent info passes; otherwise a toast is
                    // shown.
                    consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                        public void onConsentInfoUpdated(ConsentStatus status) {
                            // The consent form is requested only when the request location is in
                            // the EEA or unknown.
                            if (ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                                progressDialog.dismiss();
                                consentManager.requestConsent();
                                return;
                            }

                            progressDialog.dismiss();
                            Toast toast = Toast.makeText(getApplicationContext(), "You are not in EEA Country",Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }

                        // The failure reason from the library is shown to the user as is.
                        public void onFailedToUpdateConsentInfo(String reason) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();
                        }
                    });
                    return true;
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return true;
                }
            // The toolbar's up arrow, enabled in onCreate, closes the activity.
            case android.R.id.home:
                finish();
                return true;

        }

    }

    // Adds an entry for a randomly chosen installed app and notifies the list
    @SuppressLint({"WrongConstant"})
    public void addRandomJunkItem(int position) {

        // For example, with 50 installed apps, a random value of 0.999 gives 49.95, which the cast
        // truncates to 49.
        double random = Math.random();
        // The index falls in 0 to size - 1. The list must not be empty, or get(index) throws.
        double appCount = this.installedApps.size();
        int index = (int) (random * appCount);
        JunkItem junkItem = new JunkItem();
        String packageName = this.installedApps.get(index).packageName;

        try {
            // If the package cannot be found, the icon stays unset, but the path is still filled in
            // and the item is still added.
            this.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            junkItem.icon = getPackageManager().getApplicationIcon(this.installedApps.get(index).packageName);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }
        // The entry shows the app's data directory, while the ticker above shows sourceDir.
        junkItem.path = this.installedApps.get(index).dataDir;
        this.junkItems.add(junkItem);
        // The caller's position is used as the insert position. Callers pass 0 to 3 in order while
        // the list grows from empty, so it equals the index just appended.
        this.adapter.notifyItemInserted(position);
    }

    /**
     * Requires at least one entry, since remove(0) on an empty list throws
     * IndexOutOfBoundsException. The four timed calls match the four earlier adds.
     */
    public void removeFirstJunkItem() {
        this.adapter.notifyItemRemoved(0);
        this.junkItems.remove(0);
    }

    public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
        public Drawable divider;

        public DividerItemDecoration(Context context) {
            // getDrawable with a Theme argument requires API 21 or higher.
            this.divider = context.getResources().getDrawable(R.drawable.line_divvide, context.getTheme());
        }


        // Draws the divider below each child
        public final void onDraw(Canvas canvas, RecyclerView parent) {
            // The divider spans the width inside the padding; for example, width 1080 with 16 px
            // of padding on each side gives left 16 and right 1064.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int top = view.getBottom();
                // Starts the divider just below the child's bottom margin. For example, a bottom
                // of 200, a margin of 8 and a 2 px drawable give bounds from 208 to 210.
                top = ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin + top;
                this.divider.setBounds(left, top, right, this.divider.getIntrinsicHeight() + top);
                this.divider.draw(canvas);
            }
        }

    }

}
