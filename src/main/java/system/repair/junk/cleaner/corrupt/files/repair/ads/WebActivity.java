package system.repair.junk.cleaner.corrupt.files.repair.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import system.repair.junk.cleaner.corrupt.files.repair.R;

/**
 * Shows the privacy policy page in a WebView.
 */
public class WebActivity extends AppCompatActivity {
    public ImageView imgBack;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        // Back closes the screen outright rather than stepping back through WebView history.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN hides the status bar on this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ads_activity_web);
        this.webView = findViewById(R.id.wvPrivacyPolicy);
        this.imgBack = findViewById(R.id.imgBack);
        WebSettings settings = this.webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                WebActivity.this.onBackPressed();
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Web links stay in the WebView by returning false; any other scheme, such as
                // mailto, goes to whatever app handles ACTION_VIEW, and is dropped when none does.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    WebActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }

            @Override
            public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // The error description is shown as a short toast, and the page is not retried.
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        this.webView.loadUrl("https://privacy-policy.example/privacy.html");
    }
}
