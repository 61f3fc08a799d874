/*
 * Robolectric tests of the log-afterwards screen, driven through its real date, time and lunch
 * pickers. A valid stretch is saved and closes the screen. A reversed stretch, or one whose span
 * the lunch uses up, is refused with a toast. An edited entry keeps a lunch the picker cannot
 * show, and an open lunch picker survives its state being parcelled. pick() sets one date-and-time
 * pair, and lunch() opens the number picker and chooses an index, not a minute count.
 */
package nu.zalbebex.rememberyourtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.NumberPicker;

import com.orm.SugarRecord;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.StaticGraphs;
import nu.zalbebex.rememberyourtime.view.NumberPickerDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class LogAfterwardsActivityTest {

    private LogAfterwardsActivity activity;

    @Before
    public void setUp() throws Exception {
        StaticGraphs.useApplication(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(LogAfterwardsActivity.class).setup().get();
    }

    /**
     * Clicking the positive button posts work to the main looper, so the looper is idled before
     * the next step reads the result.
     */
    private void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Year and month are fixed, so only the day of month changes between calls. The date dialog is
     * confirmed before the time button is pressed.
     */
    private void pick(int dateButton, int timeButton, int day, int hour, int minute) {
        activity.findViewById(dateButton).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, Calendar.MARCH, day);
        confirm(date);
        activity.findViewById(timeButton).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        confirm(time);
    }

    /**
     * Takes a picker index, not minutes: index 9 shows as 45 minutes.
     */
    private void lunch(int index) {
        activity.findViewById(R.id.afterwards_number_picker_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickLunch(index);
    }

    private void pickLunch(int index) {
        // By the time this lookup runs, the caller has idled the looper, so the show transaction
        // is done and the fragment can be found by its tag.
        View picker = ((DialogFragment) activity.getFragmentManager().findFragmentByTag(NumberPickerDialogFragment.TAG)).getView();
        ((NumberPicker) picker.findViewById(R.id.dialog_number_picker)).setValue(index);
        picker.findViewById(R.id.dialog_number_picker_ok_button).performClick();
    }

    @Test
    public void savesTheEnteredStretch() {
        // 8:15 to 17:00 on the same day is 8 h 45 min.
        pick(R.id.afterwards_start_date, R.id.afterwards_start_time, 31, 8, 15);
        pick(R.id.afterwards_stop_date, R.id.afterwards_stop_time, 31, 17, 0);
        lunch(9);
        assertEquals("Lunch: 45 min", ((android.widget.Button) activity.findViewById(R.id.afterwards_number_picker_button)).getText().toString());
        activity.findViewById(R.id.afterwards_save_button).performClick();

        List<LogData> stored = SugarRecord.listAll(LogData.class);
        assertEquals(1, stored.size());
        Calendar start = Calendar.getInstance();
        start.setTime(stored.get(0).getStartTime());
        assertEquals(2026, start.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, start.get(Calendar.MONTH));
        assertEquals(31, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(8, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, start.get(Calendar.MINUTE));
        // The stored end minus start, in seconds, is 8*3600 + 45*60 = 31500, allowing one second.
        // So the 45-minute lunch is kept apart and not taken off the stored times.
        assertEquals(8 * 3600 + 45 * 60, (stored.get(0).getEndTime().getTime() - stored.get(0).getStartTime().getTime()) / 1000, 1);
        assertEquals(45, stored.get(0).getLunchTime());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOpenLunchPickerLetsTheStateBeParcelledAndStillSetsTheLunch() {
        ActivityController<LogAfterwardsActivity> controller = Robolectric.buildActivity(LogAfterwardsActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.afterwards_number_picker_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Going to the background, the system parcels the saved state.
        Bundle state = new Bundle();
        controller.pause().saveInstanceState(state).stop();
        // Writing the bundle to a parcel throws if any saved value cannot be parcelled, which is
        // what this test guards against.
        state.writeToParcel(Parcel.obtain(), 0);
        // After the restart the same picker fragment is still there, and choosing index 9 must
        // still update the button.
        controller.restart().resume();
        pickLunch(9);
        assertEquals("Lunch: 45 min", ((android.widget.Button) activity.findViewById(R.id.afterwards_number_picker_button)).getText().toString());
    }

    @Test
    public void anEditSavedWithoutThePickerKeepsAnUnlistedLunch() {
        // Seven minutes of lunch, a value the picker does not offer, must survive a save made
        // without opening the picker.
        LogData imported = MainActivityTest.logData(1_700_000_000_000L, 1_700_028_800_000L, 7);
        imported.save();
        // The entry and its Sugar id travel as separate extras, because the id is not part of the
        // serialized entry.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), LogAfterwardsActivity.class)
                .putExtra(LogAfterwardsActivity.INTENT_EXTRA, imported)
                .putExtra(LogAfterwardsActivity.INTENT_EXTRA_ID, imported.getId());
        Robolectric.buildActivity(LogAfterwardsActivity.class, edit).setup().get().findViewById(R.id.afterwards_save_button).performClick();
        assertEquals(7, SugarRecord.findById(LogData.class, imported.getId()).getLunchTime());
    }

    @Test
    public void negativeTimeShowsTheErrorAndStoresNothing() {
        String error = activity.getString(R.string.error_negative_time);
        pick(R.id.afterwards_start_date, R.id.afterwards_start_time, 2, 12, 0);
        // Stop falls a day before start, a negative span, so saving shows the error toast.
        pick(R.id.afterwards_stop_date, R.id.afterwards_stop_time, 1, 13, 0);
        activity.findViewById(R.id.afterwards_save_button).performClick();
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        // A 30-minute span with lunch index 6 is refused too. The toast is reset before saving so
        // this check cannot pass on the earlier toast.
        pick(R.id.afterwards_stop_date, R.id.afterwards_stop_time, 2, 12, 30);
        lunch(6);
        ShadowToast.reset();
        activity.findViewById(R.id.afterwards_save_button).performClick();
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        // Neither attempt stores an entry or closes the screen.
        assertEquals(0, SugarRecord.count(LogData.class));
        assertFalse(activity.isFinishing());
    }
}
