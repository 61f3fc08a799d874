/*
 * Exercises the logged-time list screen, the entry editor and the week graph against the Sugar ORM
 * database under Robolectric. setUp stores two entries: today 08:00 to 16:00 with 30 minutes
 * lunch, 7:30 net, and a four-hour one fourteen days earlier, so both the days page and the weeks
 * page start with two rows, newest first. Helpers switch ViewPager pages and find the page's
 * fragment, read text cells and answer popup menus. Edit and remove go through the popup a child
 * click raises, and each test checks the result both in storage via SugarRecord and in the
 * refreshed adapters.
 */
package nu.zalbebex.rememberyourtime;

import static nu.zalbebex.rememberyourtime.MainActivityTest.logData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.persistence.model.PersistenceUnit;
import nu.zalbebex.rememberyourtime.util.StaticGraphs;
import nu.zalbebex.rememberyourtime.view.EnterWorkGoalDialogFragment;
import nu.zalbebex.rememberyourtime.view.LoggedDaysListFragment;
import nu.zalbebex.rememberyourtime.view.LoggedWeeksListFragment;
import nu.zalbebex.rememberyourtime.view.NumberPickerDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class TimeLogListActivityTest {

    /**
     * Milliseconds per hour, as a long so sums with epoch times stay long.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private long today;

    @Before
    public void setUp() throws Exception {
        StaticGraphs.useApplication(RuntimeEnvironment.getApplication());
        // Eight o'clock today; seconds and milliseconds keep their current values, which the
        // minute-level formats below don't show.
        Calendar morning = Calendar.getInstance();
        morning.set(Calendar.HOUR_OF_DAY, 8);
        morning.set(Calendar.MINUTE, 0);
        today = morning.getTimeInMillis();
        PersistenceAdapter persistenceAdapter = new PersistenceAdapter();
        // 08:00 to 16:00 less 30 minutes lunch: 8:00 - 0:30 = 7:30 net.
        persistenceAdapter.persistLogTime(logData(today, today + 8 * HOUR, 30));
        // Fourteen days back, four hours, no lunch, so it lands in another day and another week.
        persistenceAdapter.persistLogTime(logData(today - 14 * 24 * HOUR, today - 14 * 24 * HOUR + 4 * HOUR, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects a page and returns the view of its fragment, matched by class: page 0 holds
     * LoggedDaysListFragment, any other position LoggedWeeksListFragment. Throws if no such
     * fragment is attached after idling.
     */
    private static View page(TimeLogListActivity activity, int position) {
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
        viewPager.setCurrentItem(position);
        idle();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment.getClass() == (position == 0 ? LoggedDaysListFragment.class : LoggedWeeksListFragment.class)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Calls the latest popup menu's listener directly with the item of the given id, so a click
     * must have shown the menu first.
     */
    private static void choose(int itemId) {
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().findItem(itemId));
    }

    /**
     * Expands the newest day and returns a freshly built view of its first entry. The click is
     * delivered by calling the adapter as an OnChildClickListener, which the adapter must
     * implement, with the list's second on-screen child as the clicked view.
     */
    private static View clickFirstEntryOfNewestDay(ExpandableListView days) {
        days.expandGroup(0);
        idle();
        View row = days.getExpandableListAdapter().getChildView(0, 0, true, null, days);
        ((ExpandableListView.OnChildClickListener) days.getExpandableListAdapter()).onChildClick(days, days.getChildAt(1), 0, 0, 0);
        return row;
    }

    @Test
    public void daysListNewestFirstAndAnEditKeepsTheId() {
        ActivityController<TimeLogListActivity> controller = Robolectric.buildActivity(TimeLogListActivity.class).setup();
        TimeLogListActivity activity = controller.get();
        ExpandableListView days = (ExpandableListView) page(activity, 0).findViewById(R.id.listView);
        ExpandableListAdapter adapter = days.getExpandableListAdapter();
        assertEquals("Days", ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getPageTitle(0));
        assertEquals(2, adapter.getGroupCount());
        View newest = adapter.getGroupView(0, false, null, days);
        // The group header shows the date formatted by PersistenceUnit.sdf and the day's net
        // total.
        assertEquals(PersistenceUnit.sdf.format(new Date(today)), cell(newest, R.id.left_textview));
        assertEquals("7:30", cell(newest, R.id.right_textview));
        View entry = clickFirstEntryOfNewestDay(days);
        // Entry cells read start, end, lunch minutes and net time.
        assertEquals("08:00", cell(entry, R.id.first_cell));
        assertEquals("16:00", cell(entry, R.id.second_cell));
        assertEquals("30", cell(entry, R.id.third_cell));
        assertEquals("7:30", cell(entry, R.id.fourth_cell));

        // Edit starts LogAfterwardsActivity for a result; its intent is reused below to build the
        // editor twice.
        choose(R.id.action_edit);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Kept from before the edits to compare id and start time afterwards.
        LogData before = (LogData) adapter.getChild(0, 0);
        // Saved with the lunch untouched, the entry keeps it.
        Robolectric.buildActivity(LogAfterwardsActivity.class, edit).setup().get().findViewById(R.id.afterwards_save_button).performClick();
        assertEquals(30, SugarRecord.findById(LogData.class, before.getId()).getLunchTime());
        LogAfterwardsActivity editor = Robolectric.buildActivity(LogAfterwardsActivity.class, edit).setup().get();
        // Opens the lunch picker; setting it to 12 and saving leads to 60 minutes of lunch being
        // stored, as the assertions below expect.
        editor.findViewById(R.id.afterwards_number_picker_button).performClick();
        idle();
        View picker = ((DialogFragment) editor.getFragmentManager().findFragmentByTag(NumberPickerDialogFragment.TAG)).getView();
        ((NumberPicker) picker.findViewById(R.id.dialog_number_picker)).setValue(12);
        picker.findViewById(R.id.dialog_number_picker_ok_button).performClick();
        editor.findViewById(R.id.afterwards_save_button).performClick();
        assertTrue(editor.isFinishing());

        List<LogData> all = SugarRecord.listAll(LogData.class);
        // Still two rows: saving updated the stored entry rather than adding one.
        assertEquals(2, all.size());
        LogData after = SugarRecord.findById(LogData.class, before.getId());
        assertEquals(60, after.getLunchTime());
        assertEquals(before.getStartTime(), after.getStartTime());

        // Pausing and resuming reloads the list, whose day total becomes 8:00 - 1:00 = 7:00.
        controller.pause().resume();
        days = (ExpandableListView) page(activity, 0).findViewById(R.id.listView);
        assertEquals("7:00", cell(days.getExpandableListAdapter().getGroupView(0, false, null, days), R.id.right_textview));
    }

    @Test
    public void removingAnEntryDeletesItAndUpdatesTheDay() {
        // A third entry, 09:00 to 10:00, gives today two entries.
        new PersistenceAdapter().persistLogTime(logData(today + 9 * HOUR, today + 10 * HOUR, 0));
        TimeLogListActivity activity = Robolectric.buildActivity(TimeLogListActivity.class).setup().get();
        ExpandableListView days = (ExpandableListView) page(activity, 0).findViewById(R.id.listView);
        // The first entry of today is the 08:00 one, since removing it leaves only the one-hour
        // entry.
        clickFirstEntryOfNewestDay(days);
        choose(R.id.action_remove);
        AlertDialog really = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.really_remove), shadowOf(really).getMessage().toString());
        really.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // Three stored before, two after the confirmed removal.
        assertEquals(2, SugarRecord.count(LogData.class));
        ExpandableListAdapter adapter = days.getExpandableListAdapter();
        assertEquals(1, adapter.getChildrenCount(0));
        // The day total now comes only from the 09:00 to 10:00 entry.
        assertEquals("1:00", cell(adapter.getGroupView(0, false, null, days), R.id.right_textview));
    }

    @Test
    public void weekListNewestFirstLeadsToTheGraph() {
        TimeLogListActivity activity = Robolectric.buildActivity(TimeLogListActivity.class).setup().get();
        View weeks = page(activity, 1);
        ListView list = (ListView) weeks.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        View newest = adapter.getView(0, null, list);
        View older = adapter.getView(1, null, list);
        // The newer week's label compares greater as a string than the older one's.
        assertTrue(cell(newest, R.id.left_textview).compareTo(cell(older, R.id.left_textview)) > 0);
        // Week totals: 7:30 this week, 4:00 two weeks back.
        assertEquals("7:30", cell(newest, R.id.right_textview));
        assertEquals("4:00", cell(older, R.id.right_textview));

        // The graph link starts WeekGraphActivity.
        weeks.findViewById(R.id.graph_view_link_button).performClick();
        assertEquals(WeekGraphActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weekGraphDrawsTheWeeksAndTheGoalSetFromItsMenu() {
        ActivityController<WeekGraphActivity> controller = Robolectric.buildActivity(WeekGraphActivity.class).setup();
        WeekGraphActivity activity = controller.get();
        idle();
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
        // One graph page for each logged week.
        assertEquals(2, viewPager.getAdapter().getCount());
        View page = viewPager.getChildAt(0);
        // The first page, for the newest week, holds one child in silos_container for its single
        // entry.
        assertEquals(1, ((android.view.ViewGroup) page.findViewById(R.id.silos_container)).getChildCount());
        // The goal line starts labelled 8:00.
        assertEquals("8:00", lineText(activity));

        // The red-line menu item opens EnterWorkGoalDialogFragment.
        shadowOf(activity).clickMenuItem(R.id.menu_red_line);
        idle();
        // The open dialog lets the saved state be parcelled, as the system does in the background.
        Bundle state = new Bundle();
        // writeToParcel throws if the saved state holds anything that can't be parcelled; after
        // restart the dialog must still be found by its tag.
        controller.pause().saveInstanceState(state).stop();
        state.writeToParcel(Parcel.obtain(), 0);
        controller.restart().resume();
        View goal = ((DialogFragment) activity.getFragmentManager().findFragmentByTag(EnterWorkGoalDialogFragment.TAG)).getView();
        ((NumberPicker) goal.findViewById(R.id.hours_numberpicker)).setValue(7);
        ((NumberPicker) goal.findViewById(R.id.minutes_numberpicker)).setValue(4);
        // With hours set to 7 and the minutes picker to 4, confirming gives a goal of 7:30, as the
        // assertions below show.
        goal.findViewById(R.id.work_goal_ok_button).performClick();
        idle();

        // The goal is kept in seconds: 7 * 3600 + 30 * 60 = 27,000.
        assertEquals(7 * 3600 + 30 * 60, activity.sharedPrefsHelper.getWorkDayGoal());
        assertEquals("7:30", lineText(activity));
    }

    /**
     * Reads the first child of red_line_container on the first page, which holds the goal label.
     */
    private static String lineText(WeekGraphActivity activity) {
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
        android.view.ViewGroup line = (android.view.ViewGroup) viewPager.getChildAt(0).findViewById(R.id.red_line_container);
        return ((TextView) line.getChildAt(0)).getText().toString();
    }
}
