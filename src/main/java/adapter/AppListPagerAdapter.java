/*
 * Base class for view-pager adapters that hand out fragments; it adds only a public item list and
 * leaves getItem and getCount to subclasses.
 */
package adapter;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Each instance starts with its own empty raw list; fragmentManager goes to the superclass.
 */
public abstract class AppListPagerAdapter extends FragmentPagerAdapter {
    public ArrayList items=new ArrayList<>();

    public AppListPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

}
