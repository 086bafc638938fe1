/*
 * Checks that each DeviceInfoActivity panel starts ShowInfoActivity with a "title" extra and that
 * the screen built from that intent shows matching info. A sticky battery broadcast and a shadow
 * accelerometer are set up before the menu, so the Battery Status and Sensors screens have data.
 * texts flattens a view tree into "text|" pieces so a whole screen compares as one string. Sensor
 * rows open SensorInfoActivity, which appends readings and clears them on txtClear. Other tests
 * cover the consent-failure dialog, a recreated screen, a missing sensor type, and battery
 * broadcasts that lack extras or report no battery.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import system.repair.junk.cleaner.corrupt.files.repair.ads.ThankyouActivityTest;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    /**
     * Walks the tree depth-first; every TextView adds its text followed by "|", and views that are
     * neither text nor groups add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ListView) {
            // Every row as the list would draw it, not only those on screen.
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) out.append(texts(list.getAdapter().getView(i, null, list)));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a panel, checks the started intent, builds ShowInfoActivity from that same intent,
     * and idles the looper so posted work finishes before txt_title is read.
     */
    private static ShowInfoActivity open(DeviceInfoActivity menu, int panel, String title) {
        menu.findViewById(panel).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ShowInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        ShowInfoActivity screen = Robolectric.buildActivity(ShowInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, text(screen, R.id.txt_title));
        return screen;
    }

    /**
     * Extras the screen reads but the caller does not add stay absent, which the missing-extras
     * test relies on.
     */
    private static Intent battery(boolean present) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, present);
    }

    @Test
    public void panelsOpenTheirInfoScreens() {
        Context app = RuntimeEnvironment.getApplication();
        // Sticky, so a receiver registered later still gets it. Level 45 of scale 50 shows 90 %,
        // temperature 325 tenths shows 32.5 °C, and status 2, plugged 1 and health 2 are the
        // BatteryManager codes for charging, AC and good.
        app.sendStickyBroadcast(battery(true).putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, 2).putExtra(BatteryManager.EXTRA_PLUGGED, 1).putExtra(BatteryManager.EXTRA_HEALTH, 2)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 325)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setName("Test Accelerometer");
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        DeviceInfoActivity menu = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();

        String soc = texts(open(menu, R.id.lin_soc, "SOC").findViewById(R.id.listView));
        assertTrue(soc, soc.contains("Hardware : |" + Build.HARDWARE + "|"));
        assertTrue(soc, soc.contains("Cores : |" + Runtime.getRuntime().availableProcessors() + " cores|"));
        String device = texts(open(menu, R.id.lin_device_info, "Device Info").findViewById(R.id.listView));
        assertTrue(device, device.contains("Model : |" + Build.MODEL + "|"));
        // Free space depends on the environment, so only the whole-number "MB" format is checked.
        assertTrue(device, device.matches(".*Available Storage : \\|\\d+ MB\\|.*"));
        String system = texts(open(menu, R.id.lin_system, "System").findViewById(R.id.listView));
        assertTrue(system, system.contains("API Level : |" + Build.VERSION.SDK_INT + "|"));
        String battery = texts(open(menu, R.id.lin_battery_status, "Battery Status").findViewById(R.id.frame));
        // Fields appear in order: status, plug type, percent, voltage, temperature, technology,
        // health.
        assertEquals("Charging|AC|90 %|4100 mV|32.5 °C|Li-ion|Good|", battery);

        ShowInfoActivity sensors = open(menu, R.id.lin_sensors, "Sensors");
        ListView list = sensors.findViewById(R.id.listView);
        assertEquals("Test Accelerometer|", texts(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(sensors).getNextStartedActivity();
        assertEquals(SensorInfoActivity.class.getName(), intent.getComponent().getClassName());
        SensorInfoActivity info = Robolectric.buildActivity(SensorInfoActivity.class, intent).setup().get();
        assertEquals("Test Accelerometer", text(info, R.id.txtSensorName));
        assertEquals(String.valueOf(Sensor.TYPE_ACCELEROMETER), text(info, R.id.txtType));
        SensorManager manager = (SensorManager) info.getSystemService(Context.SENSOR_SERVICE);
        // Each reading becomes one line of values, each followed by a space, ending in \r\n; later
        // readings are appended, not replacing earlier ones.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{1f, 2f, 3f}).build());
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{4f, 5f, 6f}).build());
        assertEquals("1.0 2.0 3.0 \r\n4.0 5.0 6.0 \r\n", text(info, R.id.textData));
        info.findViewById(R.id.txtClear).performClick();
        assertEquals("", text(info, R.id.textData));
    }

    @Test
    public void consentFailureClosesTheWaitDialog() {
        // Uses a helper from ThankyouActivityTest to drive the consent-failure path on this
        // activity.
        ThankyouActivityTest.assertConsentFailureShown(Robolectric.buildActivity(DeviceInfoActivity.class).setup().get());
    }

    @Test
    public void recreatedInfoScreenKeepsOneFragment() {
        ActivityController<ShowInfoActivity> screen = Robolectric.buildActivity(ShowInfoActivity.class,
                new Intent().putExtra("title", "System")).setup();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the restored fragment must be the only child; adding a second one on
        // recreate would make this 2.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.frame)).getChildCount());
    }

    @Test
    public void missingSensorShowsNull() {
        Bundle extras = new Bundle();
        // No pressure sensor is registered in this test, so the lookup finds nothing.
        extras.putInt("selected_sensor_type", Sensor.TYPE_PRESSURE);
        SensorInfoActivity info = Robolectric.buildActivity(SensorInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SensorInfoActivity.class).putExtras(extras)).setup().get();
        for (int id : new int[]{R.id.txtSensorName, R.id.txtVendor, R.id.txtVersion, R.id.txtType, R.id.txtRange,
                R.id.txtResolution, R.id.txtPower, R.id.txtDelay}) {
            assertEquals("Null", text(info, id));
        }
        assertEquals("This Sensor Data is Null.", text(info, R.id.textData));
    }

    @Test
    public void batteryWithMissingExtrasShowsUnknownAndNoBatteryChangesNothing() {
        ShowInfoActivity screen = Robolectric.buildActivity(ShowInfoActivity.class,
                new Intent().putExtra("title", "Battery Status")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Context app = RuntimeEnvironment.getApplication();
        // A level without a scale, and codes the screen has no name for.
        app.sendBroadcast(battery(true).putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_STATUS, 9).putExtra(BatteryManager.EXTRA_HEALTH, 7));
        shadowOf(Looper.getMainLooper()).idle();
        // A level with no scale shows 0 %, absent voltage and temperature show 0, absent
        // technology is empty, and codes 9 and 7 plus the absent plug type show "Unknown".
        String shown = "Unknown|Unknown|0 %|0 mV|0.0 °C||Unknown|";
        assertEquals(shown, texts(screen.findViewById(R.id.frame)));
        // A broadcast with EXTRA_PRESENT false must leave the display unchanged, even though its
        // level and scale are valid.
        app.sendBroadcast(battery(false).putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, texts(screen.findViewById(R.id.frame)));
    }
}
