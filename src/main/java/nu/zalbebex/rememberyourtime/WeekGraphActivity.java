/*
 * Shows logged work time as pages of weeks in a ViewPager. onCreate sets up the toolbar with an up
 * button and attaches a WeekGraphViewPagerAdapter. It then calls loadData, which reads every
 * stored LogData through the persistence adapter, lets the mapper group it into LoggedWeek objects
 * and hands those to the adapter. The week list is kept in a field so that reCreateViewPager can
 * refill the pages; the work-goal dialog in the options menu triggers that when its OK is pressed.
 */
package nu.zalbebex.rememberyourtime;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.model.LoggedWeek;
import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.persistence.model.PersistenceUnit;
import nu.zalbebex.rememberyourtime.util.LoggedWeekMapper;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.WeekGraphViewPagerAdapter;
import nu.zalbebex.rememberyourtime.view.EnterWorkGoalDialogFragment;

public class WeekGraphActivity extends BaseActivity {

    private static final String TAG = WeekGraphActivity.class.getCanonicalName();

    /**
     * The three injected fields are package-private so the generated injector in this package can
     * assign them directly; it sets them before injecting the base-class members.
     */
    @Inject
    PersistenceAdapter persistenceAdapter;

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    @Inject
    LoggedWeekMapper loggedWeekMapper;

    private ViewPager viewPager;

    private WeekGraphViewPagerAdapter viewPagerAdapter;

    private long lineSeconds = 60 * 60 * 8;

    private List<LoggedWeek> loggedWeeks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_graph);

        // Set the toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Enable the Back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        viewPagerAdapter = new WeekGraphViewPagerAdapter(getFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);

        // Load the data
        loadData(viewPagerAdapter);
    }

    /**
     * Uses persistenceAdapter and loggedWeekMapper, so it must run after injection.
     * PersistenceUnit groups the records by start day, so timeMap maps yyyy-MM-dd keys to each
     * day's LogData list in first-seen order, and the mapper turns that into weeks.
     */
    private void loadData(WeekGraphViewPagerAdapter viewPagerAdapter) {

        PersistenceUnit persistenceUnit = persistenceAdapter.getAllLoggedTimes();
        HashMap<String, List<LogData>> timeMap = persistenceUnit.getAllLoggedData();
        // The mapped weeks are cached here so reCreateViewPager can reuse them without another
        // query.
        loggedWeeks = loggedWeekMapper.mapPersistenceUnit(timeMap);

        viewPagerAdapter.addWeeks(loggedWeeks);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.weekly_graph, menu);
        return true;
    }

    /**
     * Clears the adapter first, then refills it from the cached list. Stored data is not re-read,
     * so records saved since onCreate do not appear. Both fields are only set in onCreate, so this
     * must not be called before it.
     */
    public void reCreateViewPager() {
        viewPagerAdapter.clear();
        viewPagerAdapter.addWeeks(loggedWeeks);
    }

    public void setToolbarTitle(String title) {
        // getSupportActionBar returns null when no action bar is set, so the title is skipped
        // rather than throwing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_red_line:
                // Show the work goal dialog
                EnterWorkGoalDialogFragment.newInstance(new EnterWorkGoalDialogFragment.OnOkListener() {
                    @Override
                    public void ok(EnterWorkGoalDialogFragment dialogFragment, long goalSeconds) {
                        Log.d(TAG, "ok: " + goalSeconds);
                        reCreateViewPager();
                        dialogFragment.dismiss();
                    }
                }).show(getFragmentManager(), EnterWorkGoalDialogFragment.TAG);
                // Returning true marks the item as handled; any other item goes to the superclass.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
