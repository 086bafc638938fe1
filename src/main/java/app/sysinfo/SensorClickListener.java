package app.sysinfo;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.l_2;
import androidx.fragment.app.x_2;

import system.repair.junk.cleaner.corrupt.files.repair.SensorInfoActivity;

/**
 * Opens SensorInfoActivity for the tapped row.
 */
public final class SensorClickListener implements AdapterView.OnItemClickListener {
    public final SensorsFragment sensorsFragment;

    public SensorClickListener(SensorsFragment sensorsFragment) {
        this.sensorsFragment = sensorsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.sensorsFragment.h(), SensorInfoActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes sensors, which is filled in the same order as the sensorNames shown
        // in the list, so the row and the sensor match. Only the type int is passed, never the
        // Sensor itself.
        bundle.putInt("selected_sensor_type", ((Sensor) this.sensorsFragment.sensors.get(position)).getType());
        intent.putExtras(bundle);
        l_2 fragment = this.sensorsFragment;
        x_2 host = fragment.K;
        // A tap that arrives while K is null fails fast with IllegalStateException.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        Context context = host.s;
        Object lock = d0.a_2.a;
        d0.a_2.a_3.b(context, intent, null);
    }
}
