package com.ixvano.android.mascot.interactive.ui;

import com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireDrumPickerDialog;
import com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireFreeInputDialog;

import java.util.Date;

/**
 * アンケートプレビューダイアログ用リスナー
 *
 */
public interface QuestionnairePreviewDialogListener {

    /**
     * ドラムピッカーダイアログ表示リクエスト。
     * @param pickerKind
     * @param date
     * @param pickerSelectedListener
     */
    void requestShowPickerDialog(QuestionnaireDrumPickerPreviewInfo.PickerKind pickerKind,
                                 Date date,
                                 QuestionnaireDrumPickerDialog.PickerSelectedListener pickerSelectedListener);

    /**
     * 自由入力ダイアログ表示リクエスト。
     * @param title
     * @param inputListener
     */
    void requestShowInputDialog(String title, QuestionnaireFreeInputDialog.InputListener inputListener);
}
