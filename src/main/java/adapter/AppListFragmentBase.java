package adapter;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Each instance starts with its own empty raw list; fm goes to the superclass.
 */
public abstract class AppListFragmentBase extends FragmentPagerAdapter {
    public ArrayList items=new ArrayList<>();

    public AppListFragmentBase(FragmentManager fm) {
        super(fm);
    }

}
