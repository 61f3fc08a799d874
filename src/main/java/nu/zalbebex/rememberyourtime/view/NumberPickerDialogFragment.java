/*
 * Shows a dialog with a number picker whose OK button passes the chosen value to a Callbacker
 * given in the fragment arguments under CALLBACKER. onCreate takes the callbacker out of the
 * arguments, and onCreateView builds the picker and button and sets the title. onViewCreated then
 * lets the injected NumberPickerHelper configure the picker.
 */
package nu.zalbebex.rememberyourtime.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.util.Callbacker;
import nu.zalbebex.rememberyourtime.util.NumberPickerHelper;
import nu.zalbebex.rememberyourtime.util.di.DiDialogFragment;

public class NumberPickerDialogFragment extends DiDialogFragment {

    public static final String TAG = NumberPickerDialogFragment.class.getName();
    public static final String CALLBACKER = "Callbacker";

    @Inject
    NumberPickerHelper numberPickerHelper;

    private NumberPicker numberPicker;
    private Callbacker<Integer> callbacker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without an arguments bundle throws here. A bundle without the entry
        // leaves callbacker null, which the OK handler tolerates.
        callbacker = (Callbacker<Integer>) getArguments().getSerializable(CALLBACKER);
        // The callback holds its activity, which cannot be serialized with the saved state, so it
        // stays in this field only. A picker restored from saved state has none.
        getArguments().remove(CALLBACKER);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.numberpicker_dialog, container, false);
        numberPicker = (NumberPicker) view.findViewById(R.id.dialog_number_picker);
        Button button = (Button) view.findViewById(R.id.dialog_number_picker_ok_button);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                final int newValue = numberPicker.getValue();
                // The field is null after a restore from saved state, as described in onCreate;
                // the picked value is then dropped, but the dialog still closes.
                if (callbacker != null) {
                    callbacker.handleCallback(newValue);
                }
                getDialog().dismiss();
            }
        });
        // getDialog() is available here because DialogFragment creates its dialog before asking
        // for the view.
        getDialog().setTitle(R.string.set_lunch);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has assigned numberPicker, so the helper configures the
        // inflated picker.
        numberPickerHelper.prepareNumberPicker(numberPicker);
    }
}
