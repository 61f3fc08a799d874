/*
 * Ends a running time log: it reads the stored start time, lets the user choose a lunch length and
 * an end time, and on Done saves a LogData record. onCreateView loads lunchTimes, currentStartTime
 * and startTime, which okButtonClicked later reads. A valid entry is persisted, logging is
 * stopped, the host MainActivity refreshes and the dialog closes; an invalid one only shows an
 * error dialog and leaves this dialog open.
 */
package nu.zalbebex.rememberyourtime.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.MainActivity;
import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.DialogHelper;
import nu.zalbebex.rememberyourtime.util.NumberPickerHelper;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.TimeHelper;
import nu.zalbebex.rememberyourtime.util.Validator;
import nu.zalbebex.rememberyourtime.util.di.DiDialogFragment;

public class EndLoggingDialogFragment extends DiDialogFragment {

    private static final String CALLBACK = "forgotToCheckingDialogCallback";
    private NumberPicker numberPicker;
    private String[] lunchTimes;
    private TimePicker timePicker;
    private View doneButton;
    private Button showTimePickerButton;
    private long currentStartTime;
    private Date startTime;
    private View checkOutTimeTextView;
    private Handler handler;

    @Inject
    TimeHelper timeHelper;
    @Inject
    Validator validator;
    @Inject
    DialogHelper dialogHelper;
    @Inject
    SharedPrefsHelper sharedPrefsHelper;
    @Inject
    PersistenceAdapter persistenceAdapter;
    @Inject
    NumberPickerHelper numberPickerHelper;

    public static EndLoggingDialogFragment newInstance() {
        return new EndLoggingDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.end_logging_fragment, container,
                false);

        // okButtonClicked uses the lunch picker value as an index into this array and parses the
        // entry with Long.parseLong, so entries must be numeric strings and the picker range must
        // fit the array.
        lunchTimes = timeHelper.generateListOfLunchTimes();
        currentStartTime = sharedPrefsHelper.getCurrentStartTime();
        // The start time is kept both as milliseconds, for validation, and as a Date, for the
        // saved record.
        startTime = new Date(currentStartTime);

        Calendar cal = Calendar.getInstance();
        numberPicker = (NumberPicker) rootView.findViewById(R.id.numberPicker);
        numberPickerHelper.prepareNumberPicker(numberPicker);

        timePicker = (TimePicker) rootView.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(Boolean.TRUE);
        // Preset to the current hour and minute, so confirming without touching the picker ends
        // the log now.
        timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));

        checkOutTimeTextView = rootView.findViewById(R.id.check_out_time);
        showTimePickerButton = (Button) rootView.findViewById(R.id.show_timepicker_button);
        setupDoneButton(rootView);
        showTimePickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        getDialog().setTitle(R.string.end_logging);
        return rootView;
    }

    private void setupDoneButton(View rootView) {
        doneButton = rootView.findViewById(R.id.done_button);
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                okButtonClicked();
            }
        });
    }

    private void okButtonClicked() {
        int currentIndex = numberPicker.getValue();
        // Saved before validation, so the chosen lunch index is remembered even when the entry is
        // rejected.
        sharedPrefsHelper.setLastUsedLunchTimeIndex(currentIndex);

        // Starts from the current date and time and overwrites only the hour and minute, so the
        // current seconds and milliseconds stay. For example, with the picker at 17:30 the end
        // becomes today at 17:30 plus the current seconds.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        cal.set(Calendar.MINUTE, timePicker.getCurrentMinute());

        long lunchTime = Long.parseLong(lunchTimes[currentIndex]);

        if (validator.validLogTime(currentStartTime, cal.getTime().getTime(), lunchTime)) {
            LogData logData = new LogData();
            logData.setStartTime(startTime);
            logData.setEndTime(cal.getTime());
            logData.setLunchTime(lunchTime);
            // Persisting comes before stopLogging and the refresh, so the refresh runs after the
            // entry is stored; the cast requires the host activity to be MainActivity.
            persistenceAdapter.persistLogTime(logData);
            sharedPrefsHelper.stopLogging();
            ((MainActivity) getActivity()).fetchDataAndRefreshView();
            dismiss();
        } else {
            Log.e("RememberYourTime", "Cannot persist negative time. Logging " +
                    "nothing");
            dialogHelper.showErrorDialog(getActivity());
        }
    }

    /**
     * One way: reveals the end time label and picker and hides the button; nothing here hides them
     * again.
     */
    private void showTimePicker() {
        checkOutTimeTextView.setVisibility(View.VISIBLE);
        timePicker.setVisibility(View.VISIBLE);
        showTimePickerButton.setVisibility(View.GONE);
    }
}
