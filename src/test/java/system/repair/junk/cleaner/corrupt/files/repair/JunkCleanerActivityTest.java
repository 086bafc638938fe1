/*
 * Checks the junk-cleaner screen's full cycle. The four category sizes must add up to the headline
 * total, and the main button passes that total to JunkActivity as the "junk" extra. Two seconds
 * later the screen shows "Files Cleaned" with zero sizes, stores "0" under "junk" in "app_prefs"
 * and schedules an alarm about ten minutes ahead that targets AlaramJunk. A second click only
 * shows a toast, and a new screen still reads cleaned. Firing the alarm sets the preference to
 * "1", after which a new screen shows an amount again.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import system.repair.junk.cleaner.corrupt.files.repair.utils.AlaramJunk;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanerActivityTest {

    /**
     * Reads the text of the view with the given id; it throws ClassCastException if that view is
     * not a TextView.
     */
    private static String text(JunkCleanerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cleanThenCleanedUntilTheAlarm() {
        JunkCleanerActivity activity = Robolectric.buildActivity(JunkCleanerActivity.class).setup().get();
        int total = 0;
        for (int id : new int[]{R.id.cachetext, R.id.temptext, R.id.residuetext, R.id.systemtext}) {
            // Each label reads "N MB", so removing " MB" leaves the number; for example "12 MB"
            // becomes 12. parseInt throws if a label has any other form.
            total += Integer.parseInt(text(activity, id).replace(" MB", ""));
        }
        assertEquals(total + " MB", text(activity, R.id.maintext));

        activity.findViewById(R.id.mainbutton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JunkActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is the total as a string; for example a total of 37 gives "37".
        assertEquals("" + total, intent.getStringExtra("junk"));

        // Moves the fake clock two seconds so the delayed switch to the cleaned state runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Files Cleaned", text(activity, R.id.maintext));
        assertEquals("0 MB", text(activity, R.id.cachetext));
        assertEquals("0", activity.getSharedPreferences("app_prefs", 0).getString("junk", null));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The gap between trigger time and wall-clock time, in seconds, must be 600 give or take
        // 30. The margin absorbs the time that passes between scheduling and this check.
        assertEquals(10 * 60, (alarm.triggerAtTime - System.currentTimeMillis()) / 1000, 30);
        // The alarm's PendingIntent must wrap an intent whose component is AlaramJunk.
        assertEquals(AlaramJunk.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Nothing left to clean, now and on the next start.
        activity.findViewById(R.id.mainbutton).performClick();
        assertEquals("No junk Files Need to Clean", ShadowToast.getTextOfLatestToast());
        // Null means the second click started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        JunkCleanerActivity again = Robolectric.buildActivity(JunkCleanerActivity.class).setup().get();
        assertEquals("Files Cleaned", text(again, R.id.maintext));
        assertEquals("0 MB", text(again, R.id.systemtext));

        // The alarm brings the junk back.
        alarms.fireAlarm(alarm);
        // Idling lets the broadcast from the fired alarm be handled before the preference is read.
        ShadowLooper.idleMainLooper();
        assertEquals("1", activity.getSharedPreferences("app_prefs", 0).getString("junk", null));
        JunkCleanerActivity later = Robolectric.buildActivity(JunkCleanerActivity.class).setup().get();
        // Any run of digits followed by " MB" is accepted, since the restored amount is not fixed.
        assertTrue(text(later, R.id.maintext).matches("\\d+ MB"));
    }
}
