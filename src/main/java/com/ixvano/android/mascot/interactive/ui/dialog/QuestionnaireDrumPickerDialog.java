/*
 * Base dialog fragment for questionnaire pickers that keeps the currently selected Date and a
 * listener to report a new selection to. Callers set the listener and an optional starting date
 * before showing the dialog. Subclasses read getSelectedDate when building their picker and call
 * notifyDataSelected with their picker kind once the user confirms. onCreateDialog and onStart
 * defer to the superclass, and requestShowDialog shows the fragment under a tag built by a helper.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.QuestionnaireDrumPickerPreviewInfo;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Date;

public class QuestionnaireDrumPickerDialog extends VoiceAgentDialogFragment {
    private static final String CLASS = "QuestionnaireDrumPickerDialog";
    public static final String FRAGMENT_TAG = CLASS;

    private static final boolean UI_LOG = false;
    private static final String TAG = "";
    /**
     * Null until setPickerListener is called; while it is null, notifyDataSelected skips the
     * report.
     */
    private PickerSelectedListener mPickerSelectedListener = null;
    /**
     * Null means no preset value, and the date subclass then opens on the current date.
     */
    private Date mSelectedDate = null;

    /**
     * 日付、時刻が選択されたことをリスナーに通知する
     */
    public void notifyDataSelected(QuestionnaireDrumPickerPreviewInfo.PickerKind kind, Date selectedDate) {
        // Without a listener the selection is not kept anywhere, since this method does not store
        // the date back into mSelectedDate.
        if (mPickerSelectedListener != null) {
            mPickerSelectedListener.onPickerSelected(kind, selectedDate);
        }
    }

    /**
     * 日付、時刻の選択を受け取るリスナーを設定する
     * @param nPickerSelectedListener ピッカー
     */
    public void setPickerListener(PickerSelectedListener nPickerSelectedListener ){
        try {
            mPickerSelectedListener = nPickerSelectedListener;
        }catch (QuestionnaireDrumPickerDialogException e){

        }
    }

    /**
     * 日付、時刻のリスナーインタフェース
     */
    public interface PickerSelectedListener {
        public void onPickerSelected(QuestionnaireDrumPickerPreviewInfo.PickerKind pickerKind, Date selectedDate);
    }

    /**
     * 選択済みの日付、時刻 を設定する
     *
     * @param nSelectedDate 日時
     */
    public void setSelectedDate(Date nSelectedDate){
        try {
            mSelectedDate = nSelectedDate;
        }catch (QuestionnaireDrumPickerDialogException e){

        }
    }

    /* 選択済みの日付、時刻 を取得する */
    public Date getSelectedDate() {
        return mSelectedDate;
    }

    /**
     * Returns null only when the superclass throws QuestionnaireDrumPickerDialogException.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            return super.onCreateDialog(savedInstanceState);
        } catch (QuestionnaireDrumPickerDialogException e) {
            return null;
        }
    }

    @Override
    public void onStart() {
        try {
            Activity activity = getActivity();
            if (activity == null) {
                super.onStart();
                return;
            }
            super.onStart();
        } catch (QuestionnaireDrumPickerDialogException e) {
        }
    }

    @Override
    public void requestShowDialog(Activity activity) {
        // Builds the fragment tag through TimerTextHelper and shows this fragment with it via the
        // superclass helper.
        int nInsert = TimerTextHelper.insert();
        String nfTag = TimerTextHelper.insert((nInsert*5)%nInsert!=0 ? XorStringDecoder.lastIndexOf(86,"") : "", 315);
        requestShowDialog(activity, this, nfTag);
    }
}
