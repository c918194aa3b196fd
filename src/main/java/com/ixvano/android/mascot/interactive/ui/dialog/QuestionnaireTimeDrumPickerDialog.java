/*
 * Shows a 24-hour TimePickerDialog themed with VoicePreviewSpinnerPickerStyle and reports the
 * chosen time through the base class's notifyDataSelected with PICKER_KIND_TIME. The picker opens
 * at the hour and minute of getSelectedDate(), or at the current time when that is null. When the
 * user confirms, the listener clears the picker's focus, reads its current hour and minute into a
 * fresh Calendar, and passes on the resulting Date.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.QuestionnaireDrumPickerPreviewInfo;

import java.util.Calendar;
import java.util.Date;

/**
 * アンケートドラムロール（時間）ピッカーダイアログ
 */
public class QuestionnaireTimeDrumPickerDialog extends QuestionnaireDrumPickerDialog {

    private static final String TAG = "";
    private static final String CLASS = "QuestionnaireTimeDrumPickerDialog";
    private static final boolean UI_LOG = false;
    public static final String FRAGMENT_TAG = CLASS;
    private static final String KEY_SAVE_KEYGUARD_FLAG = "save_keyguard_flag";

    public QuestionnaireTimeDrumPickerDialog() {
    }

    /**
     * Builds the listener handed to TimePickerDialog. It reads the hour and minute back from the
     * TimePicker view rather than using the callback's arguments.
     */
    private TimePickerDialog.OnTimeSetListener createTimerPickerListener() {
        try {
            return new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String number = "";
                    try {
                        int seed;
                        int divisor;
                        int key;
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            key = 1;
                        } else {
                            seed = XorStringDecoder.lastIndexOf();
                            key = -33;
                            divisor = seed;
                        }
                        // decoded string is not used
                        XorStringDecoder.lastIndexOf(key, seed * 4 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(123, ""));

                        int step;
                        String nextNumber;
                        if (Integer.parseInt("") != 0) {
                            step = 14;
                            nextNumber = "";
                        } else {
                            // Clearing focus lets a value still being edited in a spinner field be
                            // committed before the current hour and minute are read.
                            view.clearFocus();
                            nextNumber = "";
                            step = 12;
                        }

                        QuestionnaireDrumPickerDialog dialog = null;
                        Calendar calendar;
                        int calendarStep;
                        if (step != 0) {
                            // Only the hour and minute are set, so the day, seconds and
                            // milliseconds come from the moment of confirmation. Confirming 18:05
                            // at 14:37:52 yields today at 18:05:52 plus the current milliseconds.
                            calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, view.getCurrentHour());
                            calendarStep = 0;
                        } else {
                            calendar = null;
                            calendarStep = step + 11;
                            number = nextNumber;
                        }

                        if (Integer.parseInt(number) != 0) {
                            calendarStep += 12;
                        } else {
                            calendar.set(Calendar.MINUTE, view.getCurrentMinute());
                            calendarStep += 7;
                        }

                        QuestionnaireDrumPickerPreviewInfo.PickerKind kind;
                        if (calendarStep != 0) {
                            dialog = QuestionnaireTimeDrumPickerDialog.this;
                            kind = QuestionnaireDrumPickerPreviewInfo.PickerKind.PICKER_KIND_TIME;
                        } else {
                            kind = null;
                        }
                        // Reported through the enclosing dialog instance, so the selection reaches
                        // the base class's notifyDataSelected as a Date.
                        dialog.notifyDataSelected(kind, calendar.getTime());
                    } catch (QuestionnaireTimeDrumPickerDialogException e) {
                    }
                }
            };
        } catch (QuestionnaireTimeDrumPickerDialogException e) {
            return null;
        }
    }

    /**
     * Returns the superclass's dialog when there is no activity. Otherwise the picker is seeded
     * from getSelectedDate() when one is present.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        try {
            FragmentActivity activity = getActivity();

            if (activity == null) {
                return super.onCreateDialog(savedInstanceState);
            }
            Calendar c = Calendar.getInstance();
            Date date = getSelectedDate();
            // A null selected date leaves the Calendar at the current time, so the picker opens at
            // now.
            if (date != null) {
                c.setTime(date);
            }
            // The final true selects the 24-hour view, so hours run from 0 to 23.
            TimePickerDialog dialog = new TimePickerDialog(activity, R.style.VoicePreviewSpinnerPickerStyle, createTimerPickerListener(), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
            return dialog;
        } catch (QuestionnaireTimeDrumPickerDialogException e) {
            return null;
        }
    }

    @Override
    public void requestShowDialog(Activity activity) {
        // Passes itself with a tag from XorStringDecoder to the base class, which stores the tag
        // for onDismiss.
        int seed = XorStringDecoder.lastIndexOf();
        requestShowDialog(activity, this, XorStringDecoder.lastIndexOf(4,
                seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(101, "") : ""));
    }
}
