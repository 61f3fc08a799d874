package nu.zalbebex.rememberyourtime.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import nu.zalbebex.rememberyourtime.R;

/**
 * A preference type that allows a user to choose a number
 */
public class NumberPickerPreference extends DialogPreference {

    // Constants

    private static final int DEFAULT_VALUE = 50;

    /**
     * Used when the XML omits minValue or maxValue.
     */
    private static final int DEFAULT_MIN_VALUE = 0;

    private static final int DEFAULT_MAX_VALUE = 1000;

    // Fields that specify the provided NumberPicker's minimum and maximum
    // values
    private int mMaxValue;

    private int mMinValue;

    // The NumberPicker shown in the dialog
    private NumberPicker mNumberPicker;

    // Value that is stored by Preference
    private int mValue;

    // Constructors

    public NumberPickerPreference(Context context) {
        this(context, null);
    }

    public NumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.NumberPickerPreference, 0, 0);
        try {
            // Min is set before max. Each setter clamps mValue, and with the defaults mValue stays
            // 0 after both calls.
            setMinValue(a.getInteger(R.styleable.NumberPickerPreference_minValue,
                    DEFAULT_MIN_VALUE));
            setMaxValue(a.getInteger(R.styleable.NumberPickerPreference_maxValue,
                    DEFAULT_MAX_VALUE));
        }
        finally {
            a.recycle();
        }

        // Set the number picker layout
        setDialogLayoutResource(R.layout.numberpicker_dialog);

        // Set OK and Cancel button text for the dialog that pops up when clicking preference
        setPositiveButtonText(android.R.string.ok);
        setNegativeButtonText(android.R.string.cancel);

        // Hide the default icon for the dialog
        setDialogIcon(null);
    }

    // Public methods

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // A persisted value, or the XML default, is still clamped. With max 1000, a stored 1200
        // becomes 1000.
        setValue(restoreValue ? getPersistedInt(DEFAULT_VALUE) : (Integer) defaultValue);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The default value is read as an int
        return a.getInt(index, DEFAULT_VALUE);
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        // Initialize the TextView that displays the Preference's description
        TextView dialogMessageTextView = view.findViewById(R.id.text_dialog_message);
        dialogMessageTextView.setText(getDialogMessage());

        // Initialize the NumberPicker with the current values
        mNumberPicker = view.findViewById(R.id.dialog_number_picker);
        // The range is set before the value, so the picker does not clamp it against its old
        // limits.
        mNumberPicker.setMinValue(mMinValue);
        mNumberPicker.setMaxValue(mMaxValue);
        mNumberPicker.setValue(mValue);
    }

    // Get the provided number picker's minimum value
    private int getMinValue() {
        return mMinValue;
    }

    // Set the provided number picker's minimum value (res name "minValue")
    // Also, set the Preference's currently saved value to the new minimum (if
    // it's less than the newly set minimum)
    private void setMinValue(int minValue) {
        mMinValue = minValue;
        // Example: value 3 with a new minimum of 10 becomes 10.
        setValue(Math.max(mValue, mMinValue));
    }

    // Get the provided number picker's maximum value
    private int getMaxValue() {
        return mMaxValue;
    }

    // Set the provided number picker's maximum value (res name "maxValue")
    // Also, set the Preference's currently saved value to the new maximum (if
    // it's greater than the newly set maximum)
    private void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        // Example: value 500 with a new maximum of 100 becomes 100.
        setValue(Math.min(mValue, mMaxValue));
    }

    // Get the current saved integer value
    private int getValue() {
        return mValue;
    }

    // Save an integer value as the Preference's current value,
    // making sure it is within the allowed range for the given number picker
    private void setValue(int value) {
        // Clamps into [mMinValue, mMaxValue]. With 0..1000, -5 becomes 0 and 1500 becomes 1000.
        // Persisting and notifying happen only when the value actually changes.
        value = Math.max(Math.min(value, mMaxValue), mMinValue);
        if (value != mValue) {
            mValue = value;
            persistInt(value);
            notifyChanged();
        }
    }

    // If the user has just closed the Preference's dialog, change the saved value
    // only if the user clicked the positive button
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            // The picker's current value is the candidate new preference value.
            int newValue = mNumberPicker.getValue();
            // A change listener can veto the value. Then nothing is stored.
            if (callChangeListener(newValue)) {
                setValue(newValue);
            }
        }
    }

    // Implementation to save application state
    @Override
    protected android.os.Parcelable onSaveInstanceState() {
        final android.os.Parcelable superState = super.onSaveInstanceState();
        // Range and value are saved alongside the superclass state.
        final NumberPickerPreference.SavedState myState = new NumberPickerPreference.SavedState(superState);
        myState.minValue = getMinValue();
        myState.maxValue = getMaxValue();
        myState.value = getValue();
        return myState;
    }

    // Restore the currently saved values while restoring Activity state
    @Override
    protected void onRestoreInstanceState(android.os.Parcelable state) {
        // Failsafe for if we receive a null bundle or a bundle of the wrong type
        if (state == null || !state.getClass().equals(NumberPickerPreference.SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        // Restore the value of the saved state
        NumberPickerPreference.SavedState myState = (NumberPickerPreference.SavedState) state;

        // Min and max are restored before the value, so the value is clamped against the restored
        // range.
        setMinValue(myState.minValue);
        setMaxValue(myState.maxValue);
        setValue(myState.value);

        // Restore the superclass state
        super.onRestoreInstanceState(myState.getSuperState());
    }

    /**
     * Class to hold the Preference state inside a Parcel during rotation, etc
     */
    private static class SavedState extends BaseSavedState {

        // Package-private so that outer class can access from an instance of SavedState
        int minValue;

        int maxValue;

        int value;

        public SavedState(android.os.Parcelable superState) {
            super(superState);
        }

        // De-serialize the data
        public SavedState(Parcel source) {
            // Fields must be read in the same order writeToParcel writes them: min, max, value.
            super(source);
            minValue = source.readInt();
            maxValue = source.readInt();
            value = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The superclass state is written first, matching the super(source) read in the Parcel
            // constructor.
            super.writeToParcel(dest, flags);
            // Serialize this class into the supplied Parcel
            dest.writeInt(minValue);
            dest.writeInt(maxValue);
            dest.writeInt(value);
        }

        // Required CREATOR class to create a Parcelable of this class
        public static final Parcelable.Creator<NumberPickerPreference.SavedState> CREATOR = new Parcelable.Creator<NumberPickerPreference.SavedState>() {

            @Override
            public NumberPickerPreference.SavedState createFromParcel(Parcel source) {
                // Rebuilds the state from a Parcel through the reading constructor.
                return new NumberPickerPreference.SavedState(source);
            }

            @Override
            public NumberPickerPreference.SavedState[] newArray(int size) {
                return new NumberPickerPreference.SavedState[size];
            }
        };
    }
}
