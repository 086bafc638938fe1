/*
 * A broadcast receiver that stores "1" under "junk" in the private app_prefs file each time it is
 * fired, whatever the intent holds.
 */
package system.repair.junk.cleaner.corrupt.files.repair.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Fired by the alarm JunkCleanerActivity sets after a clean: marks junk as present again, so the
 * cleaner screen shows junk on its next start.
 */
public class AlaramJunk extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences.Editor editor = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit();
        editor.putString("junk", "1");
        // commit writes synchronously before onReceive returns, so the value is on disk even if
        // the process ends right afterwards.
        editor.commit();
    }
}
