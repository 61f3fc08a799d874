package nu.zalbebex.rememberyourtime;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import nu.zalbebex.rememberyourtime.util.LogListPagerAdapter;

/**
 * The logged time in two tabs: days, whose entries can be edited and removed, and weeks, which lead
 * on to the week graph.
 */
public class TimeLogListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_log_list_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new LogListPagerAdapter(getFragmentManager()));
    }
}
