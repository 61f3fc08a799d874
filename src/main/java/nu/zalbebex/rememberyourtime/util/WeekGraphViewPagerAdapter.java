/*
 * Feeds a ViewPager one WeekGraphFragment per LoggedWeek, built on demand from an internal list;
 * addWeeks appends to the list and clear empties it, and each calls notifyDataSetChanged
 * afterwards.
 */
package nu.zalbebex.rememberyourtime.util;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import nu.zalbebex.rememberyourtime.model.LoggedWeek;
import nu.zalbebex.rememberyourtime.view.WeekGraphFragment;

/**
 * Adapter for use by ViewPager on the detail graph view.
 */
public class WeekGraphViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<LoggedWeek> weeks = new ArrayList<>();

    public WeekGraphViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return WeekGraphFragment.newInstance(weeks.get(i));
    }

    @Override
    public int getCount() {
        return weeks.size();
    }

    public void addWeeks(List<LoggedWeek> newWeeks) {
        weeks.addAll(newWeeks);
        this.notifyDataSetChanged();
    }

    public void clear() {
        weeks.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every existing page on each data change,
        // so the pages stay in step with the list after clear or addWeeks.
        return POSITION_NONE;
    }
}
