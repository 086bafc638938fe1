/*
 * Shows either the installed user apps or the system apps, chosen by the "position" argument, with
 * a progress indicator while they are scanned. onCreateView finds the views and looks up the
 * getPackageSizeInfo method by reflection. onResume sets the header text and starts a new
 * AppScanTask, which reads these public fields and fills userApps, systemApps and adapter. onPause
 * cancels the running task.
 */
package app.sysinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

import adapter.AppManagerAdapter;
import android.content.pm.IPackageStatsObserver;
import system.repair.junk.cleaner.corrupt.files.repair.R;

public class SoftwareFragment extends Fragment {

    public int position;
    public FragmentActivity activity;
    public TextView progressText;
    public ListView listView;
    public AppManagerAdapter adapter;
    public TextView topText;
    public AppScanTask scanTask;
    public View progressBar;
    public ArrayList systemApps = null;
    public ArrayList userApps = null;
    public Method packageSizeMethod = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This value decides which list AppScanTask shows and which top text onResume sets.
        position = getArguments().getInt("position");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_software, container, false);
        activity = getActivity();
        try {
            Class<?>[] types = new Class[]{String.class, IPackageStatsObserver.class};
            // The method is looked up on the runtime PackageManager class by a String and
            // IPackageStatsObserver parameter list. If it is absent, the stack trace is printed,
            // packageSizeMethod stays null and the scan runs without sizes.
            packageSizeMethod = activity.getPackageManager().getClass().getMethod("getPackageSizeInfo", types);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        listView = view.findViewById(R.id.listview);
        topText = view.findViewById(R.id.topText);
        progressBar = view.findViewById(R.id.progressBar);
        progressText = view.findViewById(R.id.progressBarText);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // scanTask is null until onResume has run once. cancel(true) may interrupt the background
        // scan.
        scanTask.cancel(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // At position 0 the header starts blank, because AppScanTask fills it with the count and
        // total size when the scan finishes. Other positions keep this warning text.
        if (position == 0) {
            topText.setText("");
        } else {
            topText.setText(R.string.warm_uninstall);
        }
        // A new task is created on every resume because an AsyncTask instance can execute only
        // once, so each resume rescans from scratch.
        scanTask = new AppScanTask(this);
        scanTask.execute(new Void[0]);
    }

    @SuppressLint({"WrongConstant", "ResourceType"})
    public final void showProgress(boolean shouldShow) {
        // Showing switches to VISIBLE with no animation. Hiding starts the framework fade-out
        // animation and then sets GONE.
        if (shouldShow) {
            progressBar.setVisibility(View.VISIBLE);
            return;
        }
        progressBar.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
