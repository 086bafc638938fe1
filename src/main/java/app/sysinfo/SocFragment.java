/*
 * Builds a fixed list of hardware and runtime rows (build hardware fields, processor count and
 * this app's current heap use), then binds it to the shared fragment_device layout through
 * CommandItemAdapter. The values are read once for each view creation.
 */
package app.sysinfo;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import adapter.CommandItemAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import item.CommandItem;
import system.repair.junk.cleaner.corrupt.files.repair.R;

import java.util.ArrayList;

public class SocFragment extends Fragment {

    @Override
    public final String toString() {
        return "SOC";
    }

    @SuppressWarnings("FieldCanBeLocal")
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_device, container, false);

        ListView listView = rootView.findViewById(R.id.listView);
        FragmentActivity fragmentActivity = getActivity();
        ArrayList<CommandItem> arrayList = new ArrayList<>();
        final Runtime runtime = Runtime.getRuntime();

        arrayList.add(new CommandItem("Hardware", Build.HARDWARE));
        arrayList.add(new CommandItem("Manufacturer", Build.MANUFACTURER));
        // availableProcessors returns the number of processors available to the Java runtime at
        // the moment of the call.
        arrayList.add(new CommandItem("Cores", (Runtime.getRuntime().availableProcessors() + " cores")));

        // Runtime memory covers this app's Java heap, not the whole device. Bytes in use are total
        // minus free, divided by 1,048,576 and truncated, so 12,900,000 bytes shows as 12 MB.
        arrayList.add(new CommandItem("Used Memory", (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024) + " MB"));

        arrayList.add(new CommandItem("Serial", Build.SERIAL));
        arrayList.add(new CommandItem("Type", Build.TYPE));
        arrayList.add(new CommandItem("Board", Build.BOARD));
        arrayList.add(new CommandItem("CPU ABI", Build.CPU_ABI));


        listView.setAdapter(new CommandItemAdapter(fragmentActivity, arrayList));
        return rootView;
    }

}
