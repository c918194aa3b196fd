/*
 * Shows a dialog of NumberPicker wheels built from its arguments bundle: an hour wheel and a
 * minute wheel for TIMES, otherwise a single minute wheel. The setters only write into those
 * arguments, so their values come back with the fragment when it is re-created. OK hands the
 * wheels' value, in minutes, to a listener that is looked up when the button is tapped, and Cancel
 * tells that same listener of the cancel.
 */
package com.ixvano.android.mascot.utils.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Locale;

/**
 * A dialog with drum (NumberPicker) wheels: a time of day (hours and minutes, the value in minutes of the
 * day) or a number of minutes. OK reports the chosen value in minutes.
 */
public class DrumPickerDialog extends DialogFragment {

    /** What the wheels choose. */
    public enum PickerType {
        /** A time of day: hours and minutes; the value is minutes since midnight. */
        TIMES,
        /** A count of minutes, 1..max. */
        MINUTES
    }

    /** Told of the choice. */
    public interface DrumPickerListener {
        void onClickDrumPickerPositiveButton(long selectTime);

        void onCancelDrumPickerDialog();
    }

    private static final String KEY_TITLE = "title";
    private static final String KEY_VALUE = "value";
    private static final String KEY_MAX = "max";
    private static final String KEY_TYPE = "type";
    private static final String KEY_IN_KEYGUARD = "in_keyguard";
    private static final String KEY_ATTACH_ACTIVITY = "attach_activity";

    private DrumPickerListener mListener;
    private NumberPicker mFirst;
    private NumberPicker mSecond;

    /** Two-digit form of a wheel's value. */
    public static String formatValue(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * The arguments are created on first use, so every setter and reader shares one bundle that
     * the fragment keeps across re-creation.
     */
    private Bundle args() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    public void setTitle(String title) {
        args().putString(KEY_TITLE, title);
    }

    /** When true, the activity is told of the choice if it listens (else the listener set). */
    public void setIsAttachToActivity(boolean attach) {
        args().putBoolean(KEY_ATTACH_ACTIVITY, attach);
    }

    /** Shows the dialog over the lock screen. */
    public void setInKeyguard(boolean inKeyguard) {
        args().putBoolean(KEY_IN_KEYGUARD, inKeyguard);
    }

    /**
     * Value and max are in minutes; for TIMES, max only limits the hour wheel, through max / 60.
     */
    public void setPickerValue(long value, long max, PickerType type) {
        Bundle args = args();
        args.putLong(KEY_VALUE, value);
        args.putLong(KEY_MAX, max);
        args.putString(KEY_TYPE, type.name());
    }

    public void setOnDrumPickerListener(DrumPickerListener listener) {
        mListener = listener;
    }

    /** After the dialog is re-created (rotation, process restore) the fragment is told again. */
    public void enableRestoreDialog(Fragment target) {
        setTargetFragment(target, 0);
    }

    /**
     * The lookup order is the listener set directly, then a target fragment that listens, then the
     * activity, but only when attach is on. The directly set listener is a plain field and is lost
     * when the dialog is re-created, while the other two are found again.
     */
    @Nullable
    private DrumPickerListener listener() {
        if (mListener != null) {
            return mListener;
        }
        if (getTargetFragment() instanceof DrumPickerListener) {
            return (DrumPickerListener) getTargetFragment();
        }
        if (args().getBoolean(KEY_ATTACH_ACTIVITY) && getActivity() instanceof DrumPickerListener) {
            return (DrumPickerListener) getActivity();
        }
        return null;
    }

    /**
     * With no type stored, MINUTES is used; valueOf turns the stored name back into the enum that
     * setPickerValue wrote.
     */
    private PickerType type() {
        String name = args().getString(KEY_TYPE, PickerType.MINUTES.name());
        return PickerType.valueOf(name);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = args();
        // A missing value reads as 0 and a missing max as 59.
        long value = args.getLong(KEY_VALUE);
        long max = args.getLong(KEY_MAX, 59);
        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.setGravity(Gravity.CENTER);
        mFirst = new NumberPicker(requireContext());
        mFirst.setFormatter(new DrumPickerFormatter());
        wheels.addView(mFirst);
        if (type() == PickerType.TIMES) {
            // For example, max 1439 gives 23 hours and max 90 gives 1; the hour wheel never goes
            // above 23, and a negative max gives 0.
            long hoursMax = Math.max(0, max / 60);
            mFirst.setMinValue(0);
            mFirst.setMaxValue((int) Math.min(23, hoursMax));
            // For example, value 615 gives hour 10 here and minute 15 on the second wheel.
            mFirst.setValue((int) (value / 60));
            mSecond = new NumberPicker(requireContext());
            mSecond.setFormatter(new DrumPickerFormatter());
            mSecond.setMinValue(0);
            mSecond.setMaxValue(59);
            mSecond.setValue((int) (value % 60));
            wheels.addView(mSecond);
        } else {
            // For example, value 0 with max 30 shows 1, and value 45 with max 30 shows 30; max 0
            // or below leaves a wheel holding only 1.
            mFirst.setMinValue(1);
            mFirst.setMaxValue((int) Math.max(1, max));
            mFirst.setValue((int) Math.max(1, Math.min(value, max)));
        }
        Dialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(KEY_TITLE))
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Because the listener is looked up at tap time, one that is reachable again
                    // after re-creation is still told.
                    DrumPickerListener listener = listener();
                    if (listener != null) {
                        listener.onClickDrumPickerPositiveButton(selectedValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    DrumPickerListener listener = listener();
                    if (listener != null) {
                        listener.onCancelDrumPickerDialog();
                    }
                })
                .create();
        // The flag is only added when it was asked for and the dialog has a window.
        if (args.getBoolean(KEY_IN_KEYGUARD) && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        return dialog;
    }

    /** The chosen value in minutes. */
    long selectedValue() {
        // mSecond exists only for TIMES; for example, 10 and 15 give 615 minutes.
        if (mSecond != null) {
            return mFirst.getValue() * 60L + mSecond.getValue();
        }
        return mFirst.getValue();
    }
}
