/*
 * Runs a background loop that walks the installed packages again and again until the activity sets
 * stopRequested. It feeds the activity's three progress bars and its progressHandler with one
 * message per package.
 */
package app.ads;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.util.List;

import system.repair.junk.cleaner.corrupt.files.repair.R;
import system.repair.junk.cleaner.corrupt.files.repair.RepairActivity;

public class PackageScanThread extends Thread {
    public final RepairActivity activity;

    public PackageScanThread(RepairActivity repairActivity) {
        super();
        activity = repairActivity;
    }

    @Override
    public void run() {
        // stopRequested is checked only between full passes over the package list, so a stop takes
        // effect after the current pass ends.
        while (!activity.stopRequested) {

            List<PackageInfo> packageList = activity.packageManager.getInstalledPackages(0);
            // The maximum is the package count minus one, so the last index fills the bar. With 1
            // package the maximum is 0.
            activity.progressBar1.setMax(packageList.size() - 1);
            activity.progressBar2.setMax(packageList.size() - 1);
            activity.progressBar3.setMax(packageList.size() - 1);

            int i = 0;
            for (PackageInfo packageInfo : packageList) {

                String softwareName = packageInfo.applicationInfo.loadLabel(activity.packageManager).toString();
                String packageName = packageInfo.applicationInfo.packageName;

                // Integer division makes this match only near the end of the list. For example,
                // with 5 packages size/2 is 2, so only i = 4 calls advanceProgress(0).
                if (i / 2 == packageList.size() / 2) {
                    activity.advanceProgress(0);
                } else {
                    activity.advanceProgress(-1);
                }
                i++;

                Message msg = Message.obtain();
                // what is 0 once bar 1 is full, at the max set above.
                if (activity.progressBar1.getProgress() == activity.progressBar1.getMax()) {
                    msg.what = 0;
                    Log.d("RepairPhoneActivity", "TIME TO SET STUFF VISIBLE");
                } else msg.what = 1;

                // The bundle keys come from string resources, so the handler must read them back
                // using the same resource strings.
                Bundle bundle = new Bundle();
                bundle.putString(activity.getString(R.string.name_software), softwareName);
                bundle.putString(activity.getString(R.string.name_package), packageName);
                msg.setData(bundle);
                activity.progressHandler.sendMessage(msg);

                try {
                    // The 300 ms pause paces the updates; for example, 100 packages make one pass
                    // last about 30 seconds. An interrupt is only printed, and the loop carries
                    // on.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
