/*
 * Holds a string so it can later be placed in the activity's scanFileText as a Runnable.
 */
package app.ads;

import system.repair.junk.cleaner.corrupt.files.repair.EmptyFolderActivity;

public class SetTextTask implements Runnable {

    public final EmptyFolderActivity activity;
    public final String text;

    public SetTextTask(EmptyFolderActivity emptyFolderActivity, String path) {
        activity = emptyFolderActivity;
        text = path;
    }

    @Override
    public void run() {
        activity.scanFileText.setText(text);
    }
}
