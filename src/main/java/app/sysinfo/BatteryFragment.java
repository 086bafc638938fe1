/*
 * Shows the current battery state by listening for the sticky battery-changed broadcast while the
 * fragment's view exists. onCreateView inflates the layout, caches its seven text views and
 * registers the receiver. Each broadcast decodes the intent extras into display strings and writes
 * them into those cached views, and onDestroyView unregisters the receiver. The receiver is a
 * single field instance, so the object that is unregistered is the same one that was registered.
 */
package app.sysinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import system.repair.junk.cleaner.corrupt.files.repair.R;

public class BatteryFragment extends Fragment {

    @Override
    public final String toString() {
        return "Battery";
    }

    public View rootView;
    /**
     * These views are cached in onCreateView so that onReceive can write to them without lookups.
     * They belong to the current layout only, between onCreateView and onDestroyView.
     */
    public TextView stateText;
    public TextView plugText;
    public TextView levelText;
    public TextView voltageText;
    public TextView temperatureText;
    public TextView technologyText;
    public TextView healthText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_battery, container, false);
        stateText = rootView.findViewById(R.id.state);
        plugText = rootView.findViewById(R.id.plug);
        levelText = rootView.findViewById(R.id.level);
        voltageText = rootView.findViewById(R.id.voltage);
        temperatureText = rootView.findViewById(R.id.temperature);
        technologyText = rootView.findViewById(R.id.technology);
        healthText = rootView.findViewById(R.id.health);

        // BATTERY_CHANGED is sticky, so registering delivers the current state at once rather than
        // waiting for a change. This registration must be undone in onDestroyView, or the receiver
        // keeps writing into views of a discarded layout.
        getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        return rootView;
    }

    /**
     * Created with the fragment, not with its view, so the same receiver object is registered
     * again if the view is recreated.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {

            // When the extra is missing, present defaults to false and nothing below is displayed.
            boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);

            // The -1 defaults for level and scale mark missing values. The guard before the
            // division then leaves the percentage at 0 instead of producing a negative value or
            // dividing by zero.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

            // health and status default to 0, which matches no case below, so a missing extra
            // shows "Unknown".
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);

            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

            // voltage is displayed as reported, in millivolts. temperature arrives in tenths of a
            // degree Celsius.
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

            // When no battery is present, the views keep whatever text they had before this
            // broadcast.
            if (present) {
                int percentage = 0;
                if (level >= 0 && scale > 0) {
                    // Integer division truncates the result. Level 45 with scale 50 gives 4500 /
                    // 50 = 90, and level 1 with scale 3 gives 33.
                    percentage = (level * 100) / scale;
                }
                // Status codes not listed below, including the unknown status, keep "Unknown".
                String statusString = "Unknown";
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        statusString = "Charging";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        statusString = "Discharging";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        statusString = "Not Charging";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        statusString = "Full";
                        break;
                }

                String plugString = "Unknown";
                // Only AC and USB are named. Wireless charging and unplugged (0) both show
                // "Unknown".
                switch (plugged) {
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        plugString = "USB";
                        break;
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        plugString = "AC";
                        break;
                }

                String healthString = "Unknown";
                // Health codes not listed here, such as cold, also show "Unknown".
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        healthString = "Good";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        healthString = "Over Heat";
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        healthString = "Dead";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        healthString = "Over Voltage";
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        healthString = "Failure";
                        break;
                }
                stateText.setText(statusString);
                plugText.setText(plugString);
                levelText.setText(percentage+" %");
                voltageText.setText(voltage+" mV");
                // Casting to float before dividing keeps the tenth, so 287 becomes 28.7 °C;
                // integer division would give 28.
                temperatureText.setText((float)temperature/10+" °C");
                // getStringExtra returns null when the technology extra is absent.
                technologyText.setText(technology);
                healthText.setText(healthString);
            }
        }
    };

    @Override
    public final void onDestroyView() {
        // This pairs with the registration in onCreateView. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }
}
