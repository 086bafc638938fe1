/*
 * Builds a fixed list of device identity rows and one free-space figure for the primary external
 * storage, then binds the list to the shared fragment_device layout through CommandItemAdapter.
 * The values are read once for each view creation.
 */
package app.sysinfo;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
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

/**
 * Device identity rows plus one free-storage reading, all built once for each onCreateView
 * call.
 */
public class DeviceFragment extends Fragment {

    @Override
    public final String toString() {
        return "Device";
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
        // StatFs reports on the file system that contains this path, here the primary external
        // storage root.
        String path = Environment.getExternalStorageDirectory().getPath();
        StatFs statFs = new StatFs(path);
        // getBlockSize returns an int, and casting getAvailableBlocks to long makes the product a
        // long, avoiding int overflow on large volumes. Dividing by 1048576 gives whole MB,
        // truncated: 4096-byte blocks × 500,000 free = 2,048,000,000 bytes, which is 1953 MB.
        long storage = statFs.getBlockSize() * (long) statFs.getAvailableBlocks() / 1048576;

        arrayList.add(new CommandItem("Model", Build.MODEL));
        arrayList.add(new CommandItem("Brand", Build.BRAND));
        arrayList.add(new CommandItem("Board", Build.BOARD));
        arrayList.add(new CommandItem("Device", Build.DEVICE));
        arrayList.add(new CommandItem("Tags", Build.TAGS));
        arrayList.add(new CommandItem("Available Storage",(storage+" MB")));
        arrayList.add(new CommandItem("Release", Build.VERSION.RELEASE));
        // Joins the release with the quoted incremental value; release 13 with incremental abc
        // gives 13, Inc: 'abc'.
        arrayList.add(new CommandItem("Build release", (Build.VERSION.RELEASE + ", Inc: '" + Build.VERSION.INCREMENTAL + "'")));
        arrayList.add(new CommandItem("Display build", Build.DISPLAY));
        arrayList.add(new CommandItem("Fingerprint", Build.FINGERPRINT));

        listView.setAdapter(new CommandItemAdapter(fragmentActivity, arrayList));
        return rootView;
    }

}
