/*
 * Robolectric tests of the start screen: launch, check-in, check-out with lunch, check-out that
 * fails, and late check-in confirmed or cancelled, using a real PersistenceAdapter and the app's
 * preferences. logData builds an entry from epoch milliseconds and lunch minutes, and the other
 * test classes reuse it. start() launches with the package's launcher intent. dialogView idles the
 * main looper so a just-shown dialog fragment can be found by its tag. stored() flattens the
 * per-day map into one list. Assertions read the package-private injected helper directly.
 */
package nu.zalbebex.rememberyourtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.StaticGraphs;
import nu.zalbebex.rememberyourtime.util.TimeHelper;
import nu.zalbebex.rememberyourtime.view.ForgotToCheckinDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One hour in milliseconds. Being a long, it keeps products such as 40 * 24 * HOUR in long
     * arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    @Before
    public void setUp() throws Exception {
        StaticGraphs.useApplication(RuntimeEnvironment.getApplication());
    }

    static LogData logData(long start, long end, long lunch) {
        LogData logData = new LogData();
        logData.setStartTime(new Date(start));
        logData.setEndTime(new Date(end));
        logData.setLunchTime(lunch);
        return logData;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("nu.zalbebex.rememberyourtime");
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private View dialogView(MainActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        return fragment.getView();
    }

    private List<LogData> stored() {
        List<LogData> all = new java.util.ArrayList<>();
        for (Map.Entry<String, List<LogData>> day : new PersistenceAdapter().getAllLoggedTimes().getAllLoggedData().entrySet()) {
            all.addAll(day.getValue());
        }
        return all;
    }

    @Test
    public void startsFromTheLauncher() {
        // Today at 08:00, seconds left as they are. An entry spanning 8 h 30 min with 30 minutes
        // of lunch counts 8:00, and the one 40 days back falls outside both today and this week,
        // so both totals read 8:00.
        Calendar morning = Calendar.getInstance();
        morning.set(Calendar.HOUR_OF_DAY, 8);
        morning.set(Calendar.MINUTE, 0);
        long today = morning.getTimeInMillis();
        new PersistenceAdapter().persistLogTime(logData(today, today + 8 * HOUR + 30 * 60000L, 30));
        new PersistenceAdapter().persistLogTime(logData(today - 40 * 24 * HOUR, today - 39 * 24 * HOUR, 0));

        MainActivity activity = start();

        assertEquals("8:00", text(activity, R.id.today_textview));
        assertEquals("8:00", text(activity, R.id.week_textview));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_in_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.check_out_button).getVisibility());
        // A launch has no saved state, so the first activity started is ServiceStarterActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceStarterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void checkInThenCheckOutWithLunchSavesOneEntry() {
        MainActivity activity = start();
        activity.findViewById(R.id.check_in_button).performClick();
        assertTrue(activity.sharedPrefsHelper.isLogging());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_out_button).getVisibility());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Check-in posts exactly one notification.
        assertEquals(1, shadowOf(notifications).size());

        // Two hours pass at work.
        long start = System.currentTimeMillis() - 2 * HOUR;
        // Moves the start two hours back instead of waiting.
        activity.sharedPrefsHelper.startLogging(new Date(start));
        activity.findViewById(R.id.check_out_button).performClick();
        View dialog = dialogView(activity, "EndLoggingDialogFragment");
        ((NumberPicker) dialog.findViewById(R.id.numberPicker)).setValue(6);
        dialog.findViewById(R.id.done_button).performClick();

        List<LogData> entries = stored();
        assertEquals(1, entries.size());
        assertEquals(30, entries.get(0).getLunchTime());
        assertEquals(90 * 60, TimeHelper.calculateTimeLoggedInSeconds(entries.get(0)), 60);
        assertFalse(activity.sharedPrefsHelper.isLogging());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_in_button).getVisibility());
        // Check-out also removes the notification.
        assertEquals(0, shadowOf(notifications).size());
        // If two hours back crosses midnight, the entry counts toward the previous day and today
        // reads 0:00.
        boolean startedToday = new java.text.SimpleDateFormat("yyyyMMdd").format(new Date(start))
                .equals(new java.text.SimpleDateFormat("yyyyMMdd").format(new Date()));
        assertEquals(startedToday ? "1:30" : "0:00", text(activity, R.id.today_textview));
    }

    @Test
    public void checkOutBeforeTheLunchIsOverSavesNothing() {
        MainActivity activity = start();
        activity.findViewById(R.id.check_in_button).performClick();
        // Checking out at once with 30 minutes of lunch gives negative time. Nothing is stored,
        // logging goes on and an error dialog explains why.
        activity.findViewById(R.id.check_out_button).performClick();
        View dialog = dialogView(activity, "EndLoggingDialogFragment");
        ((NumberPicker) dialog.findViewById(R.id.numberPicker)).setValue(6);
        dialog.findViewById(R.id.done_button).performClick();

        assertTrue(stored().isEmpty());
        assertTrue(activity.sharedPrefsHelper.isLogging());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.error_negative_time), shadowOf(error).getMessage().toString());
    }

    @Test
    public void forgotToCheckInStartsLoggingAtThePickedTime() {
        MainActivity activity = start();
        activity.findViewById(R.id.forgot_to_checkin_button).performClick();
        View dialog = dialogView(activity, ForgotToCheckinDialogFragment.TAG);
        Calendar picked = Calendar.getInstance();
        // Two hours before now, floored at 0 so the hour stays on today. With minute 0 the status
        // reads, for hour 7, Checked in since 07:00.
        int hour = Math.max(0, picked.get(Calendar.HOUR_OF_DAY) - 2);
        TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.late_checkin_timePicker);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(0);
        dialog.findViewById(R.id.late_checkin_ok_button).performClick();

        assertTrue(activity.sharedPrefsHelper.isLogging());
        Calendar started = Calendar.getInstance();
        started.setTimeInMillis(activity.sharedPrefsHelper.getCurrentStartTime());
        // The late check-in keeps today's date and takes only the time from the picker.
        assertEquals(picked.get(Calendar.DAY_OF_YEAR), started.get(Calendar.DAY_OF_YEAR));
        assertEquals(hour, started.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, started.get(Calendar.MINUTE));
        assertEquals(String.format("Checked in since %02d:00", hour), text(activity, R.id.status_textview));
    }

    @Test
    public void forgotToCheckInCancelledChangesNothing() {
        MainActivity activity = start();
        activity.findViewById(R.id.forgot_to_checkin_button).performClick();
        // Cancelling must leave logging off and the check-in button showing.
        dialogView(activity, ForgotToCheckinDialogFragment.TAG).findViewById(R.id.late_checkin_cancel_button).performClick();
        assertFalse(activity.sharedPrefsHelper.isLogging());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_in_button).getVisibility());
    }
}
