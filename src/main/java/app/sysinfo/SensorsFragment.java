/*
 * Lists every sensor the device reports and opens a detail screen when one is tapped. onCreateView
 * queries SensorManager and fills two parallel lists: names for display and Sensor objects for
 * lookup. onStart binds the names to the list view and installs a SensorClickListener, which maps
 * the tapped position back to the Sensor at the same index.
 */
package app.sysinfo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import system.repair.junk.cleaner.corrupt.files.repair.R;

public class SensorsFragment extends Fragment {
    public List<Sensor> sensorList;
    public ArrayList sensorNames;
    public ArrayList sensors;

    @Override
    public final String toString() {
        return "Sensors";
    }

    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_device, container, false);

        // Sensor.TYPE_ALL lists all sensors.
        sensorList = ((SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL);
        sensorNames = new ArrayList();
        sensors = new ArrayList();
        // Both lists are appended in the same iteration, so index i of sensorNames always names
        // the Sensor at index i of sensors. With no sensors, both lists stay empty and the list
        // view shows no rows.
        for (Sensor sensor : sensorList) {
            sensorNames.add(sensor.getName());
            sensors.add(sensor);
        }

        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This needs the rootView and sensorNames set in onCreateView. Running onStart without
        // onCreateView first throws NullPointerException.
        ListView listView = rootView.findViewById(R.id.listView);
        // A new adapter is set on every onStart, over the same names list that was built in
        // onCreateView.
        listView.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_array, R.id.text1, sensorNames));
        listView.setOnItemClickListener(new SensorClickListener(this));
    }
}
