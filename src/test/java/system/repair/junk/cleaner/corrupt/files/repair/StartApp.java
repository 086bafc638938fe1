/*
 * Each pass builds the activity named by the current intent, runs the main looper for five seconds
 * of fake time and takes the next intent the app started. The loop stops at the first screen that
 * starts nothing. The screenshot is taken from the latest dialog's window if that dialog is still
 * showing, and from the last screen's window otherwise.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way a device would, with Robolectric as the host: not a test (surefire's default
 * includes skip it). Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * It starts the launcher activity, lets the main looper run start-up, follows the screens the app
 * opens, prints the screen it reached and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The platform installs the manifest's providers at start; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            // The class name is resolved by reflection; asSubclass throws ClassCastException if
            // the class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            // Five seconds lets work posted with delays of up to that length run before the next
            // start is checked.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            // The application shadow records starts from every activity, so screens opened by any
            // of them are followed.
            intent = shadowOf(app).getNextStartedActivity();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        System.out.println("Reached screen: " + screen.getClass().getSimpleName()
                + (dialog != null && dialog.isShowing() ? " (with a dialog open)" : ""));
        // Width and height are raised to at least 1 because Bitmap.createBitmap rejects zero
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode the draw produces real pixels rather than an empty bitmap.
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect. The path is relative to the
            // working directory, and the target folder must exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
