/*
 * Builds a fixed list of label and value rows from OS build constants and the default display's
 * metrics, then binds it to the list in the shared fragment_device layout through
 * CommandItemAdapter. The values are read once for each view creation and are not refreshed while
 * the view exists.
 */
package app.sysinfo;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import adapter.CommandItemAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import item.CommandItem;
import system.repair.junk.cleaner.corrupt.files.repair.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * OS build fields and display metrics, built once for each onCreateView call.
 */
public class AndroidFragment extends Fragment {

    @SuppressWarnings("FieldCanBeLocal")
    public View infoView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        infoView = inflater.inflate(R.layout.fragment_device, container, false);

        ListView listView = infoView.findViewById(R.id.listView);
        FragmentActivity fragmentActivity = getActivity();
        ArrayList<CommandItem> arrayList = new ArrayList<>();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills the DisplayMetrics passed in, so the pixel and density fields read
        // below hold real values only after this call.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh aa");
        String dateString = dateFormat.format(new Date(Build.TIME * 1000L));


        arrayList.add(new CommandItem("Version", Build.VERSION.RELEASE));
        arrayList.add(new CommandItem("API Level", String.valueOf(Build.VERSION.SDK_INT)));

        arrayList.add(new CommandItem("BootLoader", Build.BOOTLOADER));
        arrayList.add(new CommandItem("Build ID", Build.ID));

        arrayList.add(new CommandItem("Host", Build.HOST));
        arrayList.add(new CommandItem("User", Build.USER));
        arrayList.add(new CommandItem("Height Pixels", String.valueOf(displayMetrics.heightPixels)));
        arrayList.add(new CommandItem("Width Pixels", String.valueOf(displayMetrics.widthPixels)));
        // densityDpi is the display density in dots per inch. scaledDensity is the density factor
        // multiplied by the user's font scale, so it changes with the font size setting.
        arrayList.add(new CommandItem("densityDpi", String.valueOf(displayMetrics.densityDpi)));
        arrayList.add(new CommandItem("scaledDensity", String.valueOf(displayMetrics.scaledDensity)));
        // DENSITY_DEFAULT is a framework constant (160), the same on every device, not a reading
        // from this display.
        arrayList.add(new CommandItem("Density Default", String.valueOf(DisplayMetrics.DENSITY_DEFAULT)));

        listView.setAdapter(new CommandItemAdapter(fragmentActivity, arrayList));
        return infoView;
    }

}
