/*
 * Screen for entering a work log entry afterwards or editing an existing one. onCreate either
 * loads a LogData passed in the intent and shows its dates, times and lunch, or starts a new entry
 * at the current time. The date and time buttons open pickers that change the start and end
 * MutableDateTime in place and refresh the button text. The lunch button stores an index into
 * lunchTimes. save checks the times with Validator, fills or creates the LogData, persists it and
 * finishes with RESULT_OK.
 */
package nu.zalbebex.rememberyourtime;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.Callbacker;
import nu.zalbebex.rememberyourtime.util.DialogHelper;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.TimeHelper;
import nu.zalbebex.rememberyourtime.util.Validator;
import nu.zalbebex.rememberyourtime.view.NumberPickerDialogFragment;

import org.joda.time.DateTime;
import org.joda.time.MutableDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LogAfterwardsActivity extends BaseActivity {

    /**
     * Extra keys for editing; the id travels as a separate long extra.
     */
    public static final String INTENT_EXTRA = "LogDataToEdit";
    public static final String INTENT_EXTRA_ID = "LogDataToEditId";

    @Inject
    DialogHelper dialogHelper;

    @Inject
    Validator validator;

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    @Inject
    PersistenceAdapter persistenceAdapter;

    @Inject
    TimeHelper timeHelper;

    private Button numberPickerButton, afterwardsStartDateButton, afterwardsEndDateButton,
            afterwardsStartTimeButton, afterwardsEndTimeButton;
    private DateTimeFormatter dateformat, timeFormat;
    /**
     * Mutated in place by the pickers, so save reads whatever was picked last.
     */
    private MutableDateTime start, end;
    private LogData logData;
    /**
     * Index into lunchTimes. It stays 0 for a new entry until the picker is used, so saving
     * without picking uses lunchTimes[0].
     */
    private int lunchTimeIndex = 0;
    private String[] lunchTimes;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_afterwards_view);

        final Serializable serializableExtra = getIntent().getSerializableExtra(INTENT_EXTRA);
        lunchTimes = timeHelper.generateListOfLunchTimes();

        /*
        Initialize fields
         */
        numberPickerButton = (Button) findViewById(R.id.afterwards_number_picker_button);
        afterwardsStartDateButton = (Button) findViewById(R.id.afterwards_start_date);
        afterwardsEndDateButton = (Button) findViewById(R.id.afterwards_stop_date);
        afterwardsStartTimeButton = (Button) findViewById(R.id.afterwards_start_time);
        afterwardsEndTimeButton = (Button) findViewById(R.id.afterwards_stop_time);
        dateformat = constructDateTimeFormatter(true);
        timeFormat = constructDateTimeFormatter(false);

        if (serializableExtra != null && serializableExtra instanceof LogData) {
            logData = (LogData) serializableExtra;
            // -1 when the id extra is missing.
            logData.setId(getIntent().getLongExtra(INTENT_EXTRA_ID, -1));
            start = new MutableDateTime(logData.getStartTime());
            end = new MutableDateTime(logData.getEndTime());

            afterwardsStartDateButton.setText(new DateTime(start).toString(dateformat));
            afterwardsStartTimeButton.setText(new DateTime(start).toString(timeFormat));

            afterwardsEndDateButton.setText(new DateTime(end).toString(dateformat));
            afterwardsEndTimeButton.setText(new DateTime(end).toString(timeFormat));

            numberPickerButton.setText(
                    getString(R.string.lunch_plus_time, logData.getLunchTime()));
            // An unlisted lunch, such as an imported 7, gives -1 and is kept as it is in save.
            lunchTimeIndex = Arrays.asList(lunchTimes).indexOf(Long.toString(logData.getLunchTime()));
        } else {
            //new logdata
            start = MutableDateTime.now();
            end = MutableDateTime.now();
            numberPickerButton.setText(R.string.set);
        }
    }

    /**
     * true gives the locale's short date; false gives a 24-hour time such as 14:05.
     */
    private DateTimeFormatter constructDateTimeFormatter(boolean date) {
        return date ?
                DateTimeFormat.shortDate().withLocale(Locale.getDefault()) :
                DateTimeFormat.forPattern("HH:mm");
    }

    public void setStartDate(View view) {
        pickADate(start, afterwardsStartDateButton);
    }

    public void setEndDate(View view) {
        pickADate(end, afterwardsEndDateButton);
    }

    /**
     * DatePickerDialog counts months from 0 and Joda from 1. For example, picking March reports
     * month 2, which is stored as 3, and the dialog opens at the stored month minus 1. The time of
     * day is left unchanged.
     */
    private void pickADate(final MutableDateTime dateTime, final Button button) {
        new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(
                            DatePicker datePicker, int year, int month, int day) {
                        dateTime.setYear(year);
                        dateTime.setMonthOfYear(month + 1);
                        dateTime.setDayOfMonth(day);

                        button.setText(dateTime.toString(dateformat));
                    }
                }, dateTime.year().get(),
                dateTime.monthOfYear().get() - 1,
                dateTime.dayOfMonth().get()).show();
    }

    public void setStartTime(View view) {
        pickATime(start, afterwardsStartTimeButton);
    }

    public void setEndTime(View view) {
        pickATime(end, afterwardsEndTimeButton);
    }

    /**
     * Seconds are reset to 0 so a picked time falls on the whole minute; true opens the dialog in
     * 24-hour mode.
     */
    private void pickATime(final MutableDateTime target, final Button button) {
        new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(
                            TimePicker timePicker, int hour, int minutes) {
                        target.setHourOfDay(hour);
                        target.setMinuteOfHour(minutes);
                        target.setSecondOfMinute(0);

                        button.setText(target.toString(timeFormat));
                    }
                }, target.getHourOfDay(), target.getMinuteOfHour(), true).show();
    }

    public void save(View view) {
        // Math.max turns an unlisted lunch (-1) into index 0 for the saved preference.
        sharedPrefsHelper.setLastUsedLunchTimeIndex(Math.max(0, lunchTimeIndex));
        // Each lunchTimes entry is a minute count as text. The index is the edited entry's lunch,
        // or 0 for a new entry, unless the picker was used.
        long lunchMinutes = lunchTimeIndex < 0 ? logData.getLunchTime()
                : Long.parseLong(lunchTimes[lunchTimeIndex]);

        // Start and end go in as epoch milliseconds and lunch in minutes, e.g. 08:00, 17:00 and
        // 30. On rejection a toast shows and the screen stays open with its values.
        if (validator.validLogTime(start.toDate().getTime(), end.toDate().getTime(), lunchMinutes)) {
            // A new entry's LogData is created only after validation passes.
            if (logData == null) {
                logData = new LogData();
            }

            logData.setStartTime(start.toDate());
            logData.setEndTime(end.toDate());
            logData.setLunchTime(lunchMinutes);

            persistenceAdapter.persistLogTime(logData);
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, R.string.error_negative_time, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The dialog returns an index into lunchTimes, and a null value is ignored. The index is
     * stored as the last used one right away, even if save is never pressed. The button then shows
     * the entry's minutes, e.g. "30".
     */
    public void setLunchTime(View view) {
        final NumberPickerDialogFragment numberPickerDialog = new NumberPickerDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable(NumberPickerDialogFragment.CALLBACKER,
                new Callbacker<Integer>() {
                    @Override
                    public void handleCallback(final Integer value) {
                        if (value != null) {
                            lunchTimeIndex = value;
                            String mins = lunchTimes[lunchTimeIndex];
                            sharedPrefsHelper.setLastUsedLunchTimeIndex(lunchTimeIndex);
                            numberPickerButton
                                    .setText(
                                            getString(
                                                    R.string.lunch_plus_time,
                                                    Integer.parseInt(mins)));
                        }
                    }
                });
        numberPickerDialog.setArguments(bundle);
        numberPickerDialog.show(getFragmentManager(), NumberPickerDialogFragment.TAG);

    }

    /**
     * Leaves without saving, yet reports RESULT_OK just as save does.
     */
    public void goBack(View backButton) {
        setResult(RESULT_OK);
        finish();
    }
}
