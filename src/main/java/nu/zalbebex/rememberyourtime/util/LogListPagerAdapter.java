package nu.zalbebex.rememberyourtime.util;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import nu.zalbebex.rememberyourtime.view.LoggedDaysListFragment;
import nu.zalbebex.rememberyourtime.view.LoggedWeeksListFragment;

/**
 * Supplies a two-page pager: page 0 is the logged-days list and page 1 the logged-weeks list. Each
 * fragment is made fresh by newInstance when the pager asks for it, and each tab title is that
 * fragment's TAB_NAME.
 */
public class LogListPagerAdapter extends FragmentStatePagerAdapter {

    public LogListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return LoggedDaysListFragment.newInstance();
            // Every position other than 0 falls through to the weeks list, so getItem never
            // returns null.
            default:
            case 1:
                return LoggedWeeksListFragment.newInstance();

        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return LoggedDaysListFragment.TAB_NAME;
            case 1:
                return LoggedWeeksListFragment.TAB_NAME;
        }
        // Positions other than 0 and 1 get the base class title, which is null.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        // Must match the cases above; raising it without adding a case would show extra weeks
        // pages.
        return 2;
    }
}
