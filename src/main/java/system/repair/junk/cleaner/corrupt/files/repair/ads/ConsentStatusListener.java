/*
 * Decides how ads are requested once the consent SDK reports the user's status. When the request
 * location is neither in the EEA nor unknown, ads are personalized. Inside that area, a known
 * choice is saved under "ads_pers" and passed to requestAds, while an unknown status builds and
 * loads a consent form offering both ad options.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

import system.repair.junk.cleaner.corrupt.files.repair.R;

import ads.ConsentFormListener;

public final class ConsentStatusListener implements ConsentInfoUpdateListener {
  public final SplashActivity splashActivity;
  
  @Override
  public final void onFailedToUpdateConsentInfo(String reason) {
    // A failed update falls back to requestAds(true), the same call the personalized branch makes.
    this.splashActivity.requestAds(true);
  }
  
  @Override
  public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
    Log.d("yyyyy", "Consent status is " + consentStatus.toString());
    if (ConsentInformation.getInstance(this.splashActivity.getBaseContext()).isRequestLocationInEeaOrUnknown())
      switch (consentStatus) {
        // Any status not listed below returns without saving a preference or requesting ads.
        default:
          return;
        case PERSONALIZED:
          // ads_pers is 0 for personalized and 1 for non-personalized; commit writes synchronously
          // before the ad request starts.
          this.splashActivity.editor.putInt("ads_pers", 0);
          this.splashActivity.editor.commit();
          this.splashActivity.requestAds(true);
          return;
        case NON_PERSONALIZED:
          this.splashActivity.editor.putInt("ads_pers", 1);
          this.splashActivity.editor.commit();
          this.splashActivity.requestAds(false);
          return;
        case UNKNOWN:
          // If the privacy link resource is malformed, the error is logged and the form is still
          // built with a null URL.
          URL privacyUrl = null;
          try {
            privacyUrl = new URL(this.splashActivity.getString(R.string.privacy_link));
          } catch (MalformedURLException malformedURLException) {
            Log.e("splash", "Error processing privacy policy url", malformedURLException);
          } 
          ConsentForm.Builder builder = new ConsentForm.Builder(this.splashActivity, privacyUrl);
          builder.withListener(new ConsentFormListener(this.splashActivity));
          builder.withPersonalizedAdsOption();
          builder.withNonPersonalizedAdsOption();
          (this.splashActivity.consentForm = builder.build()).load();
          return;
      }  
    Log.d("ggggg", "Not in EU, displaying personalized ads");
    this.splashActivity.editor.putInt("ads_pers", 0);
    this.splashActivity.editor.commit();
    this.splashActivity.requestAds(true);
  }
  
  public ConsentStatusListener(SplashActivity splashActivity) {
    this.splashActivity = splashActivity;
  }
}
