/*
 * Opens SensorInfoActivity for the tapped sensor row and passes that sensor's type in the extras
 * under "selected_sensor_type". The sensor is looked up in the fragment's sensors list by the
 * clicked position, so that list must be in the same order as the names shown in the adapter.
 */
package app.sysinfo;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import system.repair.junk.cleaner.corrupt.files.repair.SensorInfoActivity;

public final class SensorClickListener implements AdapterView.OnItemClickListener {
    public final SensorsFragment sensorsFragment;

    public SensorClickListener(SensorsFragment sensorsFragment) {
        this.sensorsFragment = sensorsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.sensorsFragment.getActivity(), SensorInfoActivity.class);
        Bundle bundle = new Bundle();
        // The row position indexes sensors directly. This works because SensorsFragment fills
        // sensors and sensorNames in the same loop.
        bundle.putInt("selected_sensor_type", ((Sensor) this.sensorsFragment.sensors.get(position)).getType());
        intent.putExtras(bundle);
        Fragment fragment = this.sensorsFragment;
        Object host = fragment.getHost();
        // A tap that arrives while the host is null fails fast with IllegalStateException.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        Context context = fragment.getContext();
        // The activity is started from the fragment's context, which is available once the host
        // check above has passed.
        ContextCompat.startActivity(context, intent, null);
    }
}
