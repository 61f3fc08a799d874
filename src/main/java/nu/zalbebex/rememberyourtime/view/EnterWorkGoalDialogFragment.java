/*
 * Lets the user set the daily work goal as hours and minutes picked from two fixed lists. onCreate
 * reads the stored goal in seconds and takes the listener from the arguments; onViewCreated splits
 * the goal into hours and minutes to preselect both pickers. The OK button turns the picked
 * entries back into seconds and stores them with SharedPrefsHelper. It then hands them to the
 * listener or, without one, dismisses.
 */
package nu.zalbebex.rememberyourtime.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.io.Serializable;
import java.util.Arrays;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.di.DiDialogFragment;

import org.joda.time.Period;

public class EnterWorkGoalDialogFragment extends DiDialogFragment {

	/**
	 * Goal in seconds as read in onCreate; onViewCreated multiplies it by 1000 to build the
	 * Period.
	 */
	private long workDayGoalSeconds;

	public static final String[] HOURS = {"0", "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "10"};
	/**
	 * Entries are not evenly spaced, so a picker index is not a minute count: index 2 shows 15.
	 */
	private static final String[] MINUTES = {"0", "10", "15", "20", "30", "40", "45", "50"};

	public static final String TAG = "nu.zalbebex.rememberyourtime.view.EnterWorkGoalDialogFragment";
	private OnOkListener onOkListener;
	private NumberPicker hoursNumberPicker;
	private NumberPicker minutesNumberPicker;
	private static final String LISTENER = "listener";
	/**
	 * Self reference handed to the listener from inside the click handler.
	 */
	private EnterWorkGoalDialogFragment dialogFragment;

	@Inject
	SharedPrefsHelper sharedPrefsHelper;

	public static EnterWorkGoalDialogFragment newInstance(OnOkListener onOkListener) {
		EnterWorkGoalDialogFragment enterWorkGoalDialogFragment = new EnterWorkGoalDialogFragment();
		Bundle args = new Bundle();
		// The listener travels in the arguments Bundle, so its type must be Serializable.
		args.putSerializable(LISTENER, onOkListener);
		enterWorkGoalDialogFragment.setArguments(args);
		return enterWorkGoalDialogFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		workDayGoalSeconds = sharedPrefsHelper.getWorkDayGoal();
		onOkListener = (OnOkListener) getArguments().getSerializable(LISTENER);
		// The listener holds its activity, which cannot be serialized with the saved state, so it
		// stays in this field only. A dialog restored from saved state has none.
		getArguments().remove(LISTENER);
		dialogFragment = this;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.work_goal_dialog, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		hoursNumberPicker = (NumberPicker) view
				.findViewById(R.id.hours_numberpicker);
		minutesNumberPicker = (NumberPicker) view.findViewById(R.id.minutes_numberpicker);
		// For example, 27000 seconds gives a Period of 7 hours 30 minutes, so the pickers land on
		// indices 7 and 4.
		Period period = new Period(workDayGoalSeconds * 1000L);
		prepareHoursNumberPicker(hoursNumberPicker, period.getHours());
		prepareMinutesNumberPicker(minutesNumberPicker, period.getMinutes());

		view.findViewById(R.id.work_goal_ok_button).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Picker values are indices into the lists; indices 7 and 4 give 7 h 30
						// min, and toStandardSeconds yields 27000.
						String hoursString = Arrays.asList(HOURS)
								.get(hoursNumberPicker.getValue());
						String minutesString = Arrays.asList(MINUTES).get(minutesNumberPicker.getValue());
						Period goal = new Period(Integer.valueOf(hoursString),
								Integer.valueOf(minutesString), 0, 0);
						int seconds = goal.toStandardSeconds().getSeconds();
						sharedPrefsHelper.setWorkDayGoal(seconds);
						// The goal is saved before the listener is called; without one the
						// dialog just closes.
						if (onOkListener != null) {
							// The listener gets the fragment and the seconds; closing the dialog
							// is then up to it.
							onOkListener.ok(dialogFragment, seconds);
						} else {
							dismiss();
						}
					}
				});
	}

	private void prepareMinutesNumberPicker(NumberPicker minutesNumberPicker, int minutes){
		minutesNumberPicker.setDisplayedValues(MINUTES);
		minutesNumberPicker.setMinValue(0);
		minutesNumberPicker.setMaxValue(MINUTES.length - 1);
		// indexOf maps a minute count to its position, for example 45 to 6, and gives -1 for a
		// count not in the list, such as 25.
		minutesNumberPicker.setValue(Arrays.asList(MINUTES).indexOf(Integer.toString(minutes)));
		minutesNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}

	private void prepareHoursNumberPicker(NumberPicker hoursNumberPicker, int hours) {
		hoursNumberPicker.setDisplayedValues(HOURS);
		hoursNumberPicker.setMinValue(0);
		hoursNumberPicker.setMaxValue(HOURS.length - 1);
		hoursNumberPicker
				.setValue(Arrays.asList(HOURS).indexOf(Integer.toString(hours)));
		hoursNumberPicker
				.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}

	/**
	 * Extends Serializable so newInstance can put it into the arguments Bundle.
	 */
	public interface OnOkListener extends Serializable {

		void ok(EnterWorkGoalDialogFragment dialogFragment, long workGoal);
	}
}
