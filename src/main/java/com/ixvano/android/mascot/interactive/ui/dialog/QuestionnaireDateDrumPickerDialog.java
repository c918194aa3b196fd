/*
 * Date variant of the questionnaire drum picker. It shows a DatePicker in an AlertDialog, starting
 * at the date held by the base class, or today when none is set, and on OK hands the chosen date
 * back through notifyDataSelected. onCreateDialog inflates the layout and stores the picker in
 * mDatePicker, which onClick later reads, so the dialog must be created before a click can arrive.
 * Both buttons use this object as their click listener, and only the positive button produces a
 * result.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.QuestionnaireDrumPickerPreviewInfo;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Calendar;
import java.util.Date;

public class QuestionnaireDateDrumPickerDialog extends QuestionnaireDrumPickerDialog implements DialogInterface.OnClickListener {
    private static final boolean UI_LOG = false;
    private static final String TAG = "";
    private static final String CLASS = "";
    public static final String FRAGMENT_TAG = CLASS;
    /**
     * Set in onCreateDialog from the inflated layout and read again when OK is pressed.
     */
    private DatePicker mDatePicker;

    // ボタン押下処理・イベント
    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        int key = TimerTextHelper.insert();
        String tagSeed = key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 114);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tagSeed, 43);
        }

        // The negative button also arrives here but is ignored, so cancelling just closes the
        // dialog without notifying.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // 選択された年月日から日付を作成
            Calendar calender = null;
            DatePicker mDatePicker = this.mDatePicker;
            if (Integer.parseInt("") == 0) {
                // Clearing focus ends any edit still in progress in the picker's fields before the
                // year, month and day are read.
                mDatePicker.clearFocus();
                // A fresh Calendar carries the current time of day. Only year, month and day are
                // overwritten, so the reported Date keeps the hour and minute at which OK was
                // pressed.
                calender = Calendar.getInstance();
            }
            calender.set(Calendar.YEAR, this.mDatePicker.getYear());
            if (Integer.parseInt("") == 0) {
                // DatePicker months and Calendar.MONTH both count from 0, so the value is copied
                // unchanged; for example, the picker's 0 is January in both.
                calender.set(Calendar.MONTH, this.mDatePicker.getMonth());
            }
            calender.set(Calendar.DAY_OF_MONTH, this.mDatePicker.getDayOfMonth());

            notifyDataSelected(QuestionnaireDrumPickerPreviewInfo.PickerKind.PICKER_KIND_DATE, calender.getTime());

        }
    }

    // 画面・パーツの表示イベント
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // Starts from now and moves to the stored date only if one was set, so the picker opens on
        // today by default.
        Calendar calender = Calendar.getInstance();
        Date currentDate = getSelectedDate();
        if (currentDate != null) {
            calender.setTime(currentDate);
        }

        LayoutInflater layoutInflater = activity.getLayoutInflater();

        View view = null;
        if (Integer.parseInt("") == 0) {
            view = layoutInflater.inflate(R.layout.questionnaire_date_picker,null, false);
        }
        View pickerView = view.findViewById(R.id.date_drum_picker);
        if (Integer.parseInt("") == 0) {
            this.mDatePicker = (DatePicker)pickerView;
        }
        DatePicker mDatePicker = this.mDatePicker;
        int year = calender.get(Calendar.YEAR);
        int month = 1;
        if (Integer.parseInt("") == 0) {
            month = calender.get(Calendar.MONTH);
        }
        int day = calender.get(Calendar.DAY_OF_MONTH);

        AlertDialog.Builder builder = null;
        if (Integer.parseInt("") == 0) {
            // Passing null as the change listener means nothing is reported while the user
            // scrolls; the value is read only on OK.
            mDatePicker.init(year, month, day, null);
            builder = new AlertDialog.Builder(activity,R.style.VoicePreviewSpinnerPickerStyle);
        }
        builder  = builder.setView(view);
        if (Integer.parseInt("") == 0) {
            builder  = builder.setPositiveButton(R.string.voice_dialog_button_ok,this);
        }

        // Both buttons share this object as their listener, and onClick tells them apart by which.
        return builder.setNegativeButton(R.string.voice_dialog_button_cancel,this).create();
    }

    /**
     * Shows this fragment through the superclass helper with a tag built by XorStringDecoder; a
     * QuestionnaireDateDrumPickerException thrown here is caught and not rethrown.
     */
    @Override
    public void requestShowDialog(Activity activity) {

        try {
            int NewIndex = XorStringDecoder.lastIndexOf();
            String Index = XorStringDecoder.lastIndexOf(1705,(NewIndex*2)%NewIndex!=0 ? XorStringDecoder.lastIndexOf(122,"") : "");
        requestShowDialog(activity, this, Index);
        }catch (QuestionnaireDateDrumPickerException e){

        }
    }

}
