package nu.zalbebex.rememberyourtime.util;

import android.widget.NumberPicker;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.util.di.DIBase;

/**
 * Not a singleton, so every injection builds a new helper with its own lunch time list.
 */
public class NumberPickerHelper extends DIBase {

    // Instance variables

    @Inject
    TimeHelper timeHelper;

    /**
     * Provide access to shared preferences.
     */
    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    /**
     * The display values for the number picker.
     */
    private final String[] lunchTimes = timeHelper.generateListOfLunchTimes();

    // Public methods

    /**
     * Initializes the number picker with correct min and max values.
     *
     * @param numberPickerComponent to be set up.
     */
    public void prepareNumberPicker(NumberPicker numberPickerComponent) {
        // The stored index is used directly as the picker value. It must lie between 0 and
        // lunchTimes.length - 1.
        int lastUsedLunchTimeIndex = sharedPrefsHelper.getLastUsedLunchTimeIndex();
        numberPickerComponent.setWrapSelectorWheel(false);
        numberPickerComponent.setDisplayedValues(lunchTimes);
        // The range spans exactly the displayed values, so picker value i shows lunchTimes[i].
        numberPickerComponent.setMinValue(0);
        numberPickerComponent.setMaxValue(lunchTimes.length-1);
        numberPickerComponent.setValue(lastUsedLunchTimeIndex);
        // Blocks focus on the picker's inner text field, so values can only be chosen by
        // scrolling.
        numberPickerComponent.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }
}
