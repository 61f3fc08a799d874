/*
 * Shows a dialog with a 24-hour time picker, preset to the current time, so the user can give a
 * late check-in time, and reports the choice back to whatever hosts it. onAttach resolves the
 * callback before any view exists, and setupComponents later wires the two buttons to it. OK sends
 * true with the picked time and cancel sends false with null, and each then dismisses the dialog.
 */
package nu.zalbebex.rememberyourtime.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import java.io.Serializable;
import java.util.Calendar;

import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.util.di.DiDialogFragment;

public class ForgotToCheckinDialogFragment extends DiDialogFragment {

    public static final String TAG = ForgotToCheckinDialogFragment.class.getName();

    public static DialogFragment newInstance() {
        return new ForgotToCheckinDialogFragment();
    }

    private ForgotToCheckinDialogCallback callback;

    public ForgotToCheckinDialogFragment() {

    }

    public interface ForgotToCheckinDialogCallback extends Serializable {
        void forgotToCheckingDialogCallback(boolean isConfirmed, Calendar checkinTime);
    }

    // Below API 23 only the Activity form is called; from API 23 the Context form calls it.
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is tried first on API 23 and above, and the activity is tried otherwise or when
        // the host does not implement the interface. If neither implements it, attaching fails
        // with an AssertionError, so every screen that shows this dialog must implement
        // ForgotToCheckinDialogCallback.
        if (Build.VERSION.SDK_INT >= 23 && getHost() instanceof ForgotToCheckinDialogCallback) {
            callback = (ForgotToCheckinDialogCallback) getHost();
        } else if(getActivity() instanceof ForgotToCheckinDialogCallback) {
            callback = (ForgotToCheckinDialogCallback) getActivity();
        }else{
            throw new AssertionError("getActivity() does not implement ForgotToCheckinDialogCallback!");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.timed_checkin_fragment, container, false);
        setupComponents(view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog only carries the app's dialog theme; DialogFragment places the view returned
        // by onCreateView into it as its content.
        return new Dialog(getActivity(), R.style.RytDialogTheme);
    }

    @SuppressWarnings("deprecation")
    private void setupComponents(View view) {
        // This one Calendar holds today's date and the current time, and the OK handler overwrites
        // only hour and minute. The reported time therefore keeps today's date and the current
        // seconds: at 09:41:30, picking 08:15 gives today 08:15:30.
        final Calendar cal = Calendar.getInstance();
        final TimePicker lateCheckinTimePicker = (TimePicker) view.findViewById(R.id.late_checkin_timePicker);
        lateCheckinTimePicker.setIs24HourView(true);
        lateCheckinTimePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
        lateCheckinTimePicker.setCurrentMinute(cal.get(Calendar.MINUTE));

        view.findViewById(R.id.late_checkin_ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Integer hour = lateCheckinTimePicker.getCurrentHour();
               Integer minute = lateCheckinTimePicker.getCurrentMinute();
               cal.set(Calendar.HOUR_OF_DAY, hour);
               cal.set(Calendar.MINUTE, minute);
                // The check only matters if onAttach has not set the field, because onAttach
                // either assigns it or throws.
                if(callback != null) {
                    callback.forgotToCheckingDialogCallback(true, cal);
                }
                dismiss();
            }
        });

        view.findViewById(R.id.late_checkin_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null) {
                    // Cancel reports no time, so receivers must test isConfirmed before using
                    // checkinTime.
                    callback.forgotToCheckingDialogCallback(false, null);
                }
                dismiss();
            }
        });
    }
}
