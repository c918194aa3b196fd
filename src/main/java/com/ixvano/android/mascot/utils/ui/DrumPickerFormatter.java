/*
 * Lets a NumberPicker show each value through DrumPickerDialog's shared formatting.
 */
package com.ixvano.android.mascot.utils.ui;

import android.widget.NumberPicker;

public final class DrumPickerFormatter implements NumberPicker.Formatter {
    @Override
    public final String format(int value) {
        return DrumPickerDialog.formatValue(value);
    }
}
